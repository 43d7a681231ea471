/*
 * Request holder for a device transfer: a boxed deviceId that stays null until set, plus
 * phonenumber and password strings stored as given.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 设备转让
 */
public class ReqTransferDeviceUser {
    private Long deviceId;
    private String phonenumber;
    private String password;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
