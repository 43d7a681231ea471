/*
 * Base reply holder that ResBase, ResAlertLog, ResDeviceShort, ResGroup and ResUploadImage extend.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * Fields every reply body carries: {code, msg}.
 */
public class ResDataBase {

    /**
     * 请求成功的code
     */
    public static final int success = 200;

    /**
     * code is a primitive int, so a reply without it reads as 0 and never equals success.
     */
    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
