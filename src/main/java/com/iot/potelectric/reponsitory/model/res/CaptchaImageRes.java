/*
 * Response on top of ResDataBase that carries a captcha image string, its uuid, and whether
 * captcha is enabled.
 */
package com.iot.potelectric.reponsitory.model.res;

public class CaptchaImageRes extends ResDataBase {

    /**
     * Primitive boolean, so it reads false when the response never set it.
     */
    boolean captchaEnabled;

    String img;

    String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isCaptchaEnabled() {
        return captchaEnabled;
    }

    public void setCaptchaEnabled(boolean captchaEnabled) {
        this.captchaEnabled = captchaEnabled;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
