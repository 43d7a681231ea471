/*
 * Maps job operations onto HttpHelper calls: list and detail use GET, add uses POST, update and
 * run use PUT, and delete uses DELETE with the id in the path. Each method serializes its Job with
 * fastjson, then parses the raw reply text into the matching envelope type inside onSuccess. That
 * parse runs on the main thread and passes the result to the DataCallback. No method here catches
 * parse errors or acts on onFailed, so the callback only fires when HttpHelper delivers a reply.
 */
package com.iot.potelectric.reponsitory.api;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.iot.potelectric.reponsitory.Job;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.reponsitory.model.res.ResPageData;

import java.io.IOException;
import java.util.Map;

public class JobResponsitory {
    public void list(Job job, DataCallback<ResPageData<Job>> dataCallback) {
        // Round-trips the Job through JSON to get a map of its fields. fastjson leaves null fields
        // out by default, so only set fields become query parameters. The raw Map cast lets
        // non-String values through, and getBodyParams turns each into text with String.valueOf.
        String paramsStr = JSON.toJSONString(job);
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        HttpHelper.getInstance().get("/prod-api/iot/job/list", (Map) jsonObject, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                // Runs on the main thread via HttpHelper's handler. A body that does not fit
                // ResPageData<Job> throws here uncaught, and dataCallback is not called.
                ResPageData<Job> resDataBase = JSON.parseObject(res, new TypeReference<ResPageData<Job>>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void detail(Long jobId, DataCallback<ResBase<Job>> dataCallback) {
        // The empty map adds no query string and the id travels only in the path. A null jobId is
        // concatenated as the text "null".
        HttpHelper.getInstance().get("/prod-api/iot/job/" + jobId, new ArrayMap<>(), new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResBase<Job> resDataBase = JSON.parseObject(res, new TypeReference<ResBase<Job>>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void update(Job job, DataCallback<ResDataBase> dataCallback) {
        String paramsStr = JSON.toJSONString(job);
        // Sends every serialized field of the Job as a JSON body with PUT; the envelope alone
        // comes back.
        HttpHelper.getInstance().put("/prod-api/iot/job", paramsStr, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResDataBase resDataBase = JSON.parseObject(res, new TypeReference<ResDataBase>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void add(Job job, DataCallback<ResDataBase> dataCallback) {
        String paramsStr = JSON.toJSONString(job);
        // Same JSON body as update, sent with POST instead of PUT.
        HttpHelper.getInstance().post("/prod-api/iot/job", paramsStr, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResDataBase resDataBase = JSON.parseObject(res, new TypeReference<ResDataBase>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }

    public void delete(long jobId, DataCallback<ResDataBase> dataCallback) {
        // The empty payload still goes as a JSON-typed DELETE body; the id is carried only in the
        // path.
        HttpHelper.getInstance().delete("/prod-api/iot/job/" + jobId, "", new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResDataBase resDataBase = JSON.parseObject(res, new TypeReference<ResDataBase>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }
    public void run(Job job, DataCallback<ResDataBase> dataCallback) {
        String paramsStr = JSON.toJSONString(job);
        // PUT to the run sub-path with the whole Job serialized, not only its id.
        HttpHelper.getInstance().put("/prod-api/iot/job/run", paramsStr, new RequestListener() {
            @Override
            public void onSuccess(String url, String res) {
                ResDataBase resDataBase = JSON.parseObject(res, new TypeReference<ResDataBase>() {});
                dataCallback.fun(resDataBase);
            }

            @Override
            public void onFailed(String url, IOException e) {
            }
        });
    }


}
