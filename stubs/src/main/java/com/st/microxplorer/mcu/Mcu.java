package com.st.microxplorer.mcu;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the host application: the MCU read from a file: "ips" lists the IPs, NAME.dma=A,B
 * makes NAME a DMA3 service of A and B, any other NAME.KEY=value is a parameter of NAME.
 */
public class Mcu {

    private final Map<String, IP> ips = new LinkedHashMap<>();
    private final DMAServiceSet dmaSet = new DMAServiceSet();

    public Mcu(String file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = new FileReader(file)) {
            properties.load(reader);
        }
        for (String name : properties.getProperty("ips").split(",")) {
            String served = properties.getProperty(name + ".dma");
            if (served == null) {
                ips.put(name, new IP(name));
            } else {
                DMA3Service dma = new DMA3Service(name, Arrays.asList(served.split(",")));
                dmaSet.getDMAServiceList().add(dma);
                ips.put(name, dma);
            }
        }
        for (String key : properties.stringPropertyNames()) {
            String[] ipAndParameter = key.split("\\.", 2);
            if (ipAndParameter.length == 2 && !ipAndParameter[1].equals("dma")) {
                ips.get(ipAndParameter[0]).getParameters().put(ipAndParameter[1], properties.getProperty(key));
            }
        }
        for (IP ip : ips.values()) {
            if (dmaSet.getDMAServiceList().stream().anyMatch(dma -> dma.isDMASupported(ip.getInstanceName()))) {
                ip.setDMAServiceSet(dmaSet);
            }
        }
    }

    public IP getIP(String instanceName) {
        return ips.get(instanceName);
    }

    public Collection<IP> getIPs() {
        return ips.values();
    }

    public DMAServiceSet getDmaSet() {
        return dmaSet;
    }
}
