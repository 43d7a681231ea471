/*
 * Operation log entry of five strings: the model name, creation time, creator, device serial
 * number and function value.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 操作日志
 */
public class ResDeviceLog {
    private String modelName;
    /**
     * createTime is text and is neither parsed nor checked as a date here.
     */
    private String createTime;
    private String createBy;
    private String serialNumber;
    /**
     * funValue stays raw text, with no type attached and no parsing applied here.
     */
    private String funValue;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFunValue() {
        return funValue;
    }

    public void setFunValue(String funValue) {
        this.funValue = funValue;
    }
}
