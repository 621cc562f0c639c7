package com.st.microxplorer.mcu;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host application: the DMA services of the MCU. */
public class DMAServiceSet {

    private final List<DMA3Service> services = new ArrayList<>();

    public List<DMA3Service> getDMAServiceList() {
        return services;
    }

    /** True when a DMA of the set has a channel given to this IP while it cannot serve it. */
    public boolean configurationError(String ipName) {
        return services.stream()
                .anyMatch(dma -> dma.getParameters().containsValue(ipName) && !dma.isDMASupported(ipName));
    }
}
