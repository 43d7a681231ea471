/*
 * Alert log query with free-text search, status and serial number filters, and a date type with
 * begin and end times under bracket-style keys. It also inherits from ReqPageBase. Fields left
 * null are dropped by ModelToMapConverter, so only the filters a caller sets are sent.
 */
package com.iot.potelectric.reponsitory.model.req;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 报警记录的查询. The bracket keys are written already URL-encoded,
 * because HttpHelper does not encode query strings.
 */
public class ReqAlertLog extends ReqPageBase {

    private String searchValue;

    /**
     * A boxed Long, so leaving it null sends no status filter at all.
     */
    private Long status;

    private String serialNumber;

    /**
     * 0 自定义, 1 日, 2 周, 3 月
     */
    @JSONField(name = "params%5BdateType%5D")
    private Long params5BdateType5D;

    /**
     * The key is the literal text params%5BbeginTime%5D, which percent-decodes to
     * params[beginTime]. The key comes from the annotation, not from the field or getter name.
     */
    @JSONField(name = "params%5BbeginTime%5D")
    private String params5BbeginTime5D;

    /**
     * Begin and end are free strings; nothing here checks their format or that begin is before
     * end.
     */
    @JSONField(name = "params%5BendTime%5D")
    private String params5BendTime5D;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Long getParams5BdateType5D() {
        return params5BdateType5D;
    }

    /**
     * For example, setParams5BdateType5D(2L) yields the map entry params%5BdateType%5D to "2"
     * after ModelToMapConverter.
     */
    public void setParams5BdateType5D(Long params5BdateType5D) {
        this.params5BdateType5D = params5BdateType5D;
    }

    public String getParams5BbeginTime5D() {
        return params5BbeginTime5D;
    }

    public void setParams5BbeginTime5D(String params5BbeginTime5D) {
        this.params5BbeginTime5D = params5BbeginTime5D;
    }

    public String getParams5BendTime5D() {
        return params5BendTime5D;
    }

    public void setParams5BendTime5D(String params5BendTime5D) {
        this.params5BendTime5D = params5BendTime5D;
    }
}
