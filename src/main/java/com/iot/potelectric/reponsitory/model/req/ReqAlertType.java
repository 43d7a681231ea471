/*
 * Holds the device and product ids for an alert-type lookup as primitive longs.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 获取报警类型
 */
public class ReqAlertType {

    /**
     * 设备id
     */
    private long deviceId;

    /**
     * 产品Id
     */
    private long productId;

    /**
     * Both ids are primitive, so an id that was never set reads as 0 rather than null.
     */
    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
