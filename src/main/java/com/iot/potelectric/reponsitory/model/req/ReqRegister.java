/*
 * Registration request holder with five String fields, each null until set and stored as given; no
 * field is validated or derived from another here.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 注册的请求
 */
public class ReqRegister {

    private String code;

    private String phonenumber;

    private String username;

    /**
     * uuid and code are separate strings, and the class keeps no link between them;
     * SmsLoginCaptchaReq carries the same pair.
     */
    private String uuid;

    private String password;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
