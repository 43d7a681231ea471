/*
 * Wraps the log, alert and device-history endpoints on top of HttpHelper. GET methods turn a
 * request object into query parameters by round-tripping it through fastjson into a map. POST and
 * PUT methods send that object as a JSON body. Each onSuccess parses the raw reply on the main
 * thread into the expected envelope and passes it to the DataCallback. Error handling differs by
 * method: listAlertLog reports a bad parse as null, the history and alert-type readers print it
 * and stay silent, and the rest let the exception propagate.
 */
package com.iot.potelectric.reponsitory.api;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.iot.potelectric.model.ChatTableDataItem;
import com.iot.potelectric.reponsitory.model.AlertHandleModel;
import com.iot.potelectric.reponsitory.model.AlertType;
import com.iot.potelectric.reponsitory.model.req.ReqAlertLog;
import com.iot.potelectric.reponsitory.model.req.ReqAlertType;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceHistoryBigChart;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceHistoryMonitor;
import com.iot.potelectric.reponsitory.model.req.ReqLogList;
import com.iot.potelectric.reponsitory.model.req.ReqOperLog;
import com.iot.potelectric.reponsitory.model.res.AlertLogModel;
import com.iot.potelectric.reponsitory.model.res.BigChatData;
import com.iot.potelectric.reponsitory.model.res.ChatLine;
import com.iot.potelectric.reponsitory.model.res.EventLog;
import com.iot.potelectric.reponsitory.model.res.ResAlertLog;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResDeviceLog;
import com.iot.potelectric.reponsitory.model.res.ResDeviceShort;
import com.iot.potelectric.reponsitory.model.res.ResPageData;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogResponsitory {

    public void getOperLog(ReqOperLog req, DataCallback<ResDeviceShort> dataCallback) {
        String paramsStr = JSON.toJSONString(req);
        // Non-null fields of the request become query parameters; fields fastjson skips as null
        // never appear in the URL.
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        HttpHelper.getInstance().get("/prod-api/monitor/operlog/list", (Map) jsonObject, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                // The reply is read as ResDeviceShort rather than a ResPageData as in the other
                // list calls. A mismatched body throws here on the main thread, uncaught.
                ResDeviceShort resDataBase = JSON.parseObject(res, new TypeReference<ResDeviceShort>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void getLogList(ReqLogList req, DataCallback<ResPageData<ResDeviceLog>> dataCallback) {
        String paramsStr = JSON.toJSONString(req);
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        // Same query round trip as getOperLog, aimed at the device log list and read as a page of
        // ResDeviceLog.
        HttpHelper.getInstance().get("/prod-api/iot/log/list", (Map) jsonObject, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResPageData<ResDeviceLog> resDataBase = JSON.parseObject(res, new TypeReference<ResPageData<ResDeviceLog>>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void getEventLogList(ReqLogList req, DataCallback<ResPageData<EventLog>> dataCallback) {
        String paramsStr = JSON.toJSONString(req);
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        // Same shape as getLogList, taking the same ReqLogList, but against the event list and
        // read as a page of EventLog.
        HttpHelper.getInstance().get("/prod-api/iot/event/list", (Map) jsonObject, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResPageData<EventLog> resDataBase = JSON.parseObject(res, new TypeReference<ResPageData<EventLog>>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void listAlertLog(ReqAlertLog logList, DataCallback<ResAlertLog> dataCallback) {
        String paramsStr = JSON.toJSONString(logList);
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        // Unlike the other list calls, a failed parse still reaches the caller, as null.
        HttpHelper.getInstance().get("/prod-api/iot/alertLog/alertHandleList", (Map) jsonObject, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                // A reply that does not fit ResAlertLog is caught and printed here. dataCallback
                // then receives null.
                try {
                    ResAlertLog resBase = JSON.parseObject(res, new TypeReference<ResAlertLog>() {});
                    dataCallback.fun(resBase);
                } catch (Exception e) {
                    // 处理异常
                    e.printStackTrace();
                    dataCallback.fun(null);
                }
            }

            @Override
            public void onFailed(String url, IOException e) {
                // 处理失败的情况
                e.printStackTrace();
            }
        });
    }

    public void get(long alertId, DataCallback<ResBase<AlertLogModel>> dataCallback) {
        // The empty map adds no query string; the alert id is carried in the path only.
        Map<String, String> paramsMap = new HashMap<>();
        String url = "/prod-api/iot/alertLog/" + alertId;
        HttpHelper.getInstance().get(url, paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                // This url parameter shadows the local one; both hold the same path, since
                // HttpHelper hands back the path it was given.
                ResBase<AlertLogModel> resDataBase = JSON.parseObject(res, new TypeReference<ResBase<AlertLogModel>>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void update(AlertLogModel alertLogModel, DataCallback<ResBase<String>> dataCallback) {
        String paramsStr = JSON.toJSONString(alertLogModel);
        // PUT of the edited alert log as a JSON body; the reply is read with a String data field.
        HttpHelper.getInstance().put("/prod-api/iot/alertLog", paramsStr, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResBase<String> resDataBase = JSON.parseObject(res, new TypeReference<ResBase<String>>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void getDeviceHistoryMonitorList(ReqDeviceHistoryMonitor req, DataCallback<ResBase<List<ChatTableDataItem>>> dataCallback) {
        String paramsStr = JSON.toJSONString(req);
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        HttpHelper.getInstance().get("/prod-api/iot/device/deviceHistoryMonitor", (Map) jsonObject, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                try{
                    ResBase<List<ChatTableDataItem>> resDataBase = JSON.parseObject(res, new TypeReference<ResBase<List<ChatTableDataItem>>>() {});
                    // Parse errors are printed and swallowed. Unlike listAlertLog, dataCallback is
                    // not called with null, so the caller gets no reply at all.
                    dataCallback.fun(resDataBase);
                } catch (Exception e) {
                    // 处理异常
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String url, IOException e) {
                // 处理失败的情况
                e.printStackTrace();
            }
        });
    }

    public void getDeviceHistoryChartData(ReqDeviceHistoryMonitor req, DataCallback<ResBase<List<ChatLine>>> dataCallback) {
        String paramsStr = JSON.toJSONString(req);
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        HttpHelper.getInstance().get("/prod-api/iot/device/deviceHistoryChartData", (Map) jsonObject, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                try {
                    // Same query and error handling as getDeviceHistoryMonitorList, but read as a
                    // list of ChatLine series.
                    ResBase<List<ChatLine>> resDataBase = JSON.parseObject(res, new TypeReference<ResBase<List<ChatLine>>>() {});
                    dataCallback.fun(resDataBase);
                } catch (Exception e) {
                    // 处理异常
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String url, IOException e) {
                // 处理失败的情况
                e.printStackTrace();
            }
        });
    }

    public void getAlertType(ReqAlertType req, DataCallback<ResBase<List<AlertType>>> dataCallback) {
        String paramsStr = JSON.toJSONString(req);
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        HttpHelper.getInstance().get("/prod-api/iot/model/alert/getType", (Map) jsonObject, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                try {
                    // A body that fails to parse as a list of AlertType is printed and dropped,
                    // leaving dataCallback uncalled.
                    ResBase<List<AlertType>> resData = JSON.parseObject(res, new TypeReference<ResBase<List<AlertType>>>() {});
                    dataCallback.fun(resData);
                } catch (Exception e) {
                    // 处理异常
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String url, IOException e) {
                // 处理失败的情况
                e.printStackTrace();
            }
        });
    }

    public void doHandleAll(AlertHandleModel req, DataCallback<ResBase<String>> dataCallback) {
        String paramsStr = JSON.toJSONString(req);
        // Sends the whole AlertHandleModel as a JSON POST body rather than as query parameters.
        HttpHelper.getInstance().post("/prod-api/iot/alertLog/doHandleAll", paramsStr, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResBase<String> resDataBase = JSON.parseObject(res, new TypeReference<ResBase<String>>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void exportHistoryMonitor(ReqDeviceHistoryMonitor req, DataCallback<ResBase<String>> dataCallback) {
        String paramsStr = JSON.toJSONString(req);
        // Unlike the other history readers, this sends the same ReqDeviceHistoryMonitor as a JSON
        // POST body instead of a query. The reply is read with a String data field.
        HttpHelper.getInstance().post("/prod-api/iot/device/historyMonitorExport", paramsStr, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResBase<String> resDataBase = JSON.parseObject(res, new TypeReference<ResBase<String>>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void getDeviceHistoryBigChartData(ReqDeviceHistoryBigChart req, DataCallback<ResBase<List<BigChatData>>> dataCallback) {
        String paramsStr = JSON.toJSONString(req);
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        HttpHelper.getInstance().get("/prod-api/iot/device/deviceHistoryBigChartData", (Map) jsonObject, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                try {
                    // Only this parse passes Feature.IgnoreNotMatch; every other reader here uses
                    // fastjson's defaults.
                    ResBase<List<BigChatData>> resDataBase = JSON.parseObject(res, new TypeReference<ResBase<List<BigChatData>>>() {}, Feature.IgnoreNotMatch);
                    dataCallback.fun(resDataBase);
                } catch (Exception e) {
                    // 处理异常
                    e.printStackTrace();
                    // String.valueOf turns a null exception message into the text "null" before it
                    // is logged.
                    Log.e("length = ", String.valueOf(e.getMessage()));
                    e.fillInStackTrace().printStackTrace();
                }
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }
}
