package com.st.microxplorer.customgui;

/** Stand-in for the host application: GUI sizes, unscaled. */
public class STGuiConst {

    public static int resizeInt(int size) {
        return size;
    }
}
