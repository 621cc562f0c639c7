package com.st.microxplorer.mcu;

import java.util.List;

/** Stand-in for the host application: a DMA3 IP. */
public class DMA3Service extends IP implements IDMAService {

    private final List<String> servedIPs;

    public DMA3Service(String instanceName, List<String> servedIPs) {
        super(instanceName);
        this.servedIPs = servedIPs;
    }

    @Override
    public boolean isDMASupported(String ipName) {
        return servedIPs.contains(ipName);
    }
}
