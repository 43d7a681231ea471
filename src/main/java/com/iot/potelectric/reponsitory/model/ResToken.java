/*
 * Carries one token string, null until set; the field is package-visible.
 */
package com.iot.potelectric.reponsitory.model;

public class ResToken {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
