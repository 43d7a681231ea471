/*
 * Holds one runtime figure as text, so callers parse it before doing arithmetic.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 运行时长, in minutes
 */
public class EventData {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
