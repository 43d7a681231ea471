/*
 * Monitoring data of a device: a list of Property entries and a list of Event entries, both null
 * until set. The setters store the lists they receive, and the getters return them unchanged.
 */
package com.iot.potelectric.reponsitory.model.res;

import com.iot.potelectric.reponsitory.model.Event;
import com.iot.potelectric.reponsitory.model.Property;

import java.util.List;

/**
 * 设备监测数据: 属性曲线和事件运行时长
 */
public class ResDeviceMonitorModel {
    private List<Property> property;
    private List<Event> event;

    public List<Property> getProperty() {
        return property;
    }

    public void setProperty(List<Property> property) {
        this.property = property;
    }

    public List<Event> getEvent() {
        return event;
    }

    public void setEvent(List<Event> event) {
        this.event = event;
    }
}
