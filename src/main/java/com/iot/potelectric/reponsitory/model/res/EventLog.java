/*
 * Event log entry of four strings: the model name, creation time, device serial number and logged
 * value.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 事件日志
 */
public class EventLog {
    private String modelName;
    /**
     * createTime is text and is neither parsed nor checked as a date here.
     */
    private String createTime;
    private String serialNumber;
    /**
     * logValue stays raw text; no type is attached to it and nothing parses it here.
     */
    private String logValue;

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

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getLogValue() {
        return logValue;
    }

    public void setLogValue(String logValue) {
        this.logValue = logValue;
    }
}
