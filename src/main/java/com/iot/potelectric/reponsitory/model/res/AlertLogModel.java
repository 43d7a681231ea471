/*
 * Alert log record with the device name and serial number, the alert level, the handling status
 * and a result remark. The detail field holds JSON text rather than an object, so a caller must
 * parse it, for example into AlertLogDetail, to read id, value or remark. Every field is boxed or
 * a String, so any field can be null.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 报警记录. Also the body of the update request, so null fields are left out.
 */
public class AlertLogModel {

    /**
     * alertLogId is a boxed Long that the class never assigns itself; it stays null until
     * setAlertLogId runs.
     */
    private Long alertLogId;

    private String alertName;

    private Long alertLevel;

    private String deviceName;

    private String serialNumber;

    /**
     * 1 不需要处理, 2 未处理, 3 已处理, 4 自恢复
     */
    private Long status;

    /**
     * createTime is kept as text, so sorting or comparing records by date needs parsing first.
     */
    private String createTime;

    /**
     * 处理结果
     */
    private String remark;

    /**
     * JSON text {id, value, remark}
     */
    private String detail;

    public Long getAlertLogId() {
        return alertLogId;
    }

    public void setAlertLogId(Long alertLogId) {
        this.alertLogId = alertLogId;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public Long getAlertLevel() {
        return alertLevel;
    }

    public void setAlertLevel(Long alertLevel) {
        this.alertLevel = alertLevel;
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

    /**
     * Accepts any Long, including null; nothing here restricts it to the four codes listed on the
     * field.
     */
    public void setStatus(Long status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
