package com.iot.potelectric.reponsitory.model;

import com.iot.potelectric.reponsitory.model.res.ResDataBase;

/**
 * 个人信息的返回
 */
public class ResUserProfile extends ResDataBase {
}
