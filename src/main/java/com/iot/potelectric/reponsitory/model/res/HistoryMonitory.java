/*
 * One history row: a time string plus readings stored under the m20xx field names, each kept as a
 * string and null until set. The accessors only copy values in and out, so any number parsing or
 * unit handling happens in the calling code.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 历史监控的信息
 */
public class HistoryMonitory {

    /**
     * Stored as text with no parsing or format check, so it sorts as a string, not as a time.
     */
    String time;

    /**
     * 当前采样电压
     */
    String m2005;

    /**
     * 当前采样电流
     */
    String m2006;

    /**
     * 当前采样功率
     */
    String m2007;

    /**
     * 备用
     */
    String m2008;

    /**
     * 备用
     */
    String m2009;

    /**
     * 备用
     */
    String m2010;

    /**
     * 备用
     */
    String m2011;

    /**
     * 备用
     */
    String m2012;


    /**
     * 采样功率系数
     */
    String m2015;

    /**
     * 输出频率
     */
    String m2016;

    /**
     * 变频器状态
     */
    String m2017;

    /**
     * 备用
     */
    String m2018;

    /**
     * 备用
     */
    String m2019;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the raw string, so a reading that was never set comes back as null rather than zero.
     */
    public String getM2005() {
        return m2005;
    }

    public void setM2005(String m2005) {
        this.m2005 = m2005;
    }

    public String getM2006() {
        return m2006;
    }

    public void setM2006(String m2006) {
        this.m2006 = m2006;
    }

    public String getM2007() {
        return m2007;
    }

    public void setM2007(String m2007) {
        this.m2007 = m2007;
    }

    public String getM2008() {
        return m2008;
    }

    public void setM2008(String m2008) {
        this.m2008 = m2008;
    }

    public String getM2009() {
        return m2009;
    }

    public void setM2009(String m2009) {
        this.m2009 = m2009;
    }

    public String getM2010() {
        return m2010;
    }

    public void setM2010(String m2010) {
        this.m2010 = m2010;
    }

    public String getM2011() {
        return m2011;
    }

    public void setM2011(String m2011) {
        this.m2011 = m2011;
    }

    public String getM2012() {
        return m2012;
    }

    public void setM2012(String m2012) {
        this.m2012 = m2012;
    }

    /**
     * Like every reading here, this is text; compare or scale it only after converting it to a
     * number.
     */
    public String getM2015() {
        return m2015;
    }

    public void setM2015(String m2015) {
        this.m2015 = m2015;
    }

    public String getM2016() {
        return m2016;
    }

    public void setM2016(String m2016) {
        this.m2016 = m2016;
    }

    /**
     * Kept as a string like the measurements, so a status value compares as text, not as a number.
     */
    public String getM2017() {
        return m2017;
    }

    public void setM2017(String m2017) {
        this.m2017 = m2017;
    }

    public String getM2018() {
        return m2018;
    }

    public void setM2018(String m2018) {
        this.m2018 = m2018;
    }

    /**
     * Last of the readings; each reading has its own field and getter/setter pair, and there is no
     * map for extra keys, so a new reading needs a new field and accessors in this pattern.
     */
    public String getM2019() {
        return m2019;
    }

    public void setM2019(String m2019) {
        this.m2019 = m2019;
    }
}
