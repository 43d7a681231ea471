/*
 * Wraps the backend's device endpoints as asynchronous calls. Each method turns its input into a
 * query map for GET, a JSON body string for POST and PUT, or an id in the path for GET and DELETE,
 * then sends it through the HttpHelper singleton with an anonymous RequestListener. In onSuccess
 * the reply body is parsed with fastjson into the typed response and handed to dataCallback.fun.
 * The class keeps no state between calls, so methods can be called in any order. dataCallback is
 * reached only from onSuccess; onFailed takes no action, so a failed request leaves the callback
 * uncalled.
 */
package com.iot.potelectric.reponsitory.api;

import android.util.ArrayMap;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.iot.potelectric.reponsitory.model.DeviceDetail;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.BindDeviceReq;
import com.iot.potelectric.reponsitory.model.req.DeviceReq;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceActive;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceDetail;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceEditExpand;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceRelateUser;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceRunLog;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceSort;
import com.iot.potelectric.reponsitory.model.req.ReqServiceInvoke;
import com.iot.potelectric.reponsitory.model.res.DeviceRes;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.reponsitory.model.res.ResDeviceMonitorModel;
import com.iot.potelectric.reponsitory.model.res.ResDeviceShort;
import com.iot.potelectric.reponsitory.model.res.ResOverview;
import com.iot.potelectric.reponsitory.model.res.ResRunStatus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备相关api，如获取设备列表，删除设备等
 */
public class DeviceResponsitory {

    //设备列表
    public void getShortList(DeviceShort reqPage,DataCallback<ResDeviceShort> dataCallback){
        // Round-trips the request bean through fastjson into a JSONObject, which is a map from
        // field name to value, so it can be passed as query parameters; fastjson omits null fields
        // by default, so only fields set on reqPage end up in the query.
        JSONObject params = JSON.parseObject(JSON.toJSONString(reqPage));
        HttpHelper.getInstance().get("/prod-api/iot/device/shortList", (Map) params, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                // The anonymous TypeReference subclass carries the full target type to fastjson;
                // for generic targets such as ResBase<DeviceRes> further down, this lets the
                // nested data be parsed into its declared type rather than a plain JSONObject.
                ResDeviceShort res = JSON.parseObject(body, new TypeReference<ResDeviceShort>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    public void QueryDevicesApp(DeviceReq req, DataCallback<ResBase<DeviceRes>> dataCallback){
       // The POST calls serialize the whole request to a JSON string and send it as the body, not
       // as query parameters.
       String params = JSON.toJSONString(req);
        // This path and the one in AddDevicesApp have no /prod-api prefix, unlike the other
        // endpoints in this class; they are the same strings as the BindDevice and QueryDevicesApp
        // constants declared further down.
        HttpHelper.getInstance().post("/api/Devices/QueryDevicesApp",params , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<DeviceRes> res = JSON.parseObject(body, new TypeReference<ResBase<DeviceRes>>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    public void AddDevicesApp(BindDeviceReq req, DataCallback<ResBase<String>> dataCallback){
        String params = JSON.toJSONString(req);
        // The request goes to the BindDevice endpoint with a BindDeviceReq body, and the reply is
        // read as ResBase<String>.
        HttpHelper.getInstance().post("/api/Devices/BindDevice",params , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<String> res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    //设备运行状态
    public void getDeviceRunningStatusUrl(ReqDeviceDetail deviceDetail,DataCallback<ResBase<ResRunStatus>> dataCallback){
        JSONObject params = JSON.parseObject(JSON.toJSONString(deviceDetail));
        HttpHelper.getInstance().get("/prod-api/iot/device/runningStatus", (Map) params, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                try{
                    // IgnoreNotMatch tells fastjson to skip JSON fields that don't match the
                    // target type rather than fail on them; a parse error that still occurs lands
                    // in the catch below, and then dataCallback is not called.
                    ResBase<ResRunStatus> res = JSON.parseObject(body, new TypeReference<ResBase<ResRunStatus>>() {},  Feature.IgnoreNotMatch);
                    dataCallback.fun(res);
                }catch(Exception e){
                    e.printStackTrace();
                    Log.e("length = ", e.getMessage());
                    // fillInStackTrace replaces the exception's recorded stack with the current
                    // one, so this second print shows the stack at the catch block rather than
                    // where parsing threw.
                    e.fillInStackTrace().printStackTrace();
                }
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    //设备运行日志查询
    public void getDeviceRunLog(ReqDeviceRunLog log,DataCallback<ResDeviceShort> dataCallback){
        // Uses the same bean-to-query-map conversion as getShortList, and the log list is parsed
        // into ResDeviceShort, the same response type as the device list.
        JSONObject params = JSON.parseObject(JSON.toJSONString(log));
        HttpHelper.getInstance().get("/prod-api/iot/deviceLog/list", (Map) params, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResDeviceShort res = JSON.parseObject(body, new TypeReference<ResDeviceShort>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    //设备激活
    public void deviceActivate(ReqDeviceActive deviceActive ,DataCallback<ResBase<DeviceDetail>> dataCallback){
        // The ReqDeviceActive is posted as a JSON body, and the reply is parsed as a ResBase
        // wrapping a DeviceDetail, the same type that detail returns.
        String params = JSON.toJSONString(deviceActive);
        HttpHelper.getInstance().post("/prod-api/iot/device/activate",params , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<DeviceDetail> res = JSON.parseObject(body, new TypeReference<ResBase<DeviceDetail>>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    // 编辑设备扩展信息
    public void deviceEditExpand(ReqDeviceEditExpand expand ,DataCallback<ResBase<String>> dataCallback){
        String params = JSON.toJSONString(expand);
        HttpHelper.getInstance().post("/prod-api/iot/device/editExpand",params , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<String> res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    //删除设备
    public void IotDeleteDevice(long deviceId,DataCallback<ResDataBase> dataCallback){
        // The body is empty and the device is chosen only by the id in the path, e.g. deviceId 42
        // gives DELETE /prod-api/iot/device/42.
        String params = "";
        HttpHelper.getInstance().delete("/prod-api/iot/device/"+deviceId,params , new RequestListener() {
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

    public void getMonitorByDeviceId(long deviceId,DataCallback<ResBase<ResDeviceMonitorModel>> dataCallback){
        // The query map is built by hand rather than from a bean: deviceId as its decimal string
        // and flag fixed to "1", e.g. deviceId 7 sends deviceId "7" and flag "1".
        Map<String,String> map = new HashMap<>();
        map.put("deviceId",String.valueOf(deviceId));
        map.put("flag",String.valueOf(1));
        HttpHelper.getInstance().get("/prod-api/iot/device/getMonitor",map , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<ResDeviceMonitorModel> res = JSON.parseObject(body, new TypeReference<ResBase<ResDeviceMonitorModel>>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    public void getDeviceLogHistory(String serialNumber,DataCallback<ResBase<ResDeviceMonitorModel>> dataCallback){
        Map<String,String> map = new HashMap<>();
        // String.valueOf on a null serialNumber gives the text "null", so the parameter is still
        // sent rather than left out; the reply is parsed into the same ResDeviceMonitorModel type
        // as getMonitorByDeviceId.
        map.put("serialNumber",String.valueOf(serialNumber));
        HttpHelper.getInstance().get("/prod-api/iot/deviceLog/history",map , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<ResDeviceMonitorModel> res = JSON.parseObject(body, new TypeReference<ResBase<ResDeviceMonitorModel>>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    //调用设备服务
    public void IotServiceInvoke(ReqServiceInvoke reqServiceInvoke, DataCallback<ResBase<String>> dataCallback) {
        String params = JSON.toJSONString(reqServiceInvoke);
        HttpHelper.getInstance().post("/prod-api/iot/runtime/service/invoke",params , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<String> res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    //设备明细
    public void detail(long deviceId, DataCallback<ResBase<DeviceDetail>> dataCallback) {
        // Same path as IotDeleteDevice but sent as a GET with an empty parameter map, so the id in
        // the path is the only input.
        HttpHelper.getInstance().get("/prod-api/iot/device/"+deviceId,new HashMap<>() , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<DeviceDetail> res = JSON.parseObject(body, new TypeReference<ResBase<DeviceDetail>>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    //更新设备地址
    public void DeviceAddr(DeviceDetail req,DataCallback<ResBase<String>> dataCallback){
        String json = JSON.toJSONString(req);
        // The whole DeviceDetail is serialized as the PUT body, so every non-null field of req is
        // sent, not only the address fields.
        HttpHelper.getInstance().put("/prod-api/iot/device",json, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<String> res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    //设备排序
    public void EditDeviceSort(ReqDeviceSort req,DataCallback<ResBase<String>> dataCallback){
        String json = JSON.toJSONString(req);
        // The ReqDeviceSort is posted as a JSON body, and the reply is read as ResBase<String>
        // like the other write calls.
        HttpHelper.getInstance().post("/prod-api/iot/device/sort",json, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<String> res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    //设备概述
    public void getDeviceOverview(DataCallback<ResBase<ResOverview>> dataCallback){
        // An empty ArrayMap is passed, so the request carries no query parameters; ArrayMap here
        // and HashMap in detail both serve only as an empty Map.
        HttpHelper.getInstance().get("/prod-api/iot/device/overview",new ArrayMap<>() , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<ResOverview> res = JSON.parseObject(body, new TypeReference<ResBase<ResOverview>>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }


    /**
     * These hold the same paths that QueryDevicesApp and AddDevicesApp post to, without the
     * /prod-api prefix used elsewhere.
     */
    public static final String BindDevice = "/api/Devices/BindDevice";
    public static final String QueryDevicesApp = "/api/Devices/QueryDevicesApp";


    //用户关联设备
    public void getDeviceAll(DataCallback<ResDeviceShort> dataCallback) {
        // flag=1 is written into the URL string itself while the parameter map stays empty, unlike
        // getMonitorByDeviceId, which puts flag in the map.
        String url = "/prod-api/iot/device/all?flag=1";
        HttpHelper.getInstance().get(url,new ArrayMap<>() , new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResDeviceShort res = JSON.parseObject(body, new TypeReference<ResDeviceShort>() {});
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

    public void deviceRelateUser(ReqDeviceRelateUser req,DataCallback<ResBase<String>> dataCallback){
        String json = JSON.toJSONString(req);
        // The ReqDeviceRelateUser is posted as a JSON body, and the reply is read as
        // ResBase<String>.
        HttpHelper.getInstance().post("/prod-api/iot/device/relateUser",json, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                ResBase<String> res = JSON.parseObject(body, new TypeReference<ResBase<String>>() {});
                dataCallback.fun(res);
            }

            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

}
