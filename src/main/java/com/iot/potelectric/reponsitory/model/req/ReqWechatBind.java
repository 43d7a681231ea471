/*
 * Holds a single code string for a WeChat bind request; it is null until set.
 */
package com.iot.potelectric.reponsitory.model.req;

public class ReqWechatBind {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
