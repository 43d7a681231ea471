/*
 * One alert level dictionary entry: dictLabel is the text to show and dictValue the code to match
 * on. Both are strings.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 告警级别字典项
 */
public class AlertLevel {
    private String dictLabel;
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
