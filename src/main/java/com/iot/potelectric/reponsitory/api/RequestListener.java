/*
 * Callback pair the repositories give to HttpHelper to receive response text or an IOException.
 */
package com.iot.potelectric.reponsitory.api;

import java.io.IOException;

public interface RequestListener {
    void onSuccess(String url, String body);
    void onFailed(String url, IOException e);
}
