/*
 * Checks the Dma3 view and the GenericPlugin fallback on an MCU read from stubs/mcu.properties,
 * creating views through IpPluginManagement as the host window does. One MCU and one Dma3 view for
 * GPDMA1 are built once and shared by every test. The static MxSystem, view registry and provider
 * map are shared the same way, so a test that changes them must undo it.
 */
package com.st.microxplorer.plugins.ip.dma3;

import static org.junit.Assert.*;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.Mcu;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.plugins.ip.genericplugin.GenericPlugin;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IpPluginManagement;
import com.st.microxplorer.util.CommonComponent;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs of Dma3 and GenericPlugin, views made as the host makes them. */
public class Dma3Test {

    private static Mcu mcu;
    private static Dma3 dma;

    @BeforeClass
    public static void createDmaView() throws Exception {
        mcu = new Mcu("stubs/mcu.properties");
        MxSystem.getMxSystem().setMcu(mcu);
        // Registered last, the Dma3 pattern is tried first by createView, so GPDMA1 gets a Dma3,
        // while USART1 and TIM2, with no DMA in their names, fall back to GenericPlugin.
        IpPluginManagement.registerViewForDebug(GenericPlugin.class, ".*");
        IpPluginManagement.registerViewForDebug(Dma3.class, ".*DMA.*");
        dma = (Dma3) IpPluginManagement.createView(ip("GPDMA1"), mcu);
    }

    @Test
    public void offersDmaComponentToServedIpsOnly() {
        // Creating the view is expected to have registered it as a provider under the key DMA.
        assertTrue(CommonComponent.getProviders("DMA").contains(dma));
        assertTrue(dma.isCommonComponentSupported(ip("USART1")));
        assertFalse(dma.isCommonComponentSupported(ip("HPDMA1")));
        assertFalse(dma.isCommonComponentSupported(ip("TIM2")));
    }

    @Test
    public void componentNamesServingDmasAndGoesToThem() {
        Container panel = (Container) dma.getCommonComponent(ip("SPI1"));
        assertEquals("SPI1 requests should be configured in GPDMA1 or HPDMA1", find(panel, JLabel.class).get(0).getText());
        // Building the component is expected to record the dependency both ways: SPI1 on both
        // DMAs, and GPDMA1 on SPI1.
        assertEquals(List.of("GPDMA1", "HPDMA1"), ip("SPI1").getIPDependencies());
        assertTrue(ip("GPDMA1").getIPDependencies().contains("SPI1"));
        List<Object> selected = new ArrayList<>();
        // The selected IP's name is expected in the event's old value, the field the host window
        // also reads.
        MxSystem.getMxSystem().addPropertyChangeListener("EventGuiIPSelected", e -> selected.add(e.getOldValue()));
        List<JButton> buttons = find(panel, JButton.class);
        buttons.get(1).doClick();
        assertEquals(List.of("HPDMA1"), selected);
        assertNull(buttons.get(0).getIcon());

        buttons = find((Container) dma.getCommonComponent(ip("I2C1")), JButton.class);
        assertEquals(1, buttons.size());
        assertNotNull(buttons.get(0).getIcon());

        MxSystem.getMxSystem().getProjectConfigurator().setActiveConfig("LowPower");
        assertNull(dma.getCommonComponent(ip("SPI1")));
        // Restores the default, because MxSystem is one shared instance and JUnit fixes no order
        // among the tests.
        MxSystem.getMxSystem().getProjectConfigurator().setActiveConfig(null);
    }

    @Test
    public void dmaStateOfEachIp() {
        assertEquals("NOT_USED", dma.getCommonComponentState(ip("TIM2")));
        assertEquals("Error", dma.getCommonComponentState(ip("I2C1")));
        assertEquals("CONFIGURED", dma.getCommonComponentState(ip("SPI1")));
    }

    @Test
    public void genericViewShowsParametersStateAndDependencies() throws Exception {
        GenericPlugin usart = (GenericPlugin) IpPluginManagement.createView(ip("USART1"), mcu);
        usart.getUI();
        assertEquals("115200", usart.getParameters().getValueAt(0, 1));
        assertEquals("CONFIGURED", usart.getConfigurationState());
        assertEquals("Error", IpPluginManagement.createView(ip("TIM2"), mcu).getConfigurationState());
        // Called for its side effect: building USART1's component is expected to add the DMAs to
        // its dependencies, which getDependencyList reports next.
        dma.getCommonComponent(ip("USART1"));
        assertEquals(List.of("GPDMA1", "HPDMA1"), usart.getDependencyList());
        // Made directly, so createView never set its IP and MCU nor called onEnable.
        GenericPlugin notEnabled = new GenericPlugin();
        notEnabled.setConfigurationState();
        assertEquals("Error", notEnabled.getConfigurationState());
    }

    private static IP ip(String name) {
        return mcu.getIP(name);
    }

    /** The components of that type in the panel, whatever their depth. */
    private static <T> List<T> find(Container panel, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : panel.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            } else {
                // Every Swing component extends Container, so this cast holds for them. A matching
                // component is not searched inside, and this depth-first order gives the button
                // indexes the tests use.
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }
}
