/*
 * Robolectric tests of the device detail screen, together with static helpers that the other
 * device tests reuse. Opening a device fetches its row from the test server, binds the MQTT
 * service and starts DeviceDetailActivity with that row's JSON as the "data" extra. Tabs and
 * popup-menu items then swap the fragment held in the detail container. MQTT listening is proven
 * from outside: a separate Paho client publishes as the device until the app's monitor listener
 * captures a reading. The server's shared JSON state is read through small lookups and must be
 * held under synchronized (state()) while read or changed.
 */
package com.iot.potelectric.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.ChatFragment;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.devicedetail.DeviceEventLogFragment;
import com.iot.potelectric.ui.devicedetail.DeviceInfoFragment;
import com.iot.potelectric.ui.devicedetail.DeviceLogFragment;
import com.iot.potelectric.ui.devicedetail.DeviceMapFragment;
import com.iot.potelectric.ui.devicedetail.DeviceRunStatusFragment;
import com.iot.potelectric.ui.devicedetail.OverviewFragment;
import com.iot.potelectric.ui.devicedetail.ParameterSetFragment;
import com.iot.potelectric.ui.devicedetail.PushSetFragment;
import com.iot.potelectric.ui.devicedetail.RealTimeMonitorFragment;
import com.iot.potelectric.ui.devicedetail.RecordFragment;
import com.iot.potelectric.ui.devicedetail.TaskTimerFragment;
import com.iot.potelectric.util.MQTT;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** A device opens in its console, every page is reachable by tab and by menu, and MQTT listens to it. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {

    /**
     * Tab titles in tab order. Entry i pairs with PAGES[i], and the first test also expects the
     * popup menu to list these titles in this same order.
     */
    static final String[] TABS = {"冷库概况", "运行状态", "参数设置", "告警记录", "数据图表", "推送设置", "操作日志", "事件日志",
            "实时监测", "定时场景", "地图定位", "基础信息"};
    /**
     * The fragment class expected in the detail container after tab or menu item i is chosen; it
     * has the same length and order as TABS.
     */
    static final Class<?>[] PAGES = {OverviewFragment.class, DeviceRunStatusFragment.class, ParameterSetFragment.class,
            RecordFragment.class, ChatFragment.class, PushSetFragment.class, DeviceLogFragment.class, DeviceEventLogFragment.class,
            RealTimeMonitorFragment.class, TaskTimerFragment.class, DeviceMapFragment.class, DeviceInfoFragment.class};

    /**
     * Set only by tests that want close to tear the activity down; it stays null when a test
     * builds and destroys its own controller.
     */
    private ActivityController<DeviceDetailActivity> controller;

    /** Opens the device as Home does (its DeviceShort JSON as "data"), with Paho's service bound as the phone binds it. */
    static ActivityController<DeviceDetailActivity> open(long deviceId) throws Exception {
        // setup() drives the activity through create, start and resume to a visible state, so its
        // views and first fragment exist on return.
        return Robolectric.buildActivity(DeviceDetailActivity.class, intent(deviceId)).setup();
    }

    /**
     * Logs in, then scans every row of the all-devices list for the id; if ids repeat, the last
     * matching row wins.
     */
    static Intent intent(long deviceId) throws Exception {
        TestHost.login();
        JSONObject device = null;
        for (Object o : TestHost.call("GET", "/prod-api/iot/device/all", null).getJSONArray("rows")) {
            if (((JSONObject) o).getLongValue("deviceId") == deviceId) {
                device = (JSONObject) o;
            }
        }
        // The service is bound before the activity is built, so callers that only create() the
        // activity, as the leaving test does, still find it bound.
        TestHost.bindMqttService();
        return new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class).putExtra("data", device.toJSONString());
    }

    /**
     * Tabs and menu items replace this fragment, so callers check its class to learn which page is
     * showing.
     */
    static Fragment page(DeviceDetailActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.detail_fragment_main);
    }

    /** Publishes on a device topic, as the device would, every 300 ms until the app shows it heard (it subscribes once connected). */
    static void publishUntil(String topic, String payload, BooleanSupplier received) throws Exception {
        // A fresh random client id keeps this client distinct from the app's own session on the
        // broker, and memory persistence writes nothing to disk.
        MqttClient device = new MqttClient(TestHost.server().mqttUrl(), "test-" + UUID.randomUUID(), new MemoryPersistence());
        device.connect();
        // A one-element array lets the lambda move the next publish time. Starting at 0 makes the
        // first poll publish at once.
        long[] next = {0};
        TestHost.waitFor(() -> {
            // waitFor calls this check repeatedly. The message is QoS 0 and not retained, so one
            // sent before the app subscribed is lost. Republishing at most every 300 ms (at t,
            // t+300, t+600 …) keeps retrying until it lands without flooding the broker.
            if (System.currentTimeMillis() > next[0]) {
                next[0] = System.currentTimeMillis() + 300;
                try {
                    device.publish(topic, payload.getBytes(), 0, false);
                } catch (Exception e) {
                    // The lambda cannot throw Paho's checked exception, so it is wrapped to fail
                    // the test.
                    throw new AssertionError(e);
                }
            }
            return received.getAsBoolean();
        });
        device.disconnect();
        device.close();
    }

    /** Waits until the app hears the device's monitor/post topic; returns the reading heard. */
    static String awaitSubscribed(String prefix) throws Exception {
        List<String> readings = new ArrayList<>();
        // Replaces the app's monitor listener while waiting, and is set to null afterwards so
        // later readings no longer reach this list.
        MQTT.getInstance().setMonitorListener((type, payload) -> readings.add(payload));
        // Posts a one-item reading for id 2005 until anything is captured. The first captured
        // payload is returned so the caller can compare it with what was sent.
        publishUntil(prefix + "/monitor/post", "[{\"id\":2005,\"value\":1}]", () -> !readings.isEmpty());
        MQTT.getInstance().setMonitorListener(null);
        return readings.get(0);
    }

    /** The row of a list whose text view shows this text. */
    static View row(RecyclerView list, int id, String text) {
        // rows lays the list out first. The text must match exactly, the first matching row wins,
        // and no match fails the test.
        for (View row : rows(list)) {
            if (text(row, id).equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the device and its tab. */
    static View openTab(ActivityController<DeviceDetailActivity> controller, int tab) {
        // Tab indexes count from 0: index 8 is the ninth title in TABS and should show PAGES[8].
        TabLayout tabs = controller.get().findViewById(R.id.tlDeviceFunc);
        tabs.getTabAt(tab).view.performClick();
        // Running the main looper executes the posted fragment transaction, so page returns the
        // new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return page(controller.get()).getView();
    }

    /** The device's value of a things model as the server holds it. */
    static String value(long deviceId, String id) {
        // Both the lookup and the read happen under the state's lock, the rule state() sets for
        // its shared objects.
        synchronized (state()) {
            return model(deviceId, id).getString("value");
        }
    }

    /** The newest time any of the device's values was reported. */
    static String lastTs(long deviceId) {
        // Starts empty so the first ts compares greater. The newest is picked by string order,
        // which matches time order only when every ts shares one fixed-width format.
        String last = "";
        synchronized (state()) {
            for (Object m : device(deviceId).getJSONArray("thingsModels")) {
                String ts = ((JSONObject) m).getString("ts");
                last = ts.compareTo(last) > 0 ? ts : last;
            }
        }
        return last;
    }

    /** The server's live objects; read or change them under synchronized (state()). */
    static JSONObject state() {
        // Converts the checked exception of server() into an AssertionError, so callers and
        // lambdas need not declare it.
        try {
            return TestHost.server().state();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Linear search of the shared devices array; it returns null when no device has this id.
     * Callers hold the state lock.
     */
    static JSONObject device(long deviceId) {
        for (Object d : state().getJSONArray("devices")) {
            if (((JSONObject) d).getLongValue("deviceId") == deviceId) {
                return (JSONObject) d;
            }
        }
        return null;
    }

    /**
     * Looks the model up by its string id and returns null when none matches. The device itself
     * must exist, since its array is read directly.
     */
    static JSONObject model(long deviceId, String id) {
        for (Object m : device(deviceId).getJSONArray("thingsModels")) {
            if (((JSONObject) m).getString("id").equals(id)) {
                return (JSONObject) m;
            }
        }
        return null;
    }

    /** Drags the page down as a finger would, far enough for the refresh layout to start refreshing. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The drag starts 5 px from the top at mid width. Ten moves of 60 px, 10 ms apart, carry
        // it to y = 605, and the up event at 120 ms ends a 600 px pull, which the assertion
        // requires to have started a refresh.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 5 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 605, 0));
        assertTrue(layout.isRefreshing());
        // The layout calls its listener when the spinner's view animation ends, and Robolectric
        // draws no frames to run that animation: call the listener as its end would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so reflection opens it before the refresh callback is invoked by
        // hand.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Gives the resource id the ImageView's drawable was created from, read through Robolectric's
     * drawable shadow. This tells which icon a row shows.
     */
    static int iconOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The row views of a list, laid out. */
    static List<View> rows(RecyclerView list) {
        // Measures at an exact 1080 px width with unbounded height, so every item is laid out and
        // has a view holder. Otherwise findViewHolderForAdapterPosition could return null for
        // positions beyond the visible area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Tears the activity down in lifecycle order after any test that set controller.
     */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void opensDeviceWithItsTabsAndMenuPagesAndListensToItsTopics() throws Exception {
        // The test expects device 1 to carry the title asserted below and to use topics under
        // /1/CR1A0001.
        controller = open(1);
        DeviceDetailActivity a = controller.get();
        assertEquals("1号冷库", ((TextView) a.findViewById(R.id.textViewCenter)).getText().toString());
        assertEquals(OverviewFragment.class, page(a).getClass());

        TabLayout tabs = a.findViewById(R.id.tlDeviceFunc);
        assertEquals(TABS.length, tabs.getTabCount());
        // Walks the tabs from last to first so every click changes the selection. Tab 0 is already
        // selected on opening, and clicking it first would select nothing new.
        for (int i = TABS.length - 1; i >= 0; i--) {
            assertEquals(TABS[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(TABS[i], PAGES[i], page(a).getClass());
        }
        // Each item is chosen from a freshly shown popup. Choosing item i must show PAGES[i] and
        // also move the tab selection to i.
        for (int i = 0; i < TABS.length; i++) {
            a.findViewById(R.id.ivMenu).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView menu = popupList();
            assertEquals(TABS[i], ((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString());
            // No row view is passed; the item click is driven by position and id alone.
            menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(TABS[i], PAGES[i], page(a).getClass());
            assertEquals(i, tabs.getSelectedTabPosition());
        }

        // the device's topics are subscribed: a reading the device posts reaches the monitor listener
        assertEquals("[{\"id\":2005,\"value\":1}]", awaitSubscribed("/1/CR1A0001"));
    }

    @Test
    public void leavingTheDeviceWhileTheBrokersAnswerIsOnItsWayDoesNotCrash() throws Exception {
        // Only create() is called, so the activity is never resumed before being destroyed.
        ActivityController<DeviceDetailActivity> left = Robolectric.buildActivity(DeviceDetailActivity.class, intent(1)).create();
        shadowOf(Looper.getMainLooper()).idle(); // the service is bound and starts connecting
        Thread.sleep(1000); // the broker answers; the answer waits in the main thread's queue
        left.destroy();
        // Runs the queued broker reply after destruction; the test passes as long as this does not
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the popup menu last shown (the top window). */
    @SuppressWarnings("unchecked")
    static ListView popupList() throws Exception {
        // Reads the private root-view list held by the framework's WindowManagerGlobal. The last
        // root is the window added most recently, here the popup.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global);
        return find(roots.get(roots.size() - 1), ListView.class);
    }

    /**
     * Depth-first search that checks the root itself, then children in order, and returns the
     * first view of the type, or null.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
