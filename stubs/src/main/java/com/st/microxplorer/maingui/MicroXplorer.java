package com.st.microxplorer.maingui;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mcu;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;
import com.st.microxplorer.util.CommonComponent;
import com.st.microxplorer.util.CommonComponentProvider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/** Stand-in for the host application: its window, a tab per IP. */
public class MicroXplorer {

    /** args[0] is the MCU file; each further REGEX=CLASS registers that plug-in class. */
    public static void main(String[] args) {
        // Every view is created before any tab is built, so every provider is registered.
        Map<IP, IPUIPlugin> views = new LinkedHashMap<>();
        try {
            Mcu mcu = new Mcu(args[0]);
            MxSystem.getMxSystem().setMcu(mcu);
            for (int i = 1; i < args.length; i++) {
                String[] registration = args[i].split("=", 2);
                IpPluginManagement.registerViewForDebug(Class.forName(registration[1]), registration[0]);
            }
            for (IP ip : mcu.getIPs()) {
                views.put(ip, IpPluginManagement.createView(ip, mcu));
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        SwingUtilities.invokeLater(() -> showWindow(views));
    }

    /** A tab per view: its UI, the first fitting "DMA" component and state, its own state. */
    private static void showWindow(Map<IP, IPUIPlugin> views) {
        JTabbedPane tabs = new JTabbedPane();
        views.forEach((ip, view) -> {
            if (view == null) {
                return;
            }
            Box details = Box.createVerticalBox();
            for (CommonComponentProvider provider : CommonComponent.getProviders("DMA")) {
                if (provider.isCommonComponentSupported(ip)) {
                    Component component = provider.getCommonComponent(ip);
                    if (component != null) {
                        details.add(component);
                    }
                    details.add(new JLabel("DMA state: " + provider.getCommonComponentState(ip)));
                    break;
                }
            }
            details.add(new JLabel("Configuration state: " + view.getConfigurationState()));
            details.add(new JLabel("Dependencies: " + view.getDependencyList()));
            JPanel tab = new JPanel(new BorderLayout());
            tab.add(view.getUI());
            tab.add(details, BorderLayout.SOUTH);
            tabs.addTab(ip.getInstanceName(), tab);
        });
        MxSystem.getMxSystem().addPropertyChangeListener("EventGuiIPSelected",
                event -> tabs.setSelectedIndex(tabs.indexOfTab((String) event.getOldValue())));

        JFrame frame = new JFrame("MicroXplorer");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(tabs);
        frame.setSize(640, 400);
        frame.setVisible(true);
    }
}
