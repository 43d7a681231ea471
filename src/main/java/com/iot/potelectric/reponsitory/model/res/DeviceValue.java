/*
 * Name and value pair in which the value is kept as a String whatever its kind; both fields are
 * null until set.
 */
package com.iot.potelectric.reponsitory.model.res;

public class DeviceValue {
    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
