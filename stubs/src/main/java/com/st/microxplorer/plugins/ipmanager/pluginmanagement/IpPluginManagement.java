package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mcu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the host application: the view registry. */
public class IpPluginManagement {

    private static final List<Map.Entry<String, Class<?>>> VIEWS = new ArrayList<>();

    public static void registerViewForDebug(Class<?> ipPluginClass, String ipMatch) {
        VIEWS.add(Map.entry(ipMatch, ipPluginClass));
    }

    /** The enabled view of the latest registration matching the IP, or null. */
    public static IPUIPlugin createView(IP ip, Mcu mcu) throws ReflectiveOperationException {
        for (int i = VIEWS.size() - 1; i >= 0; i--) {
            if (ip.getInstanceName().matches(VIEWS.get(i).getKey())) {
                IPUIPlugin view = (IPUIPlugin) VIEWS.get(i).getValue().getDeclaredConstructor().newInstance();
                view.ip = ip;
                view.mcu = mcu;
                view.onEnable();
                return view;
            }
        }
        return null;
    }
}
