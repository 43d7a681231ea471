package com.iot.potelectric.reponsitory.model.res;

/**
 * 查询历史日志
 */
public class ResDeviceLogHistory {
}
