/*
 * Generic IP configuration plug-in whose UI is a MainPanel built over a ParamManager for the
 * plug-in's IP. onEnable creates that manager once, later enables reuse it, and getUI hands it to
 * a freshly built panel. The configuration state and the dependency list are both read through the
 * manager. The parameter view and main panel accessors return whatever getUI last built. It also
 * listens for property changes and closes its parent when the text pane reports a "value" change.
 */
package com.st.microxplorer.plugins.ip.genericplugin;

import com.st.microxplorer.maingui.MicroXplorer;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JTextPane;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GenericPlugin extends IPUIPlugin implements PropertyChangeListener {

    final static Logger log = LogManager.getLogger(GenericPlugin.class.getName());

    private ParamManager paramManager;
    private MainPanel mainPanel;

    private JTextPane pane;

    @Override
    public Component getUI() {
        // Each call replaces the stored panel, so getMainPanel and getParameters refer to the most
        // recent UI.
        this.mainPanel = new MainPanel(this, paramManager);
        return mainPanel;
    }

    public IpParametersView getParameters() {
        // Requires getUI to have run first, since mainPanel is null until then.
        return mainPanel.getIpParametersView();
    }

    @Override
    public void onEnable() {
        // The guard keeps one manager, and its parameter state, across repeated enables.
        if (paramManager == null) {
            paramManager = new ParamManager(ip);
        }
    }

    public MainPanel getMainPanel() {
        return mainPanel;
    }

    /**
     * Debug entry point: registers this plug-in for every IP and starts the application.
     */
    public static void main(String args[]) {
        Class ipPluginClass = GenericPlugin.class;
        // ".*" matches every IP instance name, so this view is registered for all IPs in debug
        // runs.
        String ipMatch = ".*";
        IpPluginManagement.registerViewForDebug(ipPluginClass, ipMatch);
        MicroXplorer.main(args);
    }

    /**
     * Updates the configuration state from the parameter manager.
     */
    public void setConfigurationState() {
        if (paramManager != null) {
            paramManager.setConfigurationState();
            // mState is inherited; the manager first recomputes its state, then that result is
            // copied in.
            mState = paramManager.getConfigurationState();
        } else {
            // Without a manager, the state is forced to "Error".
            mState = "Error";
        }
    }

    /**
     * Returns the configuration state, refreshed from the parameter manager when available.
     */
    @Override
    public String getConfigurationState() {
        if (paramManager != null) {
            // The inherited mState is refreshed before delegating, so the superclass reports the
            // manager's current state.
            mState = paramManager.getConfigurationState();
        }
        return super.getConfigurationState();
    }

    /**
     * get the dependency list from the shared parameters
     */
    @Override
    public List<String> getDependencyList() {
        // Relies on onEnable having created the manager.
        List<String> dependencies = paramManager.fetchSharedComponentsDependency();
        log.info("dependency for " + ip.getInstanceName() + " : " + dependencies);
        return dependencies;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        /**
         * Is this event fired by the JtextPane ?
         */
        if (evt.getSource().equals(pane)) {
            /**
             * Is this event a 'value' event ?
             */
            if (evt.getPropertyName().equals("value")) {
                /**
                 * Close the dialog box.
                 */
                getParent().dispose();
            }
        }
    }
}
