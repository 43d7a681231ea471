/*
 * Wraps the device-group endpoints: listing, creating, updating and deleting groups, and updating
 * a device's group assignments. Each method converts its input with fastjson into a query map for
 * the GET list, a JSON body for POST and PUT, or an id in the path for DELETE, and sends it
 * through the HttpHelper singleton. In onSuccess the reply is parsed into ResGroup or ResDataBase
 * before dataCallback.fun is called. No state is kept between calls, and dataCallback is reached
 * only from onSuccess.
 */
package com.iot.potelectric.reponsitory.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.iot.potelectric.reponsitory.model.DeviceGroup;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceBindGroup;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.reponsitory.model.res.ResGroup;

import java.io.IOException;
import java.util.Map;

public class GroupResponsitory {

    public void getGroupList(DeviceGroup deviceGroup, DataCallback<ResGroup> dataCallback){
        // The same DeviceGroup bean is the filter here and the body in addGroup and updateGroup;
        // converting it to a JSONObject gives a field-to-value map, and fastjson's default
        // omission of null fields keeps unset fields out of the query.
        JSONObject params = JSON.parseObject(JSON.toJSONString(deviceGroup));
        HttpHelper.getInstance().get("/prod-api/iot/group/list", (Map) params, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResGroup res = JSON.parseObject(body, new TypeReference<ResGroup>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    public void addGroup(DeviceGroup deviceGroup, DataCallback<ResDataBase> dataCallback){
        String params = JSON.toJSONString(deviceGroup);
        // Creating and updating share the /prod-api/iot/group path and differ only in method: POST
        // here, PUT in updateGroup.
        HttpHelper.getInstance().post("/prod-api/iot/group", params, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResDataBase res = JSON.parseObject(body, new TypeReference<ResDataBase>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    public void updateGroup(DeviceGroup deviceGroup, DataCallback<ResDataBase> dataCallback){
        String params = JSON.toJSONString(deviceGroup);
        HttpHelper.getInstance().put("/prod-api/iot/group", params, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResDataBase res = JSON.parseObject(body, new TypeReference<ResDataBase>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    public void deleteGroup(long groupId, DataCallback<ResDataBase> dataCallback){
        String params = "";
        // The body is empty, so groupId alone selects the group, e.g. groupId 5 gives DELETE
        // /prod-api/iot/group/5.
        HttpHelper.getInstance().delete("/prod-api/iot/group/"+groupId, params, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResDataBase res = JSON.parseObject(body, new TypeReference<ResDataBase>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    public void updateDeviceGroups(ReqDeviceBindGroup req,DataCallback<ResDataBase> dataCallback){
        String params = JSON.toJSONString(req);
        // The ReqDeviceBindGroup is sent as a JSON body in a PUT to its own path, and the reply is
        // read as the plain ResDataBase, like the other group write calls.
        HttpHelper.getInstance().put("/prod-api/iot/group/updateDeviceGroups",params,new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResDataBase res = JSON.parseObject(body, new TypeReference<ResDataBase>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
}
