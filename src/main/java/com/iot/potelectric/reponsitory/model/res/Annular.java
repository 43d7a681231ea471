/*
 * Pairs a product name with its device count; deviceCount is a boxed Long, so it is null until set
 * rather than zero.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 按产品统计的设备数量
 */
public class Annular {

    private String productName;

    private Long deviceCount;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(Long deviceCount) {
        this.deviceCount = deviceCount;
    }
}
