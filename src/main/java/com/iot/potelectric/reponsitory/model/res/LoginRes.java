/*
 * Login response that adds one token string to ResDataBase, null until set.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 登录的返回
 */
public class LoginRes extends ResDataBase{

    /**
     * 登录的token
     */
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
