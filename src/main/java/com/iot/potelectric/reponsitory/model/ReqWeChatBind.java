/*
 * Request body for binding a WeChat account at login or sign-up. It has the same username,
 * password, uuid and code fields as LoginReq, plus bindId.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 微信绑定登录/注册的请求
 */
public class ReqWeChatBind {

    private String username;

    private String password;

    /**
     * uuid and code are plain strings passed through as given; nothing here pairs or checks them.
     */
    private String uuid;

    private String code;

    /**
     * 微信绑定id
     */
    private String bindId;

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

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }
}
