/*
 * Plain bean for a scheduled task: its id and name, cron schedule, run status, target device and
 * product, and the actions it runs. Every field starts null, and ModelToMapConverter drops null
 * fields from the map it builds.
 */
package com.iot.potelectric.reponsitory;

/**
 * 定时任务. status "0" on / "1" paused; actions is a JSON array text of JobAction. Boxed, so unset fields stay out of the query.
 */
public class Job {
    private Long jobId;
    private String jobName;
    /**
     * Kept as given; nothing here checks the cron syntax.
     */
    private String cronExpression;
    /**
     * A String, so compare it with "0" or "1" using equals, not as a number.
     */
    private String status;
    /**
     * deviceId and serialNumber both name the device, and nothing here keeps them consistent.
     */
    private Long deviceId;
    private String serialNumber;
    private Long productId;
    private String productName;
    /**
     * Raw JSON text, so reading or editing actions means parsing the text into JobAction objects
     * and serializing them back. Setting it replaces the whole list.
     */
    private String actions;

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCronExpression() {
        return cronExpression;
    }

    public void setCronExpression(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }
}
