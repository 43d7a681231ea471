/*
 * Register response that adds no members to ResDataBase.
 */
package com.iot.potelectric.reponsitory.model.res;

public class ResRegister  extends ResDataBase {
}
