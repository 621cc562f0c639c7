package com.st.microxplorer.mcu;

/** Stand-in for the host application: a DMA serving some IPs. */
public interface IDMAService {

    String getInstanceName();

    boolean isDMASupported(String ipName);
}
