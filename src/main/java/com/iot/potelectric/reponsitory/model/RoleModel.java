package com.iot.potelectric.reponsitory.model;

/**
 * 分享角色. id is a primitive long so it compares by value with a Long.
 */
public class RoleModel {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
