package com.iot.potelectric.constant;

/**
 * 通用Bundle通道Key
 *
 */
public interface BundleConstant {
    /**
     * description 标题的key
     */
    String BUNDLE_TITLE = "title";

    /**
     * description Fragment中Bundle通道的key
     */
    String BUNDLE_DATA = "data";

    /**
     * description 设备详情传递使用的key
     */
    String BUNDLE_DATA_DETAIL = "data_detail";

    /**
     * 群组的Id
     */
    String GROUP_KEY = "group_key";

}
