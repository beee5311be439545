/*
 * Single-method listener interface; implementers receive a no-argument onUpdate notification.
 */
package com.generic.ui.widgets;

public interface ActionListener {
    void onUpdate();
}
