/*
 * Generic paged reply that declares code and msg itself, as ResDataBase does, instead of
 * inheriting them, so it is not a ResDataBase.
 */
package com.iot.potelectric.reponsitory.model.res;

import java.util.List;

/**
 * 分页列表返回: {code, msg, rows, total}
 */
public class ResPageData<T> {
    private int code;
    private String msg;
    private List<T> rows;
    /**
     * code and total are primitive ints and read 0 when absent.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
