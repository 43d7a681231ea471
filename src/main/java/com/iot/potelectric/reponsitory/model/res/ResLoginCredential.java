package com.iot.potelectric.reponsitory.model.res;

/**
 * 登录凭证的返回实体类
 */
public class ResLoginCredential {

}
