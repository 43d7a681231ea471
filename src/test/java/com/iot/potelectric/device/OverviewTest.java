/*
 * Robolectric tests that open the detail screen for a seeded device through ConsoleTest and wait
 * until the overview page has loaded its status values and charts. They then compare what the page
 * shows with what ConsoleTest.value and TestHost.call read back from the server state. Each test
 * stores its ActivityController in the controller field, and the @After method tears it down. Some
 * tests change the shared server state while holding a lock on ConsoleTest.state(), and restore
 * the old value in a finally block so later tests see the seed values again. The power tests
 * confirm the dialog and then check both the toast and the value the server now holds.
 */
package com.iot.potelectric.device;

import static com.iot.potelectric.device.ConsoleTest.iconOf;
import static com.iot.potelectric.device.ConsoleTest.rows;
import static com.iot.potelectric.device.ConsoleTest.text;
import static com.iot.potelectric.device.ConsoleTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.dialog.SelectLineChatDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The overview page, its series chooser, pull to refresh and remote power. */
@RunWith(RobolectricTestRunner.class)
public class OverviewTest {

    /**
     * Set by openOverview; stays null when a test fails before opening the screen, which close
     * checks.
     */
    private ActivityController<DeviceDetailActivity> controller;

    /**
     * Returns the root view of the page ConsoleTest.page picks, only after the first status load
     * and the bar chart data have arrived, so callers can assert without waiting again.
     */
    private View openOverview(long deviceId) throws Exception {
        controller = ConsoleTest.open(deviceId);
        View page = ConsoleTest.page(controller.get()).getView();
        BarChart bars = page.findViewById(R.id.bar_chart);
        // the layout's "--" stays until the run-status load, which also takes the power model, answers
        TestHost.waitFor(() -> !"--".contentEquals(((TextView) page.findViewById(R.id.tvTopLeftValue)).getText()) && bars.getData() != null);
        return page;
    }

    @After
    public void close() {
        if (controller != null) {
            // Runs the activity through the rest of its lifecycle, so each test ends with its
            // screen destroyed before the next one opens another.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsValuesStatesAndCharts() throws Exception {
        View page = openOverview(1);
        // Every expected value is read from device 1's model by identifier, so the test follows
        // whatever the seed holds instead of fixed numbers.
        assertEquals(value(1, "2010") + " ℃", text(page, R.id.tvTopLeftValue));
        assertEquals(value(1, "2011") + " ℃", text(page, R.id.tvTopRightValue));
        assertEquals(value(1, "2100") + " ℃", text(page, R.id.tvOpenTemperatureValue));
        assertEquals(value(1, "2101") + " ℃", text(page, R.id.tvCloseTemperatureValue));
        assertEquals(value(1, "2006") + " A", text(page, R.id.tvDianLiuValue));
        assertEquals(R.mipmap.wifi_3_sigal, iconOf(page.findViewById(R.id.ivSigal))); // rssi -60
        assertEquals(ConsoleTest.lastTs(1), text(page, R.id.tvLastTimeValue));
        // The label names the action that would change the state: identifier 200007 equal to "1"
        // shows "远程关机", and any other value shows "远程开机".
        assertEquals("1".equals(value(1, "200007")) ? "远程关机" : "远程开机", text(page, R.id.tvOpenStateValue));
        assertEquals("1".equals(value(1, "2200")) ? R.mipmap.icon_open_blue : R.mipmap.icon_open_gray,
                iconOf(page.findViewById(R.id.ivOpenState)));

        // The work-state grid has thirteen rows; the fan row is found by its label text.
        assertEquals(13, rows(page.findViewById(R.id.rvWorkState)).size());
        View fan = ConsoleTest.row(page.findViewById(R.id.rvWorkState), R.id.tvWorkState, "风机");
        assertEquals("1".equals(value(1, "200001")) ? R.mipmap.state_fengji_green : R.mipmap.state_fengji_gray,
                iconOf(fan.findViewById(R.id.ivWorkState)));

        // The monitor data is fetched straight from the server, so the charts are checked against
        // what the server reports for device 1.
        JSONObject monitor = TestHost.call("GET", "/prod-api/iot/device/getMonitor?deviceId=1", null).getJSONObject("data");
        LineChart line = page.findViewById(R.id.lineChartHistory);
        // By default only "平均库温" is drawn, with one chart entry per point in that property's data
        // array.
        assertEquals(List.of("平均库温"), labels(line.getData().getDataSets()));
        assertEquals(points(monitor, "平均库温"), line.getData().getDataSets().get(0).getEntryCount());

        JSONArray events = monitor.getJSONArray("event");
        BarChart bars = page.findViewById(R.id.bar_chart);
        List<View> eventRows = rows(page.findViewById(R.id.rvRunTime));
        // One bar data set per event, in the same order as the event array and the rvRunTime rows.
        assertEquals(events.size(), bars.getData().getDataSets().size());
        for (int i = 0; i < events.size(); i++) {
            JSONObject e = events.getJSONObject(i);
            IDataSet<?> set = bars.getData().getDataSets().get(i);
            assertEquals(e.getString("name"), set.getLabel());
            // The entry at index 1 holds the week value divided by 60; for example, a week value
            // of 600 is drawn as a bar of 10. The 0.001 tolerance absorbs float rounding.
            assertEquals(e.getJSONObject("data").getJSONObject("week").getFloatValue("value") / 60, set.getEntryForIndex(1).getY(), 0.001);
            assertEquals(e.getString("name"), text(eventRows.get(i), R.id.tvLable));
        }

        // the series chooser: two ticked series are drawn in the page's order; all ticked ("all") draws every series
        pickSeries(page, "平均库温", "吸气压力");
        // The chooser is ticked in the order given, but the chart keeps the page's series order.
        assertEquals(List.of("吸气压力", "平均库温"), labels(line.getData().getDataSets()));
        List<String> all = new ArrayList<>();
        for (Object p : monitor.getJSONArray("property")) {
            all.add(((JSONObject) p).getString("name"));
        }
        pickSeries(page, all.toArray(new String[0]));
        List<String> drawn = new ArrayList<>();
        for (String name : all) {
            // Only series with more than three points are expected on the chart. A series with
            // three or fewer points is left out, and so is a name with no property, for which
            // points returns -1.
            if (points(monitor, name) > 3) {
                drawn.add(name);
            }
        }
        assertEquals(drawn, labels(line.getData().getDataSets()));
    }

    @Test
    public void pullToRefreshReloadsTheStatus() throws Exception {
        View page = openOverview(1);
        Object rssi;
        // The lock keeps the shared state from being read mid-change; put returns the old rssi so
        // the finally block can restore it.
        synchronized (ConsoleTest.state()) {
            rssi = ConsoleTest.device(1).put("rssi", -90);
        }
        try {
            ConsoleTest.pull(page.findViewById(R.id.easyRefreshLayout));
            // The seed's -60 shows three bars and -90 one bar, so the icon changing proves the
            // pull caused a fresh status load.
            TestHost.waitFor(() -> iconOf(page.findViewById(R.id.ivSigal)) == R.mipmap.wifi_1_sigal);
            // The refresh spinner must be stopped once the reload has answered.
            assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.easyRefreshLayout)).isRefreshing());
        } finally {
            synchronized (ConsoleTest.state()) {
                ConsoleTest.device(1).put("rssi", rssi);
            }
        }
    }

    @Test
    public void barsOfADeviceWithOneEvent() throws Exception {
        Object runTimes;
        synchronized (ConsoleTest.state()) {
            // The runTimes array is cut to its first entry before the page opens, so the very
            // first load already sees a single event.
            JSONArray all = ConsoleTest.device(1).getJSONArray("runTimes");
            runTimes = ConsoleTest.device(1).put("runTimes", new JSONArray(List.of(all.get(0))));
        }
        try {
            View page = openOverview(1);
            BarChart bars = page.findViewById(R.id.bar_chart);
            assertEquals(1, bars.getData().getDataSets().size());
            // Even a lone event yields a data set of three entries; the week value sits at index 1
            // of such a set.
            assertEquals(3, bars.getData().getDataSets().get(0).getEntryCount());
        } finally {
            synchronized (ConsoleTest.state()) {
                ConsoleTest.device(1).put("runTimes", runTimes);
            }
        }
    }

    @Test
    public void powerCommandGoesOutAsServiceInvoke() throws Exception {
        View page = openOverview(1);
        // ivOpenState sends "0" and ivCloseState "1" (the code's values): press the one that changes the device
        String next = "1".equals(value(1, "2200")) ? "0" : "1";
        page.findViewById("0".equals(next) ? R.id.ivOpenState : R.id.ivCloseState).performClick();
        // The press only shows a SweetAlertDialog; nothing is sent until its confirm button is
        // clicked.
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The toast is shown once the server has accepted the command, so the server value can be
        // read right after.
        TestHost.waitFor(() -> ShadowToast.showedToast("设置成功!"));
        assertEquals(next, value(1, "2200"));
        // "1" lights the open icon blue and greys the close icon; "0" does the reverse.
        assertEquals("1".equals(next) ? R.mipmap.icon_open_blue : R.mipmap.icon_open_gray, iconOf(page.findViewById(R.id.ivOpenState)));
        assertEquals("1".equals(next) ? R.mipmap.icon_close_gray : R.mipmap.icon_close_blue, iconOf(page.findViewById(R.id.ivCloseState)));
    }

    @Test
    public void powerCommandIsRefusedWhileOffline() throws Exception {
        View page = openOverview(2); // device 2 has status 4 (offline)
        String before = value(2, "2200");
        page.findViewById(R.id.ivCloseState).performClick();
        // Idling the main looper lets the refusal toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设备离线，不能进行该操作", ShadowToast.getTextOfLatestToast());
        // No confirm dialog appears, and the server's 2200 value stays as it was.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(before, value(2, "2200"));
    }

    /** Opens the series chooser, ticks the named series and confirms. */
    private void pickSeries(View page, String... names) {
        // tvGroupName opens the chooser fragment; idling commits the fragment transaction so the
        // tag lookup finds it.
        page.findViewById(R.id.tvGroupName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectLineChatDialogFragment dialog = (SelectLineChatDialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("SelectLineChatTypeDialogFragment");
        View view = dialog.getDialog().getWindow().getDecorView();
        RecyclerView list = view.findViewById(R.id.rvAlarmType);
        // Each click toggles a row, so naming a series twice would untick it again.
        for (String name : names) {
            ConsoleTest.row(list, R.id.tvAlertType, name).performClick();
        }
        view.findViewById(R.id.tvConForm).performClick();
        // Idling after confirming lets the chart redraw before the caller reads its data sets.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the data points of the property series with that name, or returns -1 when no property
     * has that name.
     */
    private static int points(JSONObject monitor, String name) {
        for (Object p : monitor.getJSONArray("property")) {
            if (((JSONObject) p).getString("name").equals(name)) {
                return ((JSONObject) p).getJSONArray("data").size();
            }
        }
        return -1;
    }

    /**
     * Collects the chart's data-set labels in drawn order, so whole series lists can be compared
     * at once.
     */
    private static List<String> labels(List<? extends IDataSet<?>> sets) {
        List<String> labels = new ArrayList<>();
        for (IDataSet<?> set : sets) {
            labels.add(set.getLabel());
        }
        return labels;
    }
}
