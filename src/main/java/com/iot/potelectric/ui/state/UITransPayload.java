package com.iot.potelectric.ui.state;

/**
 * Passed between screens as JSON: type "create"/"update", id of the item, payload (DeviceShort JSON).
 */
public class UITransPayload {
    private String type;
    private Long id;
    private String payload;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
