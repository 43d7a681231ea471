/*
 * Describes the value shape of a Param: its type, numeric limits, unit, step, true and false
 * texts, an enum list and array settings. Accessors only store and return fields, with no check
 * that min is at most max or that the fields fit the type. Unlike ThingsModelDatatype, min, max
 * and maxLength are longs here, while arrayParams and params are plain strings.
 */
package com.iot.potelectric.reponsitory.model;

import java.util.ArrayList;
import java.util.List;

public class ParamDatatype {

    /**
     * arrayCount, max, maxLength and min are primitive longs, so an unset value reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private long arrayCount;

    private String arrayType;

    /**
     * enumList starts as an empty ArrayList, so a new instance returns an empty list rather than
     * null; setEnumList replaces the reference as given and accepts null.
     */
    private List<TentacledEnumList> enumList = new ArrayList<>();

    private String falseText;

    private long max;

    private long maxLength;

    private long min;

    private String arrayParams;

    private String params;

    private String showWay;

    /**
     * step is held as a string and is not parsed to a number here.
     */
    private String step;

    private String trueText;

    private String type;

    private String unit;

    public long getArrayCount() {
        return arrayCount;
    }

    public void setArrayCount(long arrayCount) {
        this.arrayCount = arrayCount;
    }

    public String getArrayType() {
        return arrayType;
    }

    public void setArrayType(String arrayType) {
        this.arrayType = arrayType;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the returned list changes this
     * object.
     */
    public List<TentacledEnumList> getEnumList() {
        return enumList;
    }

    public void setEnumList(List<TentacledEnumList> enumList) {
        this.enumList = enumList;
    }

    public String getFalseText() {
        return falseText;
    }

    public void setFalseText(String falseText) {
        this.falseText = falseText;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public long getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(long maxLength) {
        this.maxLength = maxLength;
    }

    public long getMin() {
        return min;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public String getArrayParams() {
        return arrayParams;
    }

    public void setArrayParams(String arrayParams) {
        this.arrayParams = arrayParams;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getShowWay() {
        return showWay;
    }

    public void setShowWay(String showWay) {
        this.showWay = showWay;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getTrueText() {
        return trueText;
    }

    public void setTrueText(String trueText) {
        this.trueText = trueText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
