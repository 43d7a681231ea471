/*
 * Paged alert log reply holding the code and msg from ResDataBase, one page of AlertLogModel rows
 * and the total count.
 */
package com.iot.potelectric.reponsitory.model.res;

import java.util.List;

/**
 * 报警记录分页列表
 */
public class ResAlertLog extends ResDataBase {

    private List<AlertLogModel> rows;

    private int total;

    public List<AlertLogModel> getRows() {
        return rows;
    }

    public void setRows(List<AlertLogModel> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
