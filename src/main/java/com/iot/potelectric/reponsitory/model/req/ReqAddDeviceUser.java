/*
 * Request body for adding or removing a device share: the device, the phone number and role to
 * share with, the device name, and a user id.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 添加/删除设备分享
 */
public class ReqAddDeviceUser {
    private Long deviceId;
    private String phonenumber;
    /**
     * A String, unlike RoleModel's long id and DeviceShare's Long roleId, so convert with
     * String.valueOf when filling it.
     */
    private String roleId;
    private String deviceName;
    /**
     * A boxed Long that stays null and is omitted unless set.
     */
    private Long userId;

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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
