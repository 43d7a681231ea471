/*
 * Carries the ids read from a device code plus a type. Every field is a nullable String or Long,
 * so a field not yet filled stays null and must be checked before unboxing.
 */
package com.iot.potelectric.model;

/**
 * 设备二维码的内容 {deviceId, deviceNumber, productId}, completed from the activation reply
 */
public class ScanResultModel {

    private String deviceId;

    private String deviceNumber;

    /**
     * productId is a Long while deviceId is a String, so a value from text must be parsed before
     * setProductId.
     */
    private Long productId;

    private Long type;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
