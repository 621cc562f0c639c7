package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.mcu.IP;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** Stand-in for the host application: the IP's parameter table. */
public class IpParametersView extends JTable {

    public IpParametersView(IP ip) {
        DefaultTableModel model = new DefaultTableModel(new Object[] {"Parameter", "Value"}, 0);
        ip.getParameters().forEach((name, value) -> model.addRow(new Object[] {name, value}));
        setModel(model);
    }
}
