/*
 * Fetches the app version config with an empty parameter map and parses the JSON reply into
 * ResBase<ResAppVersion>, then passes it to the caller's DataCallback.
 */
package com.iot.potelectric.reponsitory.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.iot.potelectric.reponsitory.model.res.ResAppVersion;
import com.iot.potelectric.reponsitory.model.res.ResBase;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AppVersionResponsitory {
    public void get(DataCallback<ResBase<ResAppVersion>> dataCallback) {
        String url = APIUrl.AppVersionUrl;
        Map<String, String> params = new HashMap<>();
        HttpHelper.getInstance().get(url, params, new RequestListener() {
            @Override
            public void onSuccess(String url, String responseString) {
                // The anonymous TypeReference subclass keeps the nested generic type, so fastjson
                // builds ResAppVersion rather than a plain map.
                ResBase<ResAppVersion> resBase = JSON.parseObject(responseString, new TypeReference<ResBase<ResAppVersion>>() {
                });

                dataCallback.fun(resBase);

            }

            // On failure dataCallback is not called, so a caller waiting on it gets no reply.
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
}
