/*
 * Describes the value shape of a ThingsModel, including nested structure: params holds Param
 * entries, each with its own ParamDatatype, and arrayParams holds a list of ArrayParam lists. The
 * limits min, max and maxLength are kept as strings, so parsing them to numbers and comparing them
 * falls to callers. Accessors only store and return fields, with no check that the fields agree
 * with type.
 */
package com.iot.potelectric.reponsitory.model;

import java.util.ArrayList;
import java.util.List;

public class ThingsModelDatatype {
    /**
     * arrayCount is a primitive long defaulting to 0; nothing here ties it to the size of
     * arrayParams.
     */
    private long arrayCount;
    /**
     * arrayParams, enumList and params start as empty ArrayLists, so a new instance returns empty
     * lists rather than null; each setter replaces the reference as given and accepts null.
     */
    private List<List<ArrayParam>> arrayParams = new ArrayList<>();
    private String arrayType;
    private List<FluffyEnumList> enumList = new ArrayList<>();
    private String falseText;
    /**
     * Because max and min are strings, comparing them as text puts "10" before "9"; a numeric
     * comparison needs a parse first.
     */
    private String max;
    private String maxLength;
    private String min;
    private List<Param> params = new ArrayList<>();
    private String showWay;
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

    /**
     * Returns the stored outer list itself, so changes made through it, including to its inner
     * lists, change this object.
     */
    public List<List<ArrayParam>> getArrayParams() {
        return arrayParams;
    }

    public void setArrayParams(List<List<ArrayParam>> arrayParams) {
        this.arrayParams = arrayParams;
    }

    public String getArrayType() {
        return arrayType;
    }

    public void setArrayType(String arrayType) {
        this.arrayType = arrayType;
    }

    public List<FluffyEnumList> getEnumList() {
        return enumList;
    }

    public void setEnumList(List<FluffyEnumList> enumList) {
        this.enumList = enumList;
    }

    public String getFalseText() {
        return falseText;
    }

    public void setFalseText(String falseText) {
        this.falseText = falseText;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    /**
     * Returns the live params list, so Params added to it become part of this datatype.
     */
    public List<Param> getParams() {
        return params;
    }

    public void setParams(List<Param> params) {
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
