/*
 * Request and result codes that pair a scan launch with its returned result.
 */
package com.iot.potelectric.constant;

public interface NbRequestCode {
    //请求码
    int SCAN_REQUEST_CODE = 1000;
    //结果返回码
    int SCAN_RESULT_CODE = 2000;

}
