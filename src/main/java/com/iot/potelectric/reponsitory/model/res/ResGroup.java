/*
 * Paged group list reply holding the code and msg from ResDataBase, one page of DeviceGroup rows
 * and a total that reads 0 when unset.
 */
package com.iot.potelectric.reponsitory.model.res;

import com.iot.potelectric.reponsitory.model.DeviceGroup;
import java.util.List;

/**
 * 分组分页列表
 */
public class ResGroup extends ResDataBase {

    private List<DeviceGroup> rows;

    private int total;

    public List<DeviceGroup> getRows() {
        return rows;
    }

    public void setRows(List<DeviceGroup> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
