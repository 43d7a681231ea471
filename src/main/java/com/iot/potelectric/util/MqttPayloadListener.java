/*
 * Receives a routed MQTT message as the type string chosen by MQTT plus the raw payload text.
 */
package com.iot.potelectric.util;

public interface MqttPayloadListener {
    void onResult(String type, String monitorData);
}
