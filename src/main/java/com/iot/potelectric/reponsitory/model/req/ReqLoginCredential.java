/*
 * Wraps a single uuid string for a login-credential request, null until set.
 */
package com.iot.potelectric.reponsitory.model.req;

public class ReqLoginCredential {

    String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
