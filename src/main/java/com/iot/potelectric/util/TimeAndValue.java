/*
 * Holds one chart point as two strings, a time label and its value; nothing here parses either
 * one.
 */
package com.iot.potelectric.util;

/**
 * One point of a chart line.
 */
public class TimeAndValue {

    private String time;

    private String value;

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
}
