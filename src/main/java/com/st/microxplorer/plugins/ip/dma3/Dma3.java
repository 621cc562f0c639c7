/*
 * Registers itself under the "DMA" key as a common component provider. For an IP with DMA
 * requests, it builds a small Swing panel that names the DMA controllers where those requests
 * belong, with one "Go to" button per controller. Whether the component applies is decided by
 * scanning the MCU's DMA service list. Building the panel also makes the IP and the DMA instances
 * of its own DMA service set depend on each other. The reported state comes from the IP's DMA
 * service set and its configuration-error check, while the save and action-done callbacks do
 * nothing.
 */
package com.st.microxplorer.plugins.ip.dma3;

import com.st.components.swing.ActionDoneListener;
import com.st.microxplorer.customgui.IconsList;
import com.st.microxplorer.customgui.STGuiConst;
import com.st.microxplorer.mcu.DMA3Service;
import com.st.microxplorer.mcu.DMAServiceSet;
import com.st.microxplorer.mcu.IDMAService;
import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ip.genericplugin.GenericPlugin;
import com.st.microxplorer.util.CommonComponent;
import com.st.microxplorer.util.CommonComponentProvider;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Provides the common "DMA" component telling where the DMA requests of an IP should be configured.
 */
public class Dma3 extends GenericPlugin implements CommonComponentProvider, ActionDoneListener {

    public Dma3() {
        // Registration happens at construction, so the "DMA" component is offered only once a Dma3
        // instance exists.
        CommonComponent.addProvider("DMA", this);
    }

    @Override
    public boolean isCommonComponentSupported(final IP ip) {

        // An IP that is itself a DMA3Service is excluded outright; any other IP qualifies as soon
        // as one DMA service of the MCU supports its instance name.
        if (!(ip instanceof DMA3Service)) {
            for (IDMAService dmaService : MxSystem.getMxSystem().getMcu().getDmaSet().getDMAServiceList()) {
                if (dmaService.isDMASupported(ip.getInstanceName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Component getCommonComponent(final IP ip) {

        // When a project configuration is active (a non-null, non-empty name), no panel is built
        // and null is returned.
        String currentConf = MxSystem.getMxSystem().getProjectConfigurator().getActiveConfig();
        if (currentConf != null && !currentConf.isEmpty())
            return null;

        JPanel mainPanel = new JPanel();
        String labelContent = ip.getInstanceName() + " requests should be configured in ";
        int nbDMA = 0;

        List<JButton> dmaList = new ArrayList<>();

        // look for the list of compatible DMA
        DMAServiceSet dmaSet = ip.getDMAServiceSet();
        for (IDMAService dmaService : dmaSet.getDMAServiceList()) {

            // The dependency is added for every DMA service in the IP's set, including services
            // that do not support this IP.
            ip.addIPDependency(dmaService.getInstanceName());

            // make dependency in both directions
            IP dmaip = mcu.getIP(dmaService.getInstanceName());
            if (dmaip != null){
                dmaip.addIPDependency(ip.getInstanceName());
            }

            if (dmaService.isDMASupported(ip.getInstanceName())) {
                // nbDMA only serves as a first-item flag and never exceeds 1: the first supporting
                // controller is appended bare and each later one gets " or ", so instances A then
                // B give "... configured in A or B".
                if (nbDMA == 0) {
                    labelContent += dmaService.getInstanceName();
                    nbDMA++;
                } else {
                    labelContent += " or " + dmaService.getInstanceName();
                }
                JButton button;
                // The error check is made for the whole IP rather than per controller, so every
                // button in one panel gets the same icon.
                if (dmaSet.configurationError(ip.getInstanceName())) {
                    button = new JButton("Go to " + dmaService.getInstanceName());
                    button.setIcon(IconsList.PeriphError
                            .getIcon(STGuiConst.resizeInt(16), STGuiConst.resizeInt(16), "error"));
                } else {
                    button = new JButton("Go to " + dmaService.getInstanceName());
                }
                button.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The old value carries the target DMA instance name and the new value is
                        // the literal string "null"; each listener captures its own loop variable.
                        MxSystem.getMxSystem().firePropertyChange("EventGuiIPSelected",
                                dmaService.getInstanceName(), "null");
                    }
                });
                dmaList.add(button);
            }
        }

        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
        labelPanel.add(Box.createHorizontalGlue());
        JLabel label = new JLabel(labelContent);
        labelPanel.add(label);
        labelPanel.add(Box.createHorizontalGlue());

        // Glue above the label and below the buttons centres the block vertically, with a fixed
        // 5-pixel strut between label and buttons.
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(labelPanel);

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        buttonsPanel.add(Box.createHorizontalGlue());

        int i = 0;
        // A 5x5 gap goes between buttons but not before the first, and glue on both ends centres
        // the row; if no controller supports the IP, the row is empty and the label ends after
        // "configured in ".
        for (JButton button : dmaList) {
            if (i > 0)
                buttonsPanel.add(Box.createRigidArea(new Dimension(5, 5)));
            i++;
            buttonsPanel.add(button);
        }
        buttonsPanel.add(Box.createHorizontalGlue());

        mainPanel.add(Box.createVerticalStrut(5));
        mainPanel.add(buttonsPanel);
        mainPanel.add(Box.createVerticalGlue());

        return mainPanel;
    }

    @Override
    public Component getCommonComponentPropertyChangeFirer(IP ip) {
        // Null means this component supplies no separate property-change source.
        return null;
    }

    @Override
    public ActionDoneListener getActionDoneListener() {
        return this;
    }

    @Override
    public String getCommonComponentState(IP ip) {
        // A missing DMA service set gives "NOT_USED", a configuration error gives "Error", and
        // anything else gives "CONFIGURED", whether or not a controller actually supports the IP.
        String state = "NOT_USED";
        DMAServiceSet dmaSet = ip.getDMAServiceSet();
        if (dmaSet == null) {
            state = "NOT_USED";
        } else if (dmaSet.configurationError(ip.getInstanceName())) {
            state = "Error";
        } else {
            state = "CONFIGURED";
        }
        return state;
    }

    @Override
    public void setSaveData(boolean save, IP ip) {

    }

    @Override
    public void done(Object source, Object mess) {

    }

    @Override
    public void done(Object source, Object mess, Object intMess) {

    }

}
