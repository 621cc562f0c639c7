package com.st.microxplorer.mxsystem;

/** Stand-in for the host application: the active configuration. */
public class ProjectConfigurator {

    private String activeConfig;

    public String getActiveConfig() {
        return activeConfig;
    }

    public void setActiveConfig(String activeConfig) {
        this.activeConfig = activeConfig;
    }
}
