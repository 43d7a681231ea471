/*
 * Holds extra descriptive details for one device as mutable properties, each read and written
 * through a plain getter and setter with no validation or derived values.
 */
package com.iot.potelectric.reponsitory.model;

public class DeviceExpand {
    /**
     * The equipment fields (air cooler, capacity, compressor, control box, floor space, supply
     * voltage) are free text, so capacity or voltage keeps whatever units the caller writes in and
     * is not parsed here.
     */
    private String airCooler;
    private String coldStorageCapacity;
    private String compressor;
    /**
     * deviceId is a boxed Long, so it is null until set, and a caller that unboxes it must handle
     * that case first.
     */
    private Long deviceId;
    private String electricControlBox;
    private String floorSpace;
    /**
     * serialNumber is stored as given; no format or uniqueness is enforced here.
     */
    private String serialNumber;
    private String supplyVoltage;

    public String getAirCooler() {
        return airCooler;
    }

    public void setAirCooler(String airCooler) {
        this.airCooler = airCooler;
    }

    public String getColdStorageCapacity() {
        return coldStorageCapacity;
    }

    public void setColdStorageCapacity(String coldStorageCapacity) {
        this.coldStorageCapacity = coldStorageCapacity;
    }

    public String getCompressor() {
        return compressor;
    }

    public void setCompressor(String compressor) {
        this.compressor = compressor;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getElectricControlBox() {
        return electricControlBox;
    }

    public void setElectricControlBox(String electricControlBox) {
        this.electricControlBox = electricControlBox;
    }

    public String getFloorSpace() {
        return floorSpace;
    }

    public void setFloorSpace(String floorSpace) {
        this.floorSpace = floorSpace;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSupplyVoltage() {
        return supplyVoltage;
    }

    public void setSupplyVoltage(String supplyVoltage) {
        this.supplyVoltage = supplyVoltage;
    }
}
