/*
 * Plain holder of the parameters for a history chart request; every field is a String, stored and
 * returned as given without parsing or checks, and null until set.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 历史图表数据请求
 */
public class ReqDeviceHistoryBigChart {
    private String deviceId;
    /**
     * dateType, beginTime and endTime are plain text, and nothing here enforces a format or that
     * beginTime comes before endTime.
     */
    private String dateType;
    private String beginTime;
    private String endTime;
    private String serialNumber;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
