/*
 * One named series of the history chart, holding its identity string and a list of BigChatDataItem
 * points.
 */
package com.iot.potelectric.reponsitory.model.res;

import java.util.List;

/**
 * 历史图表的一条曲线
 */
public class BigChatData {
    private String name;
    private String identity;
    private List<BigChatDataItem> data;
    /**
     * ifSelect starts as false, not null, but setIfSelect accepts null, after which unboxing
     * getIfSelect() in a condition throws.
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

    public List<BigChatDataItem> getData() {
        return data;
    }

    public void setData(List<BigChatDataItem> data) {
        this.data = data;
    }

    public Boolean getIfSelect() {
        return ifSelect;
    }

    public void setIfSelect(Boolean ifSelect) {
        this.ifSelect = ifSelect;
    }
}
