/*
 * Summary counts of devices, online devices, products and alerts, together with a list of Annular
 * entries.
 */
package com.iot.potelectric.reponsitory.model.res;

import java.util.ArrayList;
import java.util.List;

public class ResOverview {

    /**
     * Boxed Long, so each count reads null, not 0, until it is set.
     */
    Long deviceCount;

    Long deviceOnlineCount;

    Long productCount;

    Long alertCount;

    /**
     * Despite its name this is a List, created empty, so getAnnularMap returns non-null unless
     * setAnnularMap was given null, and callers can add to the returned list directly.
     */
    List<Annular> annularMap=new ArrayList<>();

    public Long getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(Long deviceCount) {
        this.deviceCount = deviceCount;
    }

    public Long getDeviceOnlineCount() {
        return deviceOnlineCount;
    }

    public void setDeviceOnlineCount(Long deviceOnlineCount) {
        this.deviceOnlineCount = deviceOnlineCount;
    }

    public Long getProductCount() {
        return productCount;
    }

    public void setProductCount(Long productCount) {
        this.productCount = productCount;
    }

    public Long getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(Long alertCount) {
        this.alertCount = alertCount;
    }

    public List<Annular> getAnnularMap() {
        return annularMap;
    }

    public void setAnnularMap(List<Annular> annularMap) {
        this.annularMap = annularMap;
    }
}
