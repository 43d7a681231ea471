/*
 * Holds a single code string for a mobile login request; it is null until set.
 */
package com.iot.potelectric.reponsitory.model.req;

public class ReqMobileLogin {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
