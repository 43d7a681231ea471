/*
 * Upload reply carrying the code and msg of ResDataBase plus the url of the stored image.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * 上传图片的返回
 */
public class ResUploadImage extends ResDataBase {

    /**
     * 上传后的图片地址 (relative to /prod-api)
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
