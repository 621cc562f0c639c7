package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Stand-in for the host application: a view's main panel. */
public class MainPanel extends JPanel {

    private final IpParametersView ipParametersView;

    public MainPanel(IPUIPlugin plugin, ParamManager paramManager) {
        super(new BorderLayout());
        ipParametersView = new IpParametersView(paramManager.getIP());
        add(new JScrollPane(ipParametersView));
    }

    public IpParametersView getIpParametersView() {
        return ipParametersView;
    }
}
