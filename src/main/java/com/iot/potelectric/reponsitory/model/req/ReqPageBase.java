package com.iot.potelectric.reponsitory.model.req;

/**
 * 分页信息. Boxed, so an unset value is left out of the query.
 */
public class ReqPageBase {

    private Integer pageNum;

    private Integer pageSize;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
