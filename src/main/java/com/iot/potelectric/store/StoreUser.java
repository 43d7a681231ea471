package com.iot.potelectric.store;

/**
 * The logged-in user kept in the DataStore as JSON.
 */
public class StoreUser {

    private String username;

    private String password;

    /**
     * Starts as "" so callers can test getToken().isEmpty() before any login.
     */
    private String token = "";

    /**
     * 登录凭证, sent as the password of the auto login
     */
    private String loginCredentials;

    /**
     * 设备唯一id
     */
    private String uniqueDeviceId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginCredentials() {
        return loginCredentials;
    }

    public void setLoginCredentials(String loginCredentials) {
        this.loginCredentials = loginCredentials;
    }

    public String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

    public void setUniqueDeviceId(String uniqueDeviceId) {
        this.uniqueDeviceId = uniqueDeviceId;
    }
}
