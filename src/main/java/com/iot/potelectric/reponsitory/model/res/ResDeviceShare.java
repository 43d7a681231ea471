/*
 * Response listing a device's shares as a count plus a list of DeviceShare entries.
 */
package com.iot.potelectric.reponsitory.model.res;

import com.iot.potelectric.reponsitory.model.DeviceShare;

import java.util.List;

/**
 * 设备共享分享列表
 */
public class ResDeviceShare {

    /**
     * 分享的个数
     */
    private long shareCount;

    /**
     * 分享信息列表
     */
    private List<DeviceShare> shareList;

    /**
     * The count is stored apart from the list, and nothing here ties it to shareList.size(), so
     * callers must set both.
     */
    public long getShareCount() {
        return shareCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public List<DeviceShare> getShareList() {
        return shareList;
    }

    public void setShareList(List<DeviceShare> shareList) {
        this.shareList = shareList;
    }
}
