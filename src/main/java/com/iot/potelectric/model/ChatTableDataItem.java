/*
 * Holds one history table row as three plain strings with no conversion or checks. Any formatting
 * of time or value is left to whoever fills it.
 */
package com.iot.potelectric.model;

/**
 * 历史数据表格的一行
 */
public class ChatTableDataItem {
    private String time;
    private String value;
    private String name;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
