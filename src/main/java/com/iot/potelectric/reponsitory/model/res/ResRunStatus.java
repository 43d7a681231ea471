/*
 * Running state of a device: signal strength, a shadow flag, its ThingsModel list, coordinates and
 * network address.
 */
package com.iot.potelectric.reponsitory.model.res;

import com.iot.potelectric.reponsitory.model.ThingsModel;

import java.util.List;

/**
 * 设备运行状态
 */
public class ResRunStatus {
    /**
     * rssi is a primitive long, so it reads 0 when unset; latitude and longitude are boxed and
     * stay null instead.
     */
    private long rssi;
    private Boolean isShadow;
    private List<ThingsModel> thingsModels;
    private Double latitude;
    private Double longitude;
    private String networkAddress;

    public long getRssi() {
        return rssi;
    }

    public void setRssi(long rssi) {
        this.rssi = rssi;
    }

    /**
     * Returns a Boolean that is null until set, so using it directly in a condition unboxes it and
     * throws NullPointerException.
     */
    public Boolean getIsShadow() {
        return isShadow;
    }

    public void setIsShadow(Boolean isShadow) {
        this.isShadow = isShadow;
    }

    public List<ThingsModel> getThingsModels() {
        return thingsModels;
    }

    public void setThingsModels(List<ThingsModel> thingsModels) {
        this.thingsModels = thingsModels;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getNetworkAddress() {
        return networkAddress;
    }

    public void setNetworkAddress(String networkAddress) {
        this.networkAddress = networkAddress;
    }
}
