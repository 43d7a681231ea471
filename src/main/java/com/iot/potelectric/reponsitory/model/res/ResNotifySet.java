/*
 * Push settings of a device for a user: the send channels, contacts, alarm type and level, status,
 * send count and interval, and the remaining SMS and voice quantities. sendType and contacts stay
 * as text, so callers must split the comma list or parse the JSON array themselves.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 设备推送设置, also sent back as the request body. contacts is a JSON array text of Contact; sendType is a comma list ("sms,email,wechat,voice").
 */
public class ResNotifySet {
    private Long userId;
    private Long deviceId;
    /**
     * sendType starts as an empty string rather than null, so string methods on it work before any
     * setter runs; setSendType(null) undoes this.
     */
    private String sendType = "";
    private String contacts;
    private String alarmType;
    private Long alarmLevel;
    private Long status;
    /**
     * sendNum is an Integer while sendInterval is a Long; both are boxed and null until set.
     */
    private Integer sendNum;
    private Long sendInterval;
    /**
     * Nothing here links the two available quantities to the channels listed in sendType.
     */
    private Long smsAvailableQuantity;
    private Long voiceAvailableQuantity;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public Long getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(Long alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Integer getSendNum() {
        return sendNum;
    }

    public void setSendNum(Integer sendNum) {
        this.sendNum = sendNum;
    }

    public Long getSendInterval() {
        return sendInterval;
    }

    public void setSendInterval(Long sendInterval) {
        this.sendInterval = sendInterval;
    }

    public Long getSmsAvailableQuantity() {
        return smsAvailableQuantity;
    }

    public void setSmsAvailableQuantity(Long smsAvailableQuantity) {
        this.smsAvailableQuantity = smsAvailableQuantity;
    }

    public Long getVoiceAvailableQuantity() {
        return voiceAvailableQuantity;
    }

    public void setVoiceAvailableQuantity(Long voiceAvailableQuantity) {
        this.voiceAvailableQuantity = voiceAvailableQuantity;
    }
}
