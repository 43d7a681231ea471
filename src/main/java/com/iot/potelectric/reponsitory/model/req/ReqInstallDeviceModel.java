/*
 * Holds a single package-private deviceName field and declares no accessors or other members.
 */
package com.iot.potelectric.reponsitory.model.req;

public class ReqInstallDeviceModel {

    String deviceName;

}
