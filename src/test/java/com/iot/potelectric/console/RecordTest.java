package com.iot.potelectric.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.dialog.AlertLogEditDialogFragment;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Alarm records tab (RecordFragment) of device 1, on a tall screen so every row is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class RecordTest {
    private static final long MINUTE = 60000L;
    private final String tag = "dev3-" + System.nanoTime();
    private View root;

    @Test
    public void listsByDayWeekMonthCustomDatesStateAndKeyword() throws Exception {
        addAlert("CR1A0001", tag + "-a", 2, 120);
        addAlert("CR1A0001", tag + "-b", 3, 3 * 1440);
        addAlert("CR1A0001", tag + "-c", 2, 20 * 1440);
        addAlert("CR1A0001", tag + "-d", 3, 60 * 1440);
        open();
        search(tag);
        assertEquals(names("a", "b", "c"), titles());
        click(R.id.rtvLeft);
        assertEquals(names("a"), titles());
        click(R.id.rtvMid);
        assertEquals(names("a", "b"), titles());
        click(R.id.rtvRight);
        assertEquals(names("a", "b", "c"), titles());

        pickDate(R.id.rtvStartDate, -61);
        pickDate(R.id.rtvEndDate, -59);
        pullDown(root.findViewById(R.id.easyRefreshLayout));
        awaitReload();
        assertEquals(names("d"), titles());

        click(R.id.rtvRight);
        pickState("已处理");
        assertEquals(names("b"), titles());
        pickState("未处理");
        assertEquals(names("a", "c"), titles());
    }

    @Test
    public void handlingOneRefusesAnEmptyRemarkThenShowsTheRowHandled() throws Exception {
        long id = addAlert("CR1A0001", tag, 2, 5);
        open();
        search(tag);
        RecyclerView rv = root.findViewById(R.id.rvRecord);
        rv.getChildAt(0).performClick();
        AlertLogEditDialogFragment dialog = (AlertLogEditDialogFragment) activity().getSupportFragmentManager()
                .findFragmentByTag("RecordFragment");
        View view = dialog.getView();
        view.findViewById(R.id.tvConfirm).performClick();
        assertEquals("处理结果不能空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, alert(id).getIntValue("status"));

        ((EditText) view.findViewById(R.id.etParameterValue)).setText("已更换传感器");
        view.findViewById(R.id.tvConfirm).performClick();
        TestHost.waitFor(() -> "已处理".equals(text(rv.getChildAt(0), R.id.tvStatus)));
        assertFalse(dialog.isAdded());
        assertEquals(3, alert(id).getIntValue("status"));
        assertEquals("已更换传感器", alert(id).getString("remark"));
    }

    @Test
    public void handleAllMarksOnlyThisDevicesUnhandledAlarms() throws Exception {
        long mine1 = addAlert("CR1A0001", tag + "-a", 2, 5);
        long mine2 = addAlert("CR1A0001", tag + "-b", 2, 6);
        long other = addAlert("CR1A0002", tag + "-c", 2, 7);
        open();
        search(tag);
        assertEquals(Arrays.asList("未处理", "未处理"), texts(R.id.tvStatus));
        root.findViewById(R.id.rtTableMenu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.waitFor(() -> texts(R.id.tvStatus).equals(Arrays.asList("已处理", "已处理")));
        assertEquals(3, alert(mine1).getIntValue("status"));
        assertEquals(3, alert(mine2).getIntValue("status"));
        assertEquals(2, alert(other).getIntValue("status"));
    }

    @Test
    public void nextPageKeepsTheKeywordAndStateFilters() throws Exception {
        for (int i = 0; i < 12; i++) {
            addAlert("CR1A0001", tag + "-" + (char) ('a' + i), i == 11 ? 3 : 2, 10 + i);
        }
        addAlert("CR1A0001", "dev3-other", 2, 1);
        open();
        search(tag);
        pickState("未处理");
        assertEquals(10, titles().size());
        pullUp(root.findViewById(R.id.easyRefreshLayout));
        TestHost.waitFor(() -> titles().size() > 10);
        assertEquals(names("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k"), titles());
    }

    // ---- the host and the user

    private void open() throws Exception {
        TestHost.login();
        Application app = RuntimeEnvironment.getApplication();
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), mqtt.onBind(new Intent()));
        JSONObject device = null;
        for (Object o : TestHost.call("GET", "/prod-api/iot/device/shortList?pageNum=1&pageSize=50", null).getJSONArray("rows")) {
            device = ((JSONObject) o).getLongValue("deviceId") == 1 ? (JSONObject) o : device;
        }
        Intent intent = new Intent(app, DeviceDetailActivity.class)
                .putExtra("data", JSON.toJSONString(JSON.parseObject(device.toJSONString(), DeviceShort.class)));
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        activity.selectFuncIndex(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.detail_fragment_main);
        root = f.getView();
        TestHost.waitFor(() -> !titles().isEmpty());
    }

    private DeviceDetailActivity activity() {
        return (DeviceDetailActivity) root.getContext();
    }

    private void search(String keyword) {
        ((EditText) root.findViewById(R.id.etKeyword)).setText(keyword);
        root.findViewById(R.id.tvKeyWordSearch).performClick();
        TestHost.waitFor(() -> titles().stream().allMatch(t -> t.startsWith(keyword)) && !titles().isEmpty());
    }

    /** Clicks, then waits until the list was emptied and filled again (or stays empty a while). */
    private void click(int id) {
        root.findViewById(id).performClick();
        awaitReload();
    }

    private void awaitReload() {
        System.out.println("T " + System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 1500;
        TestHost.waitFor(() -> !titles().isEmpty() || System.currentTimeMillis() > end);
    }

    private void pickDate(int id, int daysFromToday) {
        root.findViewById(id).performClick();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickState(String title) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        root.findViewById(R.id.rtSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        awaitReload();
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pullDown(View v) {
        drag(v, 10, 1200);
    }

    private static void pullUp(View v) {
        drag(v, 1200, 10);
    }

    /** A finger's drag; the phone draws frames meanwhile, so the spinner's animation runs to its end. */
    private static void drag(View v, float fromY, float toY) {
        ShadowView.setUseRealDrawTraversals(true);
        ShadowView.setUseRealViewAnimations(true);
        try {
            long t = SystemClock.uptimeMillis();
            float x = v.getWidth() / 2f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
            for (int i = 1; i <= 10; i++) {
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
            }
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    private List<String> titles() {
        return texts(R.id.tvTitle);
    }

    private List<String> texts(int id) {
        RecyclerView rv = root.findViewById(R.id.rvRecord);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            String t = text(rv.getChildAt(i), id);
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    private static String text(View row, int id) {
        TextView t = row == null ? null : row.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    private List<String> names(String... suffixes) {
        List<String> out = new ArrayList<>();
        for (String s : suffixes) {
            out.add(tag + "-" + s);
        }
        return out;
    }

    // ---- the server's side

    private static long addAlert(String serial, String name, int status, long minutesAgo) throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            JSONArray alerts = state.getJSONArray("alertLogs");
            long id = 0;
            for (Object o : alerts) {
                id = Math.max(id, ((JSONObject) o).getLongValue("alertLogId"));
            }
            alerts.add(new JSONObject().fluentPut("alertLogId", id + 1).fluentPut("alertName", name).fluentPut("alertLevel", 2)
                    .fluentPut("serialNumber", serial).fluentPut("deviceName", serial.equals("CR1A0001") ? "1号冷库" : "2号冷库")
                    .fluentPut("status", status).fluentPut("remark", "").fluentPut("detail", "{\"id\":\"2010\",\"value\":\"-5\",\"remark\":\"\"}")
                    .fluentPut("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * MINUTE))));
            return id + 1;
        }
    }

    private static JSONObject alert(long id) throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            for (Object o : state.getJSONArray("alertLogs")) {
                if (((JSONObject) o).getLongValue("alertLogId") == id) {
                    return ((JSONObject) o).clone();
                }
            }
        }
        return null;
    }
}
