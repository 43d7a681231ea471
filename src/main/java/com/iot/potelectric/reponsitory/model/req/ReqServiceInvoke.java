/*
 * Describes one service call to a device: the service identifier and model name, call parameters
 * as a string-to-string map, and the target product, serial number and slave. It also holds a
 * timeout, type, data type, display value, shadow flag and timestamp. Every boxed field stays null
 * until set, while the parameter map starts out empty.
 */
package com.iot.potelectric.reponsitory.model.req;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 调用服务的请求实体
 */
public class ReqServiceInvoke {

    /**
     * 服务的标识符
     */
    private String identifier;

    /**
     * 服务调用参数
     */
    private Map<String, String> remoteCommand = new HashMap<>();

    /**
     * 服务名称
     */
    private String modelName;

    /**
     * 产品Id
     */
    private Long productId;

    /**
     * 请求超时
     */
    private Long timeOut;

    /**
     * 类型
     */
    private Long type;

    private String showValue;

    /**
     * 设备的序列号
     */
    private String serialNumber;

    /**
     * 数据类型
     */
    private String dataType;


    /**
     * The field is public and its accessors are named getShadow and setShadow, so this annotation
     * fixes the JSON key as isShadow.
     */
    @JSONField(name = "isShadow", serialize = true)
    public Boolean isShadow;

    private Long slaveId;

    /**
     * Date is mutable and is stored and returned by reference, so later changes to a Date that was
     * passed in or handed out show up here.
     */
    private Date timestamp;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Boolean getShadow() {
        return isShadow;
    }

    public void setShadow(Boolean shadow) {
        isShadow = shadow;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * Returns the live map, not a copy, so a caller may add parameters to it directly; it is
     * non-null unless setRemoteCommand was given null.
     */
    public Map<String, String> getRemoteCommand() {
        return remoteCommand;
    }

    public void setRemoteCommand(Map<String, String> remoteCommand) {
        this.remoteCommand = remoteCommand;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getShowValue() {
        return showValue;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    public Long getSlaveId() {
        return slaveId;
    }

    public void setSlaveId(Long slaveId) {
        this.slaveId = slaveId;
    }

    /**
     * Only the number is kept; this class fixes no unit for the timeout.
     */
    public Long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(Long timeOut) {
        this.timeOut = timeOut;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
