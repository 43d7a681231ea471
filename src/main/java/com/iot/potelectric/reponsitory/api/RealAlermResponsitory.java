/*
 * Queries current device alarms and submits alarm handling, both as JSON posts to the /api/Devices
 * paths held in the two constants. queryRealAlarms parses into a nested
 * ResBase<QueryRes<RealAlarm>> through a TypeReference. handleAlarm parses with the raw ResBase
 * class. Both failure handlers are empty, so the callback runs only on success.
 */
package com.iot.potelectric.reponsitory.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.iot.potelectric.reponsitory.model.req.HandleAlarmReq;
import com.iot.potelectric.reponsitory.model.req.QueryReq;
import com.iot.potelectric.reponsitory.model.res.QueryRes;
import com.iot.potelectric.reponsitory.model.res.RealAlarm;
import com.iot.potelectric.reponsitory.model.res.ResBase;

import java.io.IOException;

public class RealAlermResponsitory {
    public static final String QueryRealAlarmsUrl="/api/Devices/QueryRealAlarms";
    public static final String HandleAlarmUrl="/api/Devices/HandleAlarm";
    public void queryRealAlarms(QueryReq req, final DataCallback<ResBase<QueryRes<RealAlarm>>> dataCallback) {
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(QueryRealAlarmsUrl, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                // The nested TypeReference lets fastjson build QueryRes<RealAlarm> for the
                // payload, not an untyped value.
                ResBase res = JSON.parseObject(body, new TypeReference<ResBase<QueryRes<RealAlarm>>>() {
                });
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }
    public void handleAlarm(HandleAlarmReq req, final DataCallback<ResBase<String>> dataCallback) {
        String body = JSON.toJSONString(req);
        HttpHelper.getInstance().post(HandleAlarmUrl, body, new RequestListener() {
            @Override
            public void onSuccess(String url, String body) {
                // The raw ResBase.class gives fastjson no type for the payload, unlike
                // queryRealAlarms above.
                ResBase res = JSON.parseObject(body, ResBase.class);
                dataCallback.fun(res);
            }
            @Override
            public void onFailed(String url, IOException e) {

            }
        });
    }

}
