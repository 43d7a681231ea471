/*
 * Reads and writes a device's notification settings, loads the iot_alert_level dictionary and
 * posts a ReqSubscribe to the WeChat subscribe path, each through one HttpHelper call whose
 * response fastjson parses into a ResBase wrapper. Reads use get with an empty HashMap and put any
 * id in the path. Writes send a JSON body, with add using post and update using put on the same
 * path. Every onFailed is empty, so the callback runs only after a response is parsed.
 */
package com.iot.potelectric.reponsitory.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.iot.potelectric.reponsitory.model.AlertLevel;
import com.iot.potelectric.reponsitory.model.req.ReqSubscribe;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResNotifySet;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class NotifySetResponsitory {
    public void get(long deviceId, final DataCallback<ResBase<ResNotifySet>> dataCallback){
        HashMap<String, String> map = new HashMap<>();

        // deviceId is concatenated as a decimal long, for example 17 gives
        // /prod-api/iot/notifySet/17; the map built above gets no entries.
        String url="/prod-api/iot/notifySet/"+deviceId;
        HttpHelper.getInstance().get(url, map, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<ResNotifySet>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    /**
     * The response model ResNotifySet doubles as the request body, so a value read by get can be
     * edited and passed back to add or update.
     */
    public void add(ResNotifySet req,final DataCallback<ResBase<String>> dataCallback){
        String url="/prod-api/iot/notifySet";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    /**
     * Same path and body as add; only the verb changes, put instead of post.
     */
    public void update(ResNotifySet req,final DataCallback<ResBase<String>> dataCallback){
        String url="/prod-api/iot/notifySet";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().put(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void getIotAlertLevel(final DataCallback<ResBase<List<AlertLevel>>> dataCallback){
        HashMap<String, String> map = new HashMap<>();

        // The dictionary type is fixed in the path, so the method takes no arguments; the payload
        // is parsed as a list of AlertLevel.
        String url="/prod-api/system/dict/data/type/iot_alert_level";
        HttpHelper.getInstance().get(url, map, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<List<AlertLevel>>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void getSubscribe(ReqSubscribe req,final DataCallback<ResBase<String>> dataCallback){
        // Posts the ReqSubscribe JSON and expects a String payload.
        String url="/prod-api/wechat/getSubscribe";
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(url, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
}
