/*
 * One push contact with name, phone and email, a UI check flag, and a uuid.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 推送联系人
 */
public class Contact {
    private String name;
    private String phone;
    private String email;
    /**
     * Starts false, not null, so unboxing getIfChecked is safe unless null is set explicitly.
     */
    private Boolean ifChecked = false;
    /**
     * No equals or hashCode is defined, so collections compare contacts by object identity, not by
     * uuid or phone.
     */
    private String uuid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getIfChecked() {
        return ifChecked;
    }

    public void setIfChecked(Boolean ifChecked) {
        this.ifChecked = ifChecked;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
