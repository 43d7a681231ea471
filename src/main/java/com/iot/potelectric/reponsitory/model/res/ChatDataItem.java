/*
 * Holds the same two string fields as BigChatDataItem, both unparsed, so sorting or arithmetic on
 * the time or the value needs conversion by the caller.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 查询历史参数的图表类型数据
 */
public class ChatDataItem {

    String logValue;

    String createTime;

    public String getLogValue() {
        return logValue;
    }

    public void setLogValue(String logValue) {
        this.logValue = logValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
