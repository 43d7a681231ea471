/*
 * Holds one MQTT connection over WebSocket for a single device and routes its incoming messages to
 * two listeners. Callers take the shared object from getInstance and call init. init connects with
 * the stored user's token and, once the broker accepts, installs the callback and subscribes to
 * that device's topics. publish sends monitor data as JSON to the device's monitor/get topic and
 * needs init to have run first. destroy disconnects, releases the client's Android resources and
 * clears the singleton.
 */
package com.iot.potelectric.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.iot.potelectric.App;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;

import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQTT {

    public static String MonitorPostType = "/monitor/post";
    public static String MonitorGetType = "/monitor/get";
    public static String wsServicePostType = "/ws/service";
    /**
     * volatile together with the synchronized getInstance keeps one shared object per process
     * until destroy clears it.
     */
    private static volatile MQTT instance;

    public static synchronized MQTT getInstance() {
        if (instance == null) {
            instance = new MQTT();
        }
        return instance;
    }

    /**
     * Returns a digit string of the requested length. rnd lies in [1, 10), so length 3 with rnd
     * 4.27 gives 4.27 * 100 = 427, and length 11 gives an 11-digit value that still fits in a
     * long.
     */
    public String generateRandom(int length) {
        if (length == 0) {
            return "";
        }
        double rnd = Math.random() * 9 + 1;
        double pow = Math.pow(10, (length - 1));
        long random = (long) (rnd * pow);
        return String.valueOf(random);
    }

    public final String TAG = MQTT.class.getSimpleName();
    MqttAndroidClient mqttClient;
    DeviceShort deviceShort;
    MqttPayloadListener monitorListener;
    MqttPayloadListener wsServiceListener;

    MqttCallback callback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            Log.e(TAG, "connectionLost");
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Log.e(TAG, "messageArrived topic = " + topic);
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String payload = new String(message.getPayload());
            Log.e(TAG, "payload = " + payload);
            // Matching is by substring: "/12/AB/monitor/post" reaches monitorListener with the
            // type "/monitor/get", and "/12/AB/ws/service" reaches wsServiceListener. Status,
            // ws/post and property messages are only logged.
            if (topic.contains(MonitorPostType)) {
                if (monitorListener != null) {
                    monitorListener.onResult(MonitorGetType, payload);
                }
            } else if (topic.contains(wsServicePostType)) {
                if (wsServiceListener != null) {
                    wsServiceListener.onResult(wsServicePostType, payload);
                }
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.e(TAG, "deliveryComplete");
        }
    };

    public MQTT() {
    }

    public MQTT init(DeviceShort deviceShort) {
        String clientId = "";
        try {
            this.deviceShort = deviceShort;
            clientId = "android_" + UUID.randomUUID().toString();
            // Passed to MqttAndroidClient as its client id: "phone-" followed by 11 random digits.
            String username = "phone-" + generateRandom(11);
            // WebSocket协议连接MQTT服务器
            mqttClient = new MqttAndroidClient(App.getInstance().getApplicationContext(), System.getProperty("iot.mqtt", "wss://www.vendor.example/mqtt"), username);
            MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
            // A clean session keeps no subscriptions on the broker between connections, which is
            // why onSuccess subscribes again after each connect.
            mqttConnectOptions.setCleanSession(true);
            // Needs a stored user: its token is sent as the password, while the login name ends up
            // as the fixed string assigned last.
            StoreUser storeUser = StoreDataApi.getInstance().getUsername();
            username = UUID.randomUUID().toString();
            username = storeUser.getUsername();
            username = "fastbee";

            mqttConnectOptions.setUserName(username);
            mqttConnectOptions.setConnectionTimeout(30);
            mqttConnectOptions.setKeepAliveInterval(30);
            mqttConnectOptions.setPassword(storeUser.getToken().toCharArray());
            // Connecting is asynchronous: init returns before the result arrives, and the callback
            // and subscriptions are only in place once onSuccess runs.
            mqttClient.connect(mqttConnectOptions, App.getInstance().getApplicationContext(), new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e(TAG, "mqtt connect succeed");
                    if (mqttClient == null) {
                        return; // destroy() ran while the answer was on its way: the screen is gone
                    }
                    mqttClient.setCallback(callback);
                    subscribe(deviceShort);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                    Log.e(TAG, "mqtt connect failed");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            return null;
        }
        // Returns the static instance rather than this, so the result is null after destroy; it is
        // also null when building the client throws MqttException.
        return instance;
    }

    public void subscribe(DeviceShort deviceShort) {
        // Topics follow /productId/serialNumber/kind, for example /12/AB/status/post, and all five
        // are subscribed at QoS 1 (at least once).
        String statusTopic = "/" + deviceShort.getProductId() + "/" + deviceShort.getSerialNumber() + "/status/post";
        String monitorTopic = "/" + deviceShort.getProductId() + "/" + deviceShort.getSerialNumber() + "/monitor/post";
        String wsTopic = "/" + deviceShort.getProductId() + "/" + deviceShort.getSerialNumber() + "/ws/post";
        String propertyTopic = "/" + deviceShort.getProductId() + "/" + deviceShort.getSerialNumber() + "/property/post";
        String wsServiceTopic = "/" + deviceShort.getProductId() + "/" + deviceShort.getSerialNumber() + "/ws/service";

        try {
            mqttClient.subscribe(new String[]{statusTopic, monitorTopic, wsTopic, propertyTopic, wsServiceTopic}, new int[]{1, 1, 1, 1, 1});
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void publish(MonitorData data) {
        // Publishes to a topic such as /12/AB/monitor/get with QoS 0, meaning at-most-once
        // delivery with no acknowledgement; deviceShort must already be set by init.
        String monitorTopic = "/" + deviceShort.getProductId() + "/" + deviceShort.getSerialNumber() + MonitorGetType;
        String payload = JSON.toJSONString(data);
        MqttMessage mqttMessage = new MqttMessage(payload.getBytes());
        mqttMessage.setQos(0);
        try {
            Log.e(TAG, "topic = " + monitorTopic + " payload = " + payload);
            mqttClient.publish(monitorTopic, mqttMessage);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void unsubscribe(String[] unsubs) {
        try {
            mqttClient.unsubscribe(unsubs);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        disconnect();
        // disconnect has already dropped the service's connection, so only the client's own
        // receiver and service binding are left to release.
        if (mqttClient != null) {
            mqttClient.unregisterResources();
        }
        mqttClient = null;
        // Clearing instance makes the next getInstance build a fresh object.
        instance = null;
    }

    public void disconnect() {
        try {
            if (mqttClient != null) {
                mqttClient.disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public MqttPayloadListener getMonitorListener() {
        return monitorListener;
    }

    /**
     * Listeners are read on each incoming message; with none set, matching messages are dropped
     * after logging.
     */
    public void setMonitorListener(MqttPayloadListener monitorListener) {
        this.monitorListener = monitorListener;
    }

    public void setWsServiceListener(MqttPayloadListener wsServiceListener) {
        this.wsServiceListener = wsServiceListener;
    }
}
