/*
 * Request that sets which devices belong to a group. fastjson writes an empty deviceIds list as an
 * empty array, while a null list is left out entirely.
 */
package com.iot.potelectric.reponsitory.model.req;

import java.util.List;

/**
 * 设置分组的设备 (replaces the membership)
 */
public class ReqDeviceBindGroup {

    private Long groupId;

    private List<Long> deviceIds;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public List<Long> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }
}
