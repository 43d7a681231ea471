/*
 * One chart point pairing a logged value with its creation time, both kept as unparsed strings
 * exactly as supplied.
 */
package com.iot.potelectric.reponsitory.model.res;

public class BigChatDataItem {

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
