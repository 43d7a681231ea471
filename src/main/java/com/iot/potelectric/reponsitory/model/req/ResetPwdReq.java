/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.iot.potelectric.reponsitory.model.req;

public class ResetPwdReq {
}
