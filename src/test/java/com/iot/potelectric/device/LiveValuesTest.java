/*
 * Robolectric test of the real-time monitoring tab (index 8) of device 1. A separate Paho client
 * watches the device's monitor/get topic to capture the requests the page sends, after
 * awaitSubscribed has proven the app listens on monitor/post. Start with count 3 and interval 100
 * must send those values and fill all 13 charts with three points, the last equal to the value the
 * server holds. Stop must then send count 0 with interval 3000.
 */
package com.iot.potelectric.device;

import static com.iot.potelectric.device.ConsoleTest.value;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Live values: Start asks the device for readings over MQTT, they are drawn in 13 charts; Stop ends them. */
@RunWith(RobolectricTestRunner.class)
public class LiveValuesTest {

    /**
     * Chart views in the same order as IDS, so CHARTS[i] plots the things-model id IDS[i].
     */
    private static final int[] CHARTS = {R.id.line2005Chart, R.id.line2006Chart, R.id.line2007Chart, R.id.line2008Chart,
            R.id.line2009Chart, R.id.line2010Chart, R.id.line2011Chart, R.id.line2012Chart, R.id.line2015Chart,
            R.id.line2016Chart, R.id.line2017Chart, R.id.line2018Chart, R.id.line2019Chart};
    private static final String[] IDS = {"2005", "2006", "2007", "2008", "2009", "2010", "2011", "2012", "2015", "2016",
            "2017", "2018", "2019"};

    private ActivityController<DeviceDetailActivity> controller;
    /**
     * Captures requests on the device's request topic; close disconnects it after the activity is
     * destroyed.
     */
    private MqttClient watcher;

    @After
    public void close() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (watcher != null) {
            watcher.disconnect();
            watcher.close();
        }
    }

    @Test
    public void startRequestsReadingsThatAreDrawnAndStopSendsCountZero() throws Exception {
        controller = ConsoleTest.open(1);
        View page = ConsoleTest.openTab(controller, 8);
        for (int chart : CHARTS) {
            // Before Start, each chart's first data set has no entries.
            assertEquals(0, ((LineChart) page.findViewById(chart)).getData().getDataSets().get(0).getEntryCount());
        }
        // The Paho callback thread adds requests while the test thread reads them, hence a list
        // that tolerates concurrent access.
        List<JSONObject> requests = new CopyOnWriteArrayList<>();
        watcher = new MqttClient(TestHost.server().mqttUrl(), "watch-" + UUID.randomUUID(), new MemoryPersistence());
        watcher.connect();
        watcher.subscribe("/1/CR1A0001/monitor/get", (topic, message) -> requests.add(JSON.parseObject(new String(message.getPayload()))));
        // The app must already be connected and subscribed before Start, or the readings answering
        // the request could be missed.
        ConsoleTest.awaitSubscribed("/1/CR1A0001");

        // a cleared count starts nothing (and doesn't end the app)
        ((EditText) page.findViewById(R.id.etCountValue)).setText("");
        page.findViewById(R.id.ivStart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the start button's debouncing

        ((EditText) page.findViewById(R.id.etCountValue)).setText("3");
        ((EditText) page.findViewById(R.id.etTimerIntValue)).setText("100");
        page.findViewById(R.id.ivStart).performClick();
        // If the empty-count click had sent a request, it would be first in the list and the count
        // check below would fail.
        TestHost.waitFor(() -> requests.size() == 1);
        assertEquals(3, requests.get(0).getIntValue("count"));
        assertEquals(100, requests.get(0).getIntValue("interval"));
        LineChart first = page.findViewById(R.id.line2005Chart);
        TestHost.waitFor(() -> first.getData().getDataSets().get(0).getEntryCount() == 3);
        for (int i = 0; i < CHARTS.length; i++) {
            LineChart chart = page.findViewById(CHARTS[i]);
            assertEquals(IDS[i], 3, chart.getData().getDataSets().get(0).getEntryCount());
            // Entry index 2 is the last of the three readings. Its y must equal the server's
            // current value for that id within 0.001.
            assertEquals(IDS[i], Float.parseFloat(value(1, IDS[i])), chart.getData().getDataSets().get(0).getEntryForIndex(2).getY(), 0.001);
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the buttons ignore taps for a second
        page.findViewById(R.id.ivStop).performClick();
        // Stop must produce a second request, read as index 1.
        TestHost.waitFor(() -> requests.size() == 2);
        assertEquals(0, requests.get(1).getIntValue("count"));
        assertEquals(3000, requests.get(1).getIntValue("interval"));
    }
}
