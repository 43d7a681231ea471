/*
 * One sharing record for a device: when it was created, the phone number it was shared with, and
 * the role and user ids.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 设备分享记录
 */
public class DeviceShare {
    private String createTime;
    /**
     * fastjson takes the key from the getter name, so the key is "phonenumber". Renaming the field
     * and its accessors changes the serialized name.
     */
    private String phonenumber;
    /**
     * A boxed Long, while RoleModel.getId returns a primitive long. Comparing the two unboxes
     * roleId and throws NullPointerException when roleId is null.
     */
    private Long roleId;
    private Long userId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
