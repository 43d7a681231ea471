/*
 * Mobile login reply with the token and a bind id, both strings that stay null until set.
 */
package com.iot.potelectric.reponsitory.model.res;

public class ResMobileLogin {
    private String token;
    private String bindId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }
}
