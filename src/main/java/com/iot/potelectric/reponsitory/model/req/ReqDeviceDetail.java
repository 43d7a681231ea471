/*
 * Request for one device's details, holding boxed ids that stay null until set, plus a string
 * flag.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 获取设备的描述信息的请求
 */
public class ReqDeviceDetail {

    /**
     * 设备id
     */
    private Long deviceId;

    /**
     * Boxed, so unlike a primitive it can remain null when never set.
     */
    private Long slaveId;

    /**
     * 默认为1
     */
    private String flag = "1";

    /**
     * Returns "1" unless setFlag was called, because the field gets that value at construction;
     * setFlag(null) clears even that default.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getSlaveId() {
        return slaveId;
    }

    public void setSlaveId(Long slaveId) {
        this.slaveId = slaveId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
