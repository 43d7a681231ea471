/*
 * Holds one monitoring point: a boxed id, a value kept as text and a time string. All three start
 * null and change only through the setters, so id may stay null.
 */
package com.iot.potelectric.model;

/**
 * 实时监测的一个点. time is set on arrival.
 */
public class MonitorLineData {
    private Long id;
    private String value;
    private String time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
