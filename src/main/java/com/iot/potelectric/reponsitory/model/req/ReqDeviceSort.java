/*
 * Request holder for renaming a device and setting its sort value; the Long fields are boxed, so
 * each stays null until its setter runs.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 修改设备名称和排序
 */
public class ReqDeviceSort {

    private Long deviceId;

    private String deviceName;

    private Long sort;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }
}
