/*
 * Request and result codes passed between activities for startActivityForResult.
 */
package com.iot.potelectric.ui;

// 目标请求和结果常量值
public interface ResultCode {

    int REQUEST_GROUP_CODE = 1000;


    int GROUP_DELETE_BACK_CODE = 2000;

    int REQUEST_MAP_CODE = 1001;

    int RESULT_MAP_BACK_CODE = 2000;
}
