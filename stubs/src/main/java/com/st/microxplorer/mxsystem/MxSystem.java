package com.st.microxplorer.mxsystem;

import com.st.microxplorer.mcu.Mcu;

import java.beans.PropertyChangeSupport;

/** Stand-in for the host application: the system, its MCU and events. */
public class MxSystem extends PropertyChangeSupport {

    private static final MxSystem MX_SYSTEM = new MxSystem();

    private final ProjectConfigurator projectConfigurator = new ProjectConfigurator();
    private Mcu mcu;

    private MxSystem() {
        super(MxSystem.class);
    }

    public static MxSystem getMxSystem() {
        return MX_SYSTEM;
    }

    public Mcu getMcu() {
        return mcu;
    }

    public void setMcu(Mcu mcu) {
        this.mcu = mcu;
    }

    public ProjectConfigurator getProjectConfigurator() {
        return projectConfigurator;
    }
}
