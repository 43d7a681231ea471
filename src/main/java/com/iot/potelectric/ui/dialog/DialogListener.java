/*
 * Callback for dialog results: success 0 or fail -1, plus text.
 */
package com.iot.potelectric.ui.dialog;

public interface DialogListener {
    int fail = -1;
    int success = 0;

    void onResult(int code, String json);
}
