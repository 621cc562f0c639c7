package com.st.microxplorer.customgui;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/** Stand-in for the host application: icons, blank as the art is missing. */
public enum IconsList {
    PeriphError;

    public ImageIcon getIcon(int width, int height, String description) {
        return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), description);
    }
}
