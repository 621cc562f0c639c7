package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.IP;

import java.util.List;

/** Stand-in for the host application: an IP's parameters and state. */
public class ParamManager {

    private final IP ip;
    private String configurationState;

    public ParamManager(IP ip) {
        this.ip = ip;
        setConfigurationState();
    }

    public IP getIP() {
        return ip;
    }

    /** Recomputes the state: "Error" when a parameter value is empty, else "CONFIGURED". */
    public void setConfigurationState() {
        configurationState = ip.getParameters().containsValue("") ? "Error" : "CONFIGURED";
    }

    public String getConfigurationState() {
        return configurationState;
    }

    public List<String> fetchSharedComponentsDependency() {
        return ip.getIPDependencies();
    }
}
