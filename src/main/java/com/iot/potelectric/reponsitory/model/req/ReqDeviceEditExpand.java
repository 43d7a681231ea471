/*
 * Request that submits a device's install details: identity, name, network address, image,
 * coordinates and the nested DeviceExpand. All fields start null, and fastjson omits nulls by
 * default, so only the fields set are sent.
 */
package com.iot.potelectric.reponsitory.model.req;

import com.iot.potelectric.reponsitory.model.DeviceExpand;

/**
 * 提交设备安装信息
 */
public class ReqDeviceEditExpand {

    /**
     * deviceId and serialNumber both identify the device, and nothing here checks that they agree.
     */
    private Long deviceId;

    private String serialNumber;

    private String deviceName;

    private String networkAddress;

    private String imgUrl;

    /**
     * latitude and longitude are Strings here but Doubles in DeviceShort, so values must be
     * converted when copying between the two.
     */
    private String latitude;

    private String longitude;

    /**
     * The same type as DeviceDetail.getDeviceExpand, so a loaded value can be reused. It is the
     * same object, not a copy.
     */
    private DeviceExpand deviceExpand;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getNetworkAddress() {
        return networkAddress;
    }

    public void setNetworkAddress(String networkAddress) {
        this.networkAddress = networkAddress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public DeviceExpand getDeviceExpand() {
        return deviceExpand;
    }

    public void setDeviceExpand(DeviceExpand deviceExpand) {
        this.deviceExpand = deviceExpand;
    }
}
