/*
 * A named series of ChatDataItem points, like BigChatData but with no identity or selection flag.
 */
package com.iot.potelectric.reponsitory.model.res;

import java.util.List;

/**
 * 历史图表的一条曲线 (older chart data)
 */
public class ChatLine {
    private String name;
    private List<ChatDataItem> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChatDataItem> getData() {
        return data;
    }

    public void setData(List<ChatDataItem> data) {
        this.data = data;
    }
}
