/*
 * Loads a device's role list and a user's share list for a device, and adds, removes and transfers
 * device users through the /prod-api/iot paths. Reads call get with a string map and put any
 * device id in the path or the map. Writes serialize the request model to JSON. Every response is
 * parsed with a TypeReference into a ResBase wrapper and passed to the DataCallback. addDeviceUser
 * and deleteDeviceUser use one path and one request type and differ only in the HTTP verb, post
 * versus delete. The failure handlers are empty, so nothing reaches the callback on an
 * IOException.
 */
package com.iot.potelectric.reponsitory.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.iot.potelectric.reponsitory.model.RoleModel;
import com.iot.potelectric.reponsitory.model.req.ReqAddDeviceUser;
import com.iot.potelectric.reponsitory.model.req.ReqTransferDeviceUser;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResDeviceShare;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareResponsitory {
    public void get(long deviceId, final DataCallback<ResBase<List<RoleModel>>> dataCallback){
        Map<String, String> map = new HashMap<>();

        // deviceId goes into the path as a decimal number, for example 42 gives
        // /prod-api/iot/deviceUser/role/roleList/42; the map stays empty.
        String url="/prod-api/iot/deviceUser/role/roleList/"+deviceId;
        HttpHelper.getInstance().get(url, map, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<List<RoleModel>>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void getSharelist(long userId,long deviceId, final DataCallback<ResBase<ResDeviceShare>> dataCallback){
        Map<String, String> map = new HashMap<>();
        // Both ids go into the map as decimal strings, for example userId 5 and deviceId 42 give
        // entries userId=5 and deviceId=42. A HashMap keeps no insertion order, so the order of
        // these puts does not matter.
        map.put("deviceId",String.valueOf(deviceId));
        map.put("userId",String.valueOf(userId));
        String url="/prod-api/iot/deviceUser/shareList";
        HttpHelper.getInstance().get(url, map, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<ResDeviceShare>>() {
                });
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void addDeviceUser(ReqAddDeviceUser req,final DataCallback<ResBase<String>> dataCallback){
        String url="/prod-api/iot/share";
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
    public void deleteDeviceUser(ReqAddDeviceUser req,final DataCallback<ResBase<String>> dataCallback){
        String url="/prod-api/iot/share";
        String body = JSON.toJSONString(req);
        // delete is called with a JSON body on the same path and with the same ReqAddDeviceUser
        // type as addDeviceUser.
        HttpHelper.getInstance().delete(url, body, new RequestListener() {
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
    public void transferDeviceUser(ReqTransferDeviceUser req,final DataCallback<ResBase<String>> dataCallback){
        // Posts the ReqTransferDeviceUser JSON and expects a String payload.
        String url="/prod-api/iot/deviceUser/transfer";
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
