/*
 * Describes one device in the short list and also serves as that list's query. The bean is filled
 * either from server JSON or by the caller with filters and paging. Passed through
 * ModelToMapConverter, only non-null fields become keys, so a caller sets just the filters it
 * needs. ifSelect never appears because it is excluded from serialization.
 */
package com.iot.potelectric.reponsitory.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备简要信息. Also the query of /iot/device/shortList: null fields are left out,
 * so every number is boxed.
 */
public class DeviceShort {

    /**
     * Boxed, so a query that leaves it unset sends no deviceId key. Read from a response, it may
     * be null, so unbox with care.
     */
    private Long deviceId;

    private String deviceName;

    private String serialNumber;

    /**
     * 1 未激活, 2 禁用, 3 在线, 4 离线
     */
    private Long status;

    /**
     * 1 = own device, else shared
     */
    private Integer isOwner;

    private String imgUrl;

    /**
     * JSON array of ThingsModel, kept as text
     */
    private String thingsModelValue;

    private Double latitude;

    private Double longitude;

    /**
     * 排序权重
     */
    private Long sort;

    private Long productId;

    private String productName;

    /**
     * 查询条件
     */
    private String searchValue;

    /**
     * A filter when querying; null means no group key is sent.
     */
    private Long groupId;

    /**
     * pageNum and pageSize are only used in queries and are omitted when null. For example,
     * pageNum 2 with pageSize 10 becomes the pairs pageNum=2 and pageSize=10.
     */
    private Integer pageNum;

    private Integer pageSize;

    /**
     * UI only; not serialized, so it never reaches a query string.
     */
    @JSONField(serialize = false)
    private boolean ifSelect;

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

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Integer getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(Integer isOwner) {
        this.isOwner = isOwner;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThingsModelValue() {
        return thingsModelValue;
    }

    public void setThingsModelValue(String thingsModelValue) {
        this.thingsModelValue = thingsModelValue;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * A primitive boolean, so it defaults to false and can never be null, unlike the Boolean
     * selection flags on other beans.
     */
    public boolean getIfSelect() {
        return ifSelect;
    }

    /**
     * serialize=false only stops output; fastjson still reads an incoming ifSelect key into this
     * field.
     */
    public void setIfSelect(boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
