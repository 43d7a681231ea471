/*
 * One action inside a scheduled task, stored as an element of the parent job's JSON text. It names
 * the item it sets, the value and its label, the target device, and a parent item. Plain getters
 * and setters let fastjson map it, with getter names as the JSON keys.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 定时任务的一个动作 (element of Job.actions)
 */
public class JobAction {
    /**
     * id is a String while deviceId is a Long, so the two are not interchangeable.
     */
    private String id;
    private String name;
    private Long type;
    /**
     * value and valueName are set independently, so code that changes one must update the other to
     * keep the label in step.
     */
    private String value;
    private String valueName;
    /**
     * deviceId and deviceName are separate from the parent Job's device fields, and nothing here
     * links them.
     */
    private Long deviceId;
    private String deviceName;
    /**
     * parentId and parentName are set independently, like value and valueName.
     */
    private String parentId;
    private String parentName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
