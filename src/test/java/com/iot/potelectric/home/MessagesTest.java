package com.iot.potelectric.home;

import static com.iot.potelectric.home.GroupTest.clickPopupItem;
import static com.iot.potelectric.home.GroupTest.settle;
import static com.iot.potelectric.home.HomeTest.pullDown;
import static com.iot.potelectric.home.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The message (alarm) tab of MainActivity, as the seed user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private static final String LIST = "/prod-api/iot/alertLog/alertHandleList?pageSize=100&params%5BdateType%5D=";
    private MainActivity main;
    private View tab;

    @Test
    public void alarmsByDayWeekMonthAndCustomDates() throws Exception {
        start();
        RecyclerView list = tab.findViewById(R.id.recyclerViewMsg);
        // the tab opens on the month
        List<String> month = serverTitles("3");
        TestHost.waitFor(() -> shows(list, month));
        tab.findViewById(R.id.rtvLeft).performClick();
        List<String> today = serverTitles("1");
        TestHost.waitFor(() -> shows(list, today));
        tab.findViewById(R.id.rtvMid).performClick();
        List<String> week = serverTitles("2");
        TestHost.waitFor(() -> shows(list, week));

        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -3);
        pickDate(R.id.rtvStartDate, from);
        pickDate(R.id.rtvEndDate, Calendar.getInstance());
        tab.findViewById(R.id.tvKeyWordSearch).performClick();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<String> custom = serverTitles("0&params%5BbeginTime%5D=" + day.format(from.getTime())
                + "&params%5BendTime%5D=" + day.format(new Date()));
        TestHost.waitFor(() -> shows(list, custom));
    }

    @Test
    public void stateFilterKeywordNextPagesAndRefresh() throws Exception {
        List<Long> added = addAlerts("MP-", 25, 2);
        try {
            start();
            RecyclerView list = tab.findViewById(R.id.recyclerViewMsg);
            TestHost.waitFor(() -> !titles(list).isEmpty());

            stateMenu(R.id.alert_log_state_selfRecover);
            List<String> recovered = serverTitles("3&status=4");
            TestHost.waitFor(() -> shows(list, recovered));
            for (View row : rows(list)) {
                assertEquals("自恢复", text(row, R.id.tvStatus));
            }

            // untreated, a page at a time by pulling up at the end of the list
            stateMenu(R.id.alert_log_state_untreated);
            int untreated = TestHost.call("GET", LIST + "3&status=2", null).getIntValue("total");
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == 10 + 1);
            pullUpAtEnd(list);
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == 20 + 1);
            pullUpAtEnd(list);
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == untreated + 1);
            list.scrollToPosition(0);

            ((EditText) tab.findViewById(R.id.etKeyword)).setText("MP-1");
            tab.findViewById(R.id.tvKeyWordSearch).performClick();
            List<String> keyword = serverTitles("3&status=2&searchValue=MP-1");
            TestHost.waitFor(() -> shows(list, keyword));

            synchronized (TestHost.server().state()) {
                alert(added.get(1)).put("alertName", "MP-1 refreshed");
            }
            pullDown((ViewGroup) tab.findViewById(R.id.easyRefreshLayout));
            TestHost.waitFor(() -> titles(list).contains("MP-1 refreshed"));
        } finally {
            removeAlerts(added);
        }
    }

    @Test
    public void handlingOneAlarmRefusesAnEmptyRemarkAndMarksTheRowHandled() throws Exception {
        List<Long> added = addAlerts("MH-", 1, 2);
        try {
            start();
            RecyclerView list = tab.findViewById(R.id.recyclerViewMsg);
            TestHost.waitFor(() -> !rows(list).isEmpty() && text(rows(list).get(0), R.id.tvTitle).equals("MH-0"));
            assertEquals("未处理", text(rows(list).get(0), R.id.tvStatus));

            rows(list).get(0).performClick();
            DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NotificationsFragment");
            View window = dialog.getDialog().getWindow().getDecorView();
            assertEquals("MH-0", text(window, R.id.tvNameValue));
            ((EditText) window.findViewById(R.id.etParameterValue)).setText("");
            window.findViewById(R.id.tvConfirm).performClick();
            assertEquals("处理结果不能空", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.getDialog().isShowing());

            ((EditText) window.findViewById(R.id.etParameterValue)).setText("sensor replaced");
            window.findViewById(R.id.tvConfirm).performClick();
            TestHost.waitFor(() -> text(rows(list).get(0), R.id.tvStatus).equals("已处理"));
            assertFalse(dialog.isAdded());
            synchronized (TestHost.server().state()) {
                assertEquals(3, alert(added.get(0)).getIntValue("status"));
                assertEquals("sensor replaced", alert(added.get(0)).getString("remark"));
            }
        } finally {
            removeAlerts(added);
        }
    }

    @Test
    public void handleAllMarksEveryUntreatedAlarmHandled() throws Exception {
        Map<Object, Integer> before = new HashMap<>();
        synchronized (TestHost.server().state()) {
            for (Object o : TestHost.server().state().getJSONArray("alertLogs")) {
                before.put(o, ((JSONObject) o).getIntValue("status"));
            }
        }
        List<Long> added = addAlerts("MA-", 2, 2);
        try {
            start();
            RecyclerView list = tab.findViewById(R.id.recyclerViewMsg);
            TestHost.waitFor(() -> titles(list).contains("MA-0"));

            tab.findViewById(R.id.rtTableMenu).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestHost.waitFor(() -> titles(list).contains("MA-0") && !statuses(list).contains("未处理"));
            assertEquals(0, TestHost.call("GET", LIST + "3&status=2", null).getIntValue("total"));
        } finally {
            removeAlerts(added);
            synchronized (TestHost.server().state()) {
                for (Map.Entry<Object, Integer> e : before.entrySet()) {
                    ((JSONObject) e.getKey()).put("status", e.getValue());
                }
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    private void start() throws Exception {
        TestHost.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.navigation_dashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        tab = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        settle();
    }

    /** Picks a state in the state menu; the menu button takes no second tap within a second. */
    private void stateMenu(int itemId) {
        tab.findViewById(R.id.rtSearch).performClick();
        clickPopupItem(itemId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void pickDate(int field, Calendar date) {
        tab.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragging up at the end of the list (the refresh layout asks for the next page). */
    private void pullUpAtEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = tab.findViewById(R.id.easyRefreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int d = 20; d <= 200; d += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x, y - d, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvTitle) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(text(row, R.id.tvTitle));
        }
        return titles;
    }

    /** The list holds the expected page (and its footer), and the rows laid out begin it. */
    private static boolean shows(RecyclerView list, List<String> expected) {
        List<String> seen = titles(list);
        return list.getAdapter().getItemCount() == expected.size() + 1 && seen.isEmpty() == expected.isEmpty()
                && seen.size() <= expected.size() && expected.subList(0, seen.size()).equals(seen);
    }

    private static List<String> statuses(RecyclerView list) {
        List<String> statuses = new ArrayList<>();
        for (View row : rows(list)) {
            statuses.add(text(row, R.id.tvStatus));
        }
        return statuses;
    }

    /** The alarm names the server lists for the query, at most the first page (10) of them. */
    private static List<String> serverTitles(String query) throws Exception {
        List<String> titles = new ArrayList<>();
        JSONArray rows = TestHost.call("GET", LIST + query, null).getJSONArray("rows");
        for (int i = 0; i < rows.size() && i < 10; i++) {
            titles.add(rows.getJSONObject(i).getString("alertName"));
        }
        return titles;
    }

    private static JSONObject alert(long id) throws Exception {
        for (Object o : TestHost.server().state().getJSONArray("alertLogs")) {
            if (((JSONObject) o).getLongValue("alertLogId") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Alarms of the seed user's first device, named prefix + index, newest first, raised minutes ago. */
    private static List<Long> addAlerts(String prefix, int n, int status) throws Exception {
        List<Long> ids = new ArrayList<>();
        JSONObject state = TestHost.server().state();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        synchronized (state) {
            JSONObject device = state.getJSONArray("devices").getJSONObject(0);
            long next = 0;
            for (Object o : state.getJSONArray("alertLogs")) {
                next = Math.max(next, ((JSONObject) o).getLongValue("alertLogId"));
            }
            for (int i = 0; i < n; i++) {
                state.getJSONArray("alertLogs").add(new JSONObject().fluentPut("alertLogId", ++next).fluentPut("alertName", prefix + i)
                        .fluentPut("alertLevel", 1).fluentPut("serialNumber", device.getString("serialNumber"))
                        .fluentPut("deviceName", device.getString("deviceName")).fluentPut("status", status).fluentPut("remark", "")
                        .fluentPut("detail", "{\"id\":\"2010\",\"value\":\"1\",\"remark\":\"\"}")
                        .fluentPut("createTime", time.format(new Date(System.currentTimeMillis() - 60000L * (i + 1)))));
                ids.add(next);
            }
        }
        return ids;
    }

    private static void removeAlerts(List<Long> ids) throws Exception {
        synchronized (TestHost.server().state()) {
            TestHost.server().state().getJSONArray("alertLogs").removeIf(o -> ids.contains(((JSONObject) o).getLong("alertLogId")));
        }
    }
}
