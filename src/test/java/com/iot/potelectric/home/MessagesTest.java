/*
 * Drives the alarm tab of the main screen against the test server. It checks that each filter the
 * user picks (day, week, month, custom dates, state or keyword) makes the list show the server's
 * own first page for the same query. start() opens the tab through HomeHost and keeps the tab and
 * its RecyclerView in fields that every helper reads. expect() fetches the expected page with a
 * direct GET on LIST, so the check holds whatever alarms the server already has. Tests that add
 * alarms remove them, or restore the saved array, in finally, so later tests see the server state
 * as it was.
 */
package com.iot.potelectric.home;

import static com.iot.potelectric.home.HomeHost.addRows;
import static com.iot.potelectric.home.HomeHost.clickPopupItem;
import static com.iot.potelectric.home.HomeHost.drag;
import static com.iot.potelectric.home.HomeHost.idle;
import static com.iot.potelectric.home.HomeHost.pullDown;
import static com.iot.potelectric.home.HomeHost.removeRows;
import static com.iot.potelectric.home.HomeHost.row;
import static com.iot.potelectric.home.HomeHost.rows;
import static com.iot.potelectric.home.HomeHost.text;
import static com.iot.potelectric.home.HomeHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The message (alarm) tab of MainActivity, as the seed user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The alarm list endpoint ends with the dateType parameter left open, so each caller appends
     * the date type value and any further parameters. The brackets are URL-encoded as %5B and %5D.
     * pageSize=100 fetches more than one app page, and expect keeps only the first 10 names.
     */
    private static final String LIST = "/prod-api/iot/alertLog/alertHandleList?pageSize=100&params%5BdateType%5D=";
    /**
     * Used both to find row views and to read each row's alarm name.
     */
    private static final int ROW = R.id.tvTitle;
    /**
     * Set by start(); both fields stay null until it runs.
     */
    private HomeHost h;
    private RecyclerView list;

    @Test
    public void alarmsByDayWeekMonthAndCustomDates() throws Exception {
        start();
        // the tab opens on the month
        expect("3");
        // Each click must reload the list; expect waits until the rows match the server's first
        // page for the new date type.
        h.tab.findViewById(R.id.rtvLeft).performClick();
        expect("1");
        h.tab.findViewById(R.id.rtvMid).performClick();
        expect("2");

        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -3);
        // Start three days back and end today; after the search click the query carries dateType 0
        // with beginTime and endTime as yyyy-MM-dd.
        pickDate(R.id.rtvStartDate, from);
        pickDate(R.id.rtvEndDate, Calendar.getInstance());
        h.tab.findViewById(R.id.tvKeyWordSearch).performClick();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        expect("0&params%5BbeginTime%5D=" + day.format(from.getTime()) + "&params%5BendTime%5D=" + day.format(new Date()));
    }

    @Test
    public void stateFilterNextPagesKeywordAndRefresh() throws Exception {
        // Adds 25 untreated alarms, so the untreated filter needs three pages of ten to show them
        // all.
        List<Long> added = addAlerts("MP-", 25);
        try {
            start();
            stateMenu(R.id.alert_log_state_selfRecover);
            expect("3&status=4");
            // Asserting non-empty first keeps the loop below from passing when no row is shown at
            // all.
            assertFalse(texts(list, R.id.tvStatus).isEmpty());
            for (String status : texts(list, R.id.tvStatus)) {
                assertEquals("自恢复", status);
            }

            // untreated, a page at a time by pulling up at the end of the list (+1 is the footer)
            stateMenu(R.id.alert_log_state_untreated);
            // The total comes straight from the server because alarms that existed before the test
            // also count; with at least 25 untreated, the third page ends at the total rather than
            // at 30.
            int untreated = TestHost.call("GET", LIST + "3&status=2", null).getIntValue("total");
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == 10 + 1);
            pullUpAtEnd();
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == 20 + 1);
            pullUpAtEnd();
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == untreated + 1);

            // Scrolls back to the top so the laid-out rows start at the first item, which is where
            // expect compares them with the server page.
            list.scrollToPosition(0);
            ((EditText) h.tab.findViewById(R.id.etKeyword)).setText("MP-1");
            h.tab.findViewById(R.id.tvKeyWordSearch).performClick();
            expect("3&status=2&searchValue=MP-1");

            // The new name can only appear after a fresh request, so seeing it after the pull-down
            // shows that the refresh reloaded the list.
            row("alertLogs", "alertLogId", added.get(1)).put("alertName", "MP-1 refreshed");
            pullDown((ViewGroup) h.tab.findViewById(R.id.easyRefreshLayout));
            TestHost.waitFor(() -> texts(list, ROW).contains("MP-1 refreshed"));
        } finally {
            // Runs even when an assertion fails, so the 25 rows never stay on the server.
            removeRows("alertLogs", "alertLogId", added);
        }
    }

    @Test
    public void handlingOneAlarmRefusesAnEmptyRemarkAndMarksTheRowHandled() throws Exception {
        // The wait below expects this single alarm, raised one minute ago, to be the first row.
        List<Long> added = addAlerts("MH-", 1);
        try {
            start();
            TestHost.waitFor(() -> !rows(list, ROW).isEmpty() && text(rows(list, ROW).get(0), ROW).equals("MH-0"));
            assertEquals("未处理", text(rows(list, ROW).get(0), R.id.tvStatus));

            rows(list, ROW).get(0).performClick();
            // The handling dialog is looked up by its fragment tag.
            DialogFragment dialog = (DialogFragment) h.main.getSupportFragmentManager().findFragmentByTag("NotificationsFragment");
            View window = dialog.getDialog().getWindow().getDecorView();
            assertEquals("MH-0", text(window, R.id.tvNameValue));
            EditText remark = window.findViewById(R.id.etParameterValue);
            // An empty remark must be refused: the toast shows and the dialog stays open.
            remark.setText("");
            window.findViewById(R.id.tvConfirm).performClick();
            assertEquals("处理结果不能空", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.getDialog().isShowing());

            remark.setText("sensor replaced");
            window.findViewById(R.id.tvConfirm).performClick();
            // After a non-empty remark the row turns handled, the dialog fragment is removed, and
            // the server row has status 3 and the remark.
            TestHost.waitFor(() -> text(rows(list, ROW).get(0), R.id.tvStatus).equals("已处理"));
            assertFalse(dialog.isAdded());
            JSONObject handled = row("alertLogs", "alertLogId", added.get(0));
            assertEquals(3, handled.getIntValue("status"));
            assertEquals("sensor replaced", handled.getString("remark"));
        } finally {
            removeRows("alertLogs", "alertLogId", added);
        }
    }

    @Test
    public void handleAllMarksEveryUntreatedAlarmHandled() throws Exception {
        JSONArray before;
        // Deep-copies the alarm array by serialising and parsing it under the state lock, so
        // finally can put back the exact alarms that handle-all changed.
        synchronized (TestHost.server().state()) {
            before = JSON.parseArray(TestHost.server().state().getJSONArray("alertLogs").toJSONString());
        }
        List<Long> added = addAlerts("MA-", 2);
        try {
            start();
            TestHost.waitFor(() -> texts(list, ROW).contains("MA-0"));
            h.tab.findViewById(R.id.rtTableMenu).performClick();
            // The positive button confirms handling every untreated alarm.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestHost.waitFor(() -> texts(list, ROW).contains("MA-0") && !texts(list, R.id.tvStatus).contains("未处理"));
            // Checks the server side as well: no untreated alarm is left for the month filter.
            assertEquals(0, TestHost.call("GET", LIST + "3&status=2", null).getIntValue("total"));
        } finally {
            // Restores the whole saved array instead of removing the two rows, because handle-all
            // also changed alarms that existed before the test.
            synchronized (TestHost.server().state()) {
                TestHost.server().state().put("alertLogs", before);
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    private void start() throws Exception {
        // Opens the tab whose navigation id is navigation_dashboard; every helper then reads list.
        h = HomeHost.start(R.id.navigation_dashboard);
        list = h.tab.findViewById(R.id.recyclerViewMsg);
    }

    /** The list comes to hold the server's first page for the query (and its footer); its laid-out rows begin it. */
    private void expect(String query) throws Exception {
        // Builds the expected first page from the server's first ten names, which matches the
        // app's page size of ten seen in the paging test.
        List<String> page = new ArrayList<>();
        JSONArray rows = TestHost.call("GET", LIST + query, null).getJSONArray("rows");
        for (int i = 0; i < rows.size() && i < 10; i++) {
            page.add(rows.getJSONObject(i).getString("alertName"));
        }
        // The wait needs three things: the count is the page plus one footer, rows are shown
        // exactly when the page has any, and the laid-out rows are a prefix of the page. For
        // example, 3 server rows need a count of 4 and one to three matching names; 0 rows need a
        // count of 1 and no rows.
        TestHost.waitFor(() -> {
            List<String> seen = texts(list, ROW);
            return list.getAdapter().getItemCount() == page.size() + 1 && seen.isEmpty() == page.isEmpty()
                    && seen.size() <= page.size() && page.subList(0, seen.size()).equals(seen);
        });
    }

    /** Picks a state in the state menu; the menu button takes no second tap within a second. */
    private void stateMenu(int itemId) {
        h.tab.findViewById(R.id.rtSearch).performClick();
        clickPopupItem(itemId);
        // Advances the main looper one second so the menu button accepts the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void pickDate(int field, Calendar date) {
        h.tab.findViewById(field).performClick();
        // The cast expects the latest dialog to be the date picker that the click just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed on unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's callback so the field is updated before the next step.
        idle();
    }

    /** A finger dragging up at the end of the list (the refresh layout asks for the next page). */
    private void pullUpAtEnd() throws Exception {
        // Scrolls to the footer, the last index, so that the drag below starts at the end of the
        // list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        ViewGroup layout = h.tab.findViewById(R.id.easyRefreshLayout);
        // Drags from 20 px above the layout's bottom to 220 px above it, a 200 px upward move.
        drag(layout, layout.getHeight() - 20, layout.getHeight() - 220);
    }

    /** Untreated alarms of the seed user's first device, named prefix + index, raised index + 1 minutes ago. */
    private static List<Long> addAlerts(String prefix, int n) throws Exception {
        // Every added alarm gets the first device's serial number and name, so it belongs to that
        // device.
        JSONObject device = TestHost.server().state().getJSONArray("devices").getJSONObject(0);
        // Alarm i gets a createTime of (i + 1) minutes ago in yyyy-MM-dd HH:mm:ss. For example, i
        // = 2 is 180000 ms before now, so index 0 is the newest.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // addRows returns the new ids, which callers use to look up and remove the rows; status 2
        // matches the status=2 untreated filter.
        return addRows("alertLogs", "alertLogId", n, (a, i) -> a.fluentPut("alertName", prefix + i).fluentPut("alertLevel", 1)
                .fluentPut("serialNumber", device.getString("serialNumber")).fluentPut("deviceName", device.getString("deviceName"))
                .fluentPut("status", 2).fluentPut("remark", "").fluentPut("detail", "{\"id\":\"2010\",\"value\":\"1\",\"remark\":\"\"}")
                .fluentPut("createTime", time.format(new Date(System.currentTimeMillis() - 60000L * (i + 1)))));
    }
}
