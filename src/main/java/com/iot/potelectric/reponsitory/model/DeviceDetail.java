/*
 * Full details of one device: ids, name and serial number, product, type and group links, a nested
 * DeviceExpand, network address, image URL and creation info. Every number is a boxed Long and
 * every field starts null. Readers must check each field for null before unboxing or dereferencing
 * it.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 设备详情
 */
public class DeviceDetail {

    private Long deviceId;

    private String deviceName;

    private String serialNumber;

    private Long productId;

    private Long deviceType;

    private Long groupId;

    /**
     * This nested object is null until set, so check it before reading its fields.
     * ReqDeviceEditExpand sends this same DeviceExpand type, so a loaded value can be passed
     * straight into an edit request.
     */
    private DeviceExpand deviceExpand;

    /**
     * Free text; nothing here checks its format.
     */
    private String networkAddress;

    private String imgUrl;

    /**
     * Kept as the text received, not parsed into a date.
     */
    private String createTime;

    private String createBy;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public DeviceExpand getDeviceExpand() {
        return deviceExpand;
    }

    public void setDeviceExpand(DeviceExpand deviceExpand) {
        this.deviceExpand = deviceExpand;
    }

    public String getNetworkAddress() {
        return networkAddress;
    }

    public void setNetworkAddress(String networkAddress) {
        this.networkAddress = networkAddress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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
}
