/*
 * Callback interface whose single method, click, receives a String payload.
 */
package com.iot.potelectric.ui.devicedetail;

public interface ClickListener {
    void click(String data);
}
