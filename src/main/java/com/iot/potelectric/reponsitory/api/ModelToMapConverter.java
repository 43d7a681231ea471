package com.iot.potelectric.reponsitory.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a request bean into GET query parameters. The bean goes through fastjson, so the keys are
 * its JSON names and null properties are left out.
 */
public class ModelToMapConverter {

    public static Map<String, String> convertModelToMap(Object model) {
        Map<String, String> map = new LinkedHashMap<>();
        if (model == null) {
            return map;
        }
        JSONObject json = JSON.parseObject(JSON.toJSONString(model));
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }
}
