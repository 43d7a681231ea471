// Stand-in for the devices: an MQTT client that answers monitor requests with readings from the device state and reports service calls.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Topics are /{productId}/{serialNumber}/...: a message {"count":n,"interval":ms} on monitor/get
 * starts n readings on monitor/post, one every interval ms (count 0 stops a running series); each
 * reading is a JSON array of {id, value} for the device's monitored (real-time chart) models.
 * After a service call the device publishes the changed values on ws/service.
 */
class Devices implements MqttCallback {

    private final Api api;
    private final MqttClient client;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-devices");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, ScheduledFuture<?>> series = new HashMap<>();

    Devices(String brokerUrl, Api api) throws MqttException {
        this.api = api;
        client = new MqttClient(brokerUrl, "standin-devices-" + UUID.randomUUID(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        client.setCallback(this);
        client.connect(options);
        client.subscribe("/+/+/monitor/get", 1);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String[] parts = topic.split("/");
        String serialNumber = parts[2];
        String prefix = "/" + parts[1] + "/" + serialNumber;
        JSONObject request = JSON.parseObject(new String(message.getPayload(), StandardCharsets.UTF_8));
        int count = request.getIntValue("count");
        long interval = Math.max(10, request.getLongValue("interval"));
        timer.execute(() -> {
            ScheduledFuture<?> running = series.remove(prefix);
            if (running != null) {
                running.cancel(false);
            }
            if (count <= 0) {
                return;
            }
            AtomicInteger sent = new AtomicInteger();
            series.put(prefix, timer.scheduleAtFixedRate(() -> {
                String reading = reading(serialNumber);
                if (reading != null) {
                    publish(prefix + "/monitor/post", reading);
                }
                if (reading == null || sent.incrementAndGet() >= count) {
                    series.remove(prefix).cancel(false);
                }
            }, 0, interval, TimeUnit.MILLISECONDS));
        });
    }

    /** The current values of the device's monitored models, or null if there is no such device. */
    private String reading(String serialNumber) {
        synchronized (api.state) {
            JSONObject device = api.find("devices", "serialNumber", serialNumber);
            if (device == null) {
                return null;
            }
            JSONArray values = new JSONArray();
            for (Object o : device.getJSONArray("thingsModels")) {
                JSONObject m = (JSONObject) o;
                if (m.getIntValue("isMonitor") == 1) {
                    Object value = m.getString("value");
                    try {
                        value = new BigDecimal((String) value);
                    } catch (RuntimeException notNumeric) {
                        // sent as text
                    }
                    values.add(new JSONObject(true).fluentPut("id", Long.valueOf(m.getString("id"))).fluentPut("value", value));
                }
            }
            return values.toJSONString();
        }
    }

    /** Called under the state lock after a service call changed the device's values. */
    void reportService(JSONObject device, JSONArray changed) {
        String topic = "/" + device.getString("productId") + "/" + device.getString("serialNumber") + "/ws/service";
        String payload = changed.toJSONString();
        timer.execute(() -> publish(topic, payload));
    }

    private void publish(String topic, String payload) {
        try {
            client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            System.out.println("[stand-in] device publish to " + topic + " failed: " + e);
        }
    }

    void stop() {
        timer.shutdownNow();
        try {
            client.disconnect(1000);
            client.close();
        } catch (MqttException e) {
            System.out.println("[stand-in] device client stop: " + e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        System.out.println("[stand-in] device client lost the broker: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
