/*
 * Callback for edited values; EMAIL and PHONE name the field type.
 */
package com.iot.potelectric.ui.dialog;

public interface EditChangeListener {
    String EMAIL = "EMAIL";
    String PHONE = "PHONE";

    void onResult(String type, String key, String value);
}
