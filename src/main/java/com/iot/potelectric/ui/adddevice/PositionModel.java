/*
 * Plain holder for a place picked on the map: an address string plus latitude and longitude as
 * doubles, each read and written only through its getter and setter.
 */
package com.iot.potelectric.ui.adddevice;

/**
 * 地图上选择的位置
 */
public class PositionModel {

    private String addr;

    /**
     * Left at 0.0 until setLatitude is called, as is longitude, so an unset position reads as 0,
     * 0.
     */
    private double latitude;

    private double longitude;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
