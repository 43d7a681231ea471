/*
 * Query for a paged log list that adds device, product, search and serial-number filters to
 * ReqPageBase. It also holds a time range whose fastjson keys are the percent-encoded forms of
 * params[beginTime], params[dateType] and params[endTime].
 */
package com.iot.potelectric.reponsitory.model.req;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取日志信息
 */
public class ReqLogList extends ReqPageBase {

    private String deviceId;

    /**
     * Boxed Long, so the product filter can stay null, while deviceId beside it is kept as a
     * string.
     */
    Long productId;

    String searchValue;

    private String serialNumber;

    /**
     * The JSON key differs from the field name, so renaming the field keeps the key, but editing
     * the annotation name changes what fastjson writes and reads.
     */
    @JSONField(name = "params%5BbeginTime%5D", serialize = true)
    private String params5BbeginTime5D;

    /**
     * Starts at 1 on every new instance and, being primitive, is never null, so it is written as 1
     * unless setParams5BdateType5D changes it.
     */
    @JSONField(name = "params%5BdateType%5D", serialize = true)
    private long params5BdateType5D = 1;

    @JSONField(name = "params%5BendTime%5D", serialize = true)
    private String params5BendTime5D;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getParams5BbeginTime5D() {
        return params5BbeginTime5D;
    }

    public void setParams5BbeginTime5D(String params5BbeginTime5D) {
        this.params5BbeginTime5D = params5BbeginTime5D;
    }

    public long getParams5BdateType5D() {
        return params5BdateType5D;
    }

    public void setParams5BdateType5D(long params5BdateType5D) {
        this.params5BdateType5D = params5BdateType5D;
    }

    public String getParams5BendTime5D() {
        return params5BendTime5D;
    }

    public void setParams5BendTime5D(String params5BendTime5D) {
        this.params5BendTime5D = params5BendTime5D;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
