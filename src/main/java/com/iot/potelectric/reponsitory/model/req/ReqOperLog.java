/*
 * Carries the device id for an operation-log request as a primitive long, which defaults to 0.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 获取操作日志的请求
 */
public class ReqOperLog {

    /**
     * 设备的id
     */
    long deviceId;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}
