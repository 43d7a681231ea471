package com.iot.potelectric.constant;

/**
 * description 通用ToastTip文案
 *
 */

public interface ToastTipMsg {
    /**
     * description 用户名不能为空
     */
    String LOGIN_USERNAME_TIP = "请输入手机号";

    /**
     * description 密码不能为空
     */
    String LOGIN_PASSWORD_TIP = "请输入用户密码";

    /**
     * description 确认密码不能为空
     */
    String LOGIN_CONFIRM_PASSWORD_EMPTY_TIP = "确认密码不能空";

    /**
     * description 密码不一致
     */
    String LOGIN_PASSWORD_NOT_EQUAL_TIP = "密码和确认密码不一致";
    /**
     * description 验证码不能为空
     */
    String LOGIN_SMS_CODE_EMPTY_TIP = "验证码不能空";
    /**
     * description 请先获取验证码
     */
    String SMS_CODE_TIP = "请先获取验证码";

    /**
     * description 注册同意协议
     */
    String REGISTER_AGREE_PROTOCOL_TIP = "请阅读并同意《隐私协议》";

    /**
     * description 网络异常
     */
    String NETWORK_EXCEPTION_TIP = "网络异常";

    /**
     * description 服务器异常
     */
    String SERVER_EXCEPTION_TIP = "服务器异常";

    /**
     * description 设备ID不能为空
     */
    String DECICE_ID_EMPTY_TIP = "请输入设备ID";

    /**
     * description 设备Key不能为空
     */
    String DECICE_KEY_EMPTY_TIP = "请输入设备Key";
}
