/*
 * Real-time alarm entry with five lowercase-named String fields: alarm text, creation time, device
 * name, handled flag and serial number.
 */
package com.iot.potelectric.reponsitory.model.res;

public class RealAlarm {
    private String alarmtext;
    private String createtime;
    private String devname;
    /**
     * ishandle is a String, not a boolean, so callers compare its text; the class does not define
     * which values mean handled.
     */
    private String ishandle;
    private String sn;

    public String getAlarmtext() {
        return alarmtext;
    }

    public void setAlarmtext(String alarmtext) {
        this.alarmtext = alarmtext;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public String getIshandle() {
        return ishandle;
    }

    public void setIshandle(String ishandle) {
        this.ishandle = ishandle;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
