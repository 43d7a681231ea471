/*
 * Paged device list reply holding the code and msg from ResDataBase, one page of DeviceShort rows
 * and the total count.
 */
package com.iot.potelectric.reponsitory.model.res;

import com.iot.potelectric.reponsitory.model.DeviceShort;
import java.util.List;

/**
 * 设备分页列表
 */
public class ResDeviceShort extends ResDataBase {

    private List<DeviceShort> rows;

    /**
     * total is a primitive int, so it reads 0 when unset.
     */
    private int total;

    public List<DeviceShort> getRows() {
        return rows;
    }

    public void setRows(List<DeviceShort> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
