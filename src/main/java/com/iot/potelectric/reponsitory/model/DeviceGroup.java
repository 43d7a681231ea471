/*
 * One device group with its name, device count and timestamps, plus a page number for list
 * queries. Every number is boxed, so a field left unset stays null.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 设备分组. Also the query of /iot/group/list, so numbers are boxed.
 */
public class DeviceGroup {

    private Long groupId;

    private String groupName;

    /**
     * 分组下设备数量
     */
    private Long devNum;

    private String createTime;

    private String updateTime;

    /**
     * Only used when the bean is a query. Left null, it is dropped by ModelToMapConverter, so no
     * page key is sent.
     */
    private Integer pageNum;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getDevNum() {
        return devNum;
    }

    public void setDevNum(Long devNum) {
        this.devNum = devNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }
}
