/*
 * Wraps one boxed Double, null until set and writable directly through its public field.
 */
package com.iot.potelectric.reponsitory.model;

public class Step {

    public Double doubleValue;

    public Double getDoubleValue() {
        return doubleValue;
    }

    public void setDoubleValue(Double doubleValue) {
        this.doubleValue = doubleValue;
    }
}
