/*
 * Carries the two settings of a real-time monitoring command, how many samples to take and the gap
 * between them in milliseconds, as plain int fields.
 */
package com.iot.potelectric.util;

/**
 * 实时监测的指令, published as {count, interval}
 */
public class MonitorData {

    /**
     * 采集次数
     */
    private int count;

    /**
     * 采集间隔 ms
     */
    private int interval;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
