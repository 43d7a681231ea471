/*
 * Carries the three string values of a device-binding request, a WeChat openid, a gateway serial
 * number and a sid, each null until its setter runs.
 */
package com.iot.potelectric.reponsitory.model.req;

public class BindDeviceReq {
    /**
     * 微信的openID
     */
    String openid;

    /**
     * 网关的sn
     */
    String gatewaysn;

    /**
     * Package-private like the other two fields, so code in this package can read it without the
     * getter.
     */
    String sid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getGatewaysn() {
        return gatewaysn;
    }

    public void setGatewaysn(String gatewaysn) {
        this.gatewaysn = gatewaysn;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
