/*
 * Holder for the uuid, code and phoneNumber of an SMS captcha request, each a String stored as
 * given and null until set.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 获取短信验证码的请求 (sent as query parameters)
 */
public class SmsLoginCaptchaReq {

    private String uuid;

    private String code;

    /**
     * Spelled phoneNumber here, unlike phonenumber in ReqRegister, so name-based mapping sees two
     * different keys.
     */
    private String phoneNumber;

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
