/*
 * App version reply with a version string and the apk download address, both null until set; no
 * version comparison is done here.
 */
package com.iot.potelectric.reponsitory.model.res;

/**
 * App 版本信息
 */
public class ResAppVersion {

    private String version;

    /**
     * apk 下载地址
     */
    private String downloadURL;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
