package com.iot.potelectric.reponsitory.model.req;

/**
 * 分页信息
 */
public class PageBase {
}
