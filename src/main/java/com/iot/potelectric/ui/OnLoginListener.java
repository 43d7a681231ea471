/*
 * Callback the login fragment fires when its WeChat icon is tapped.
 */
package com.iot.potelectric.ui;

/**
 * 供父activity事件
 */
public interface OnLoginListener {
    void onLogin();
}
