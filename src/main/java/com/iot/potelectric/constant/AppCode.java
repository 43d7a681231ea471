package com.iot.potelectric.constant;

/**
 * APPcode
 *
 */
public interface AppCode {
    /**
     * description 微信APPID
     */
    String WeChatAppID = "YOUR_WECHAT_APP_ID";

    /**
     * description 微信密钥
     */
    String WeChat_APP_SECRET = "YOUR_WECHAT_APP_SECRET";


}
