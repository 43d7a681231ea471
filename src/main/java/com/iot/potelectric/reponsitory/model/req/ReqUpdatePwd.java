/*
 * Password change request holder; srcType records where the change came from and can be compared
 * against Login_Type, while the other fields are plain strings.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 修改密码的请求
 */
public class ReqUpdatePwd {

    /**
     * 登录页忘记密码
     */
    public static final int Login_Type = 1;

    /**
     * 修改来源
     */
    private Integer srcType;

    private String phone;

    private String password;

    /**
     * 短信验证码
     */
    private String phoneCode;

    /**
     * srcType is an Integer and can be null, so comparing it to the int Login_Type with == unboxes
     * it and throws NullPointerException when null.
     */
    public Integer getSrcType() {
        return srcType;
    }

    public void setSrcType(Integer srcType) {
        this.srcType = srcType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
