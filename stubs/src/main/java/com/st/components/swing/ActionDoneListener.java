package com.st.components.swing;

/** Stand-in for the host application: told when an action is done. */
public interface ActionDoneListener {

    void done(Object source, Object mess);

    void done(Object source, Object mess, Object intMess);
}
