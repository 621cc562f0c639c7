package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mcu;

import java.awt.Component;
import java.awt.Window;
import java.util.List;

/** Stand-in for the host application: the view of one IP. */
public abstract class IPUIPlugin {

    protected IP ip;
    protected Mcu mcu;
    protected String mState;

    public abstract Component getUI();

    /** Called by the host once the IP and the MCU are set. */
    public void onEnable() {
    }

    public String getConfigurationState() {
        return mState;
    }

    public abstract List<String> getDependencyList();

    /** None: views are shown in tabs, not dialogs. */
    public Window getParent() {
        return null;
    }
}
