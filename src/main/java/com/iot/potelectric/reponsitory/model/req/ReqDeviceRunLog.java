/*
 * Holds one primitive device id for a run-log request, which reads as 0 when it was never set.
 */
package com.iot.potelectric.reponsitory.model.req;

public class ReqDeviceRunLog {

    long deviceId;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}
