/*
 * Callback that reports a checkbox key with its new checked state.
 */
package com.iot.potelectric.ui.dialog;

public interface CheckboxChangeListener {

    void onResult(String key, Boolean check);
}
