/*
 * One property with its history points and a UI selection flag.
 */
package com.iot.potelectric.reponsitory.model;

import java.util.List;

/**
 * 一个属性的历史曲线
 */
public class Property {
    private String name;
    private String identity;
    /**
     * Not copied, so the getter returns the same list the setter received, and changes through
     * either reference are shared. It may also be null.
     */
    private List<Datum> data;
    /**
     * Starts false, so unboxing is safe unless null is set explicitly.
     */
    private Boolean ifSelect = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Boolean getIfSelect() {
        return ifSelect;
    }

    public void setIfSelect(Boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
