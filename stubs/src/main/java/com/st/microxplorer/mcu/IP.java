package com.st.microxplorer.mcu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the host application: an IP instance. */
public class IP {

    private final String instanceName;
    private final Map<String, String> parameters = new TreeMap<>();
    private final List<String> dependencies = new ArrayList<>();
    private DMAServiceSet dmaServiceSet;

    public IP(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public List<String> getIPDependencies() {
        return dependencies;
    }

    public void addIPDependency(String ipName) {
        if (!dependencies.contains(ipName)) {
            dependencies.add(ipName);
        }
    }

    /** Null unless a DMA of the MCU serves this IP. */
    public DMAServiceSet getDMAServiceSet() {
        return dmaServiceSet;
    }

    void setDMAServiceSet(DMAServiceSet dmaServiceSet) {
        this.dmaServiceSet = dmaServiceSet;
    }
}
