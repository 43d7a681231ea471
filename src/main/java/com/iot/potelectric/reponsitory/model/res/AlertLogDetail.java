/*
 * One entry of an alert log's detail, made of three strings: id, value and remark. AlertLogModel
 * keeps its detail as JSON text with these same keys.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 报警记录的 detail
 */
public class AlertLogDetail {

    private String id;

    private String value;

    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
