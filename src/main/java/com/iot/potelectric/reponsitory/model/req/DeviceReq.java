/*
 * Adds no members of its own and only reuses what QueryReq declares, under a new type name.
 */
package com.iot.potelectric.reponsitory.model.req;

public class DeviceReq extends QueryReq {

}
