/*
 * Describes one parameter as a flat mutable record: identity fields, display and behaviour flags,
 * a ParamDatatype giving its value shape, and the current value with its ts. It has the same
 * fields and types as ThingsModel except that datatype is a ParamDatatype, and ThingsModelDatatype
 * lists Param objects in its params field, so a Param can sit nested under a ThingsModel.
 * Accessors only store and return fields, so keeping the value consistent with the datatype is up
 * to callers.
 */
package com.iot.potelectric.reponsitory.model;

public class Param {
    /**
     * datatype is null until set, so code reading its limits or enum entries must check it first.
     */
    private ParamDatatype datatype;
    private String id;
    /**
     * The is* flags are plain longs that default to 0 on a new instance; no range check is
     * applied, so any long passed to a setter is kept as is.
     */
    private long isChart;
    private long isHistory;
    private long isMonitor;
    private long isReadonly;
    private long isSharePerm;
    private long isShortView;
    private String name;
    /**
     * order defaults to 0; nothing here sorts by it or keeps it unique.
     */
    private long order;
    private String regId;
    private String shadow;
    private String slaveId;
    private String ts;
    private long type;
    /**
     * value stays a string whatever the datatype's type says, so conversion and checks against min
     * and max happen outside this class.
     */
    private String value;

    public ParamDatatype getDatatype() {
        return datatype;
    }

    public void setDatatype(ParamDatatype datatype) {
        this.datatype = datatype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getIsChart() {
        return isChart;
    }

    public void setIsChart(long isChart) {
        this.isChart = isChart;
    }

    public long getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(long isHistory) {
        this.isHistory = isHistory;
    }

    public long getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(long isMonitor) {
        this.isMonitor = isMonitor;
    }

    public long getIsReadonly() {
        return isReadonly;
    }

    public void setIsReadonly(long isReadonly) {
        this.isReadonly = isReadonly;
    }

    public long getIsSharePerm() {
        return isSharePerm;
    }

    public void setIsSharePerm(long isSharePerm) {
        this.isSharePerm = isSharePerm;
    }

    public long getIsShortView() {
        return isShortView;
    }

    public void setIsShortView(long isShortView) {
        this.isShortView = isShortView;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public String getShadow() {
        return shadow;
    }

    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getSlaveId() {
        return slaveId;
    }

    public void setSlaveId(String slaveId) {
        this.slaveId = slaveId;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
