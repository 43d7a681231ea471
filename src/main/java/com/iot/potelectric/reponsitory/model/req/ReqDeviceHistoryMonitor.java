/*
 * Request for a device's monitoring history over a time range, built on the paging fields of
 * ReqPageBase. Every value, including the times, the device id and the identifier list, is held as
 * a raw string, so this class checks no format.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 获取历史监控的请求
 */
public class ReqDeviceHistoryMonitor extends ReqPageBase {

    /**
     * 开始时间
     */
    private String beginTime;

    /**
     * A free-form string with no default, left null unless a caller sets it.
     */
    private String dateType;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * Written with a capital ID, which gives the accessors the names getSlaveID and setSlaveID,
     * unlike slaveId in the other request classes.
     */
    private String slaveID;

    /**
     * 需要获取的标识符列表
     */
    private String identityList;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSlaveID() {
        return slaveID;
    }

    public void setSlaveID(String slaveID) {
        this.slaveID = slaveID;
    }

    /**
     * A single string, not a list type, so the separator format is left to the code that builds
     * it.
     */
    public String getIdentityList() {
        return identityList;
    }

    public void setIdentityList(String identityList) {
        this.identityList = identityList;
    }
}
