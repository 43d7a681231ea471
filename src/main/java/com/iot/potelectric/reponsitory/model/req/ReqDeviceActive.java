/*
 * Request that activates a device, identified by its product and serial number.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 设备激活
 */
public class ReqDeviceActive {

    /**
     * A String, while ScanResultModel.productId is a Long, so convert the value with
     * String.valueOf when building the request.
     */
    private String produceId;

    private String serialNumber;

    public String getProduceId() {
        return produceId;
    }

    public void setProduceId(String produceId) {
        this.produceId = produceId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
