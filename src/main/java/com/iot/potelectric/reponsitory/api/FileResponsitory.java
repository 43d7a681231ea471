/*
 * Uploads one file: uploadImage passes fileName to HttpHelper.uploadFile for the upload endpoint,
 * parses a successful reply with fastjson into ResUploadImage and hands it to dataCallback;
 * onFailed does nothing, so the callback is never called on failure.
 */
package com.iot.potelectric.reponsitory.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.iot.potelectric.reponsitory.model.res.ResUploadImage;

import java.io.IOException;

public class FileResponsitory {
    public void uploadImage(String fileName, DataCallback<ResUploadImage> dataCallback){
        HttpHelper.getInstance().uploadFile("/prod-api/iot/tool/upload", fileName, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResUploadImage res = JSON.parseObject(body, new TypeReference<ResUploadImage>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
}
