/*
 * Request body that carries only the serial number of the device whose alarms are handled.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 一键处理报警的请求
 */
public class AlertHandleModel {

    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
