package com.iot.potelectric.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The phone's and the user's part shared by the device console tests: open a device's tab, drag, pick a date, read rows. */
final class ConsoleHost {

    private ConsoleHost() {
    }

    /** Logs in, binds the MQTT service the manifest declares, opens the device as Home does and selects the tab. */
    static ActivityController<DeviceDetailActivity> open(long deviceId, int tab) throws Exception {
        // the phone draws every frame, so view animations (e.g. the refresh spinner's) run to their end
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
        TestHost.login();
        Application app = RuntimeEnvironment.getApplication();
        TestHost.bindMqttService();
        JSONObject device = null;
        for (Object o : TestHost.call("GET", "/prod-api/iot/device/shortList?pageNum=1&pageSize=50", null).getJSONArray("rows")) {
            device = ((JSONObject) o).getLongValue("deviceId") == deviceId ? (JSONObject) o : device;
        }
        Intent intent = new Intent(app, DeviceDetailActivity.class)
                .putExtra("data", JSON.toJSONString(JSON.parseObject(device.toJSONString(), DeviceShort.class)));
        ActivityController<DeviceDetailActivity> controller = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup();
        controller.get().selectFuncIndex(tab);
        idle();
        return controller;
    }

    /** Lets a bindService call for this declared service reach the binder of the real service, as the phone does. */
    static void bind(Class<?> service, IBinder binder) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service), new ComponentName(app, service), binder);
    }

    static View tab(DeviceDetailActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.detail_fragment_main).getView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers from the server arrive for a while (for a step that shows nothing when it is done). */
    static void settle(int millis) {
        long end = System.currentTimeMillis() + millis;
        TestHost.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Lets the looper clock run, e.g. past a debounce window. */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the view, then sets the date in the picker it opens and confirms. */
    static void pickDate(View view, int daysFromToday) {
        view.performClick();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void pullDown(View v) {
        drag(v, 10, 1200);
    }

    static void pullUp(View v) {
        drag(v, 1200, 10);
    }

    /** Back to Robolectric's defaults (the settings are shared by every test in this JVM). */
    static void close() {
        ShadowView.setUseRealDrawTraversals(false);
        ShadowView.setUseRealViewAnimations(false);
    }

    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
        wait(1000);
    }

    /** The text of view id in each laid-out row (rows without it, like a footer, are skipped). */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            String t = text(rv.getChildAt(i), id);
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    static String text(View row, int id) {
        TextView t = row == null ? null : row.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    static String timeAgo(long minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    /** Adds a row to a table of the stand-in's state; with idKey, gives it the next id and returns it. */
    static long add(String table, String idKey, JSONObject row) throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            JSONArray rows = state.getJSONArray(table);
            long id = 0;
            for (Object o : rows) {
                id = idKey == null ? 0 : Math.max(id, ((JSONObject) o).getLongValue(idKey));
            }
            if (idKey != null) {
                row.put(idKey, id + 1);
            }
            rows.add(row);
            return id + 1;
        }
    }

    /** A copy of the row of the table whose key has this value, or null. */
    static JSONObject find(String table, String key, Object value) throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            for (Object o : state.getJSONArray(table)) {
                if (String.valueOf(value).equals(((JSONObject) o).getString(key))) {
                    return ((JSONObject) o).clone();
                }
            }
        }
        return null;
    }
}
