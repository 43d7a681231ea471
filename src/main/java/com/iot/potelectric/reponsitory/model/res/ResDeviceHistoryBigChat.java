package com.iot.potelectric.reponsitory.model.res;

/**
 * 查询历史参数的表格类型数据
 */
public class ResDeviceHistoryBigChat {


}
