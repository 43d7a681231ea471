/*
 * Pairs an event name with its runtime data. data is null until set, so reading a duration means
 * checking both levels.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 事件及其今日/本周/本月运行时长
 */
public class Event {
    private String name;
    private EventDataWrap data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EventDataWrap getData() {
        return data;
    }

    public void setData(EventDataWrap data) {
        this.data = data;
    }
}
