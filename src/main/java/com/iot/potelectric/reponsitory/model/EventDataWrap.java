/*
 * Bundles three EventData references under today, week and month; each is held separately, starts
 * null, is replaced by reference through its setter, and none is derived from another.
 */
package com.iot.potelectric.reponsitory.model;

public class EventDataWrap {
    private EventData month;
    private EventData today;
    private EventData week;

    public EventData getWeek() {
        return week;
    }

    public void setWeek(EventData week) {
        this.week = week;
    }

    public EventData getMonth() {
        return month;
    }

    public void setMonth(EventData month) {
        this.month = month;
    }

    public EventData getToday() {
        return today;
    }

    public void setToday(EventData today) {
        this.today = today;
    }
}
