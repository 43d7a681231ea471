/*
 * Login request body with username, password, uuid and code. Each field starts null, and fastjson
 * leaves null fields out by default, so unset ones are not sent.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 登录的请求
 */
public class LoginReq {

    private String username;

    private String password;

    private String uuid;

    /**
     * code is kept as a String, so leading zeros in what the user typed are preserved.
     */
    private String code;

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
