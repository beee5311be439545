/*
 * Single-method callback interface; onComplete signals that some operation has finished.
 */
package com.generic.ui.widgets;

public interface Callback {
    void onComplete();
}
