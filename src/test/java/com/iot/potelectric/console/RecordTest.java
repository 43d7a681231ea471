/*
 * Tests the alarm records tab of a device's detail screen. Each test inserts alert logs into the
 * server's alertLogs table, named with a prefix unique to the instance. It opens the detail screen
 * on tab 3 and narrows the list to its own rows with a keyword search. It then checks the
 * date-range buttons, custom dates, the state filter popup, handling one alarm in its edit dialog,
 * handling all of a device's alarms, and paging. Results are checked on screen and in the stored
 * records read through ConsoleHost.find.
 */
package com.iot.potelectric.console;

import static com.iot.potelectric.console.ConsoleHost.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.dialog.AlertLogEditDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Alarm records tab (RecordFragment) of device 1, on a tall screen so every row is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class RecordTest {
    private final String tag = "dev3-" + System.nanoTime();
    private DeviceDetailActivity activity;
    private View root;

    @Test
    public void listsByDayWeekMonthCustomDatesStateAndKeyword() throws Exception {
        // Status 2 shows as 未处理 and 3 as 已处理; the ages are 2 hours, 3 days, 20 days and 60 days.
        addAlert("CR1A0001", tag + "-a", 2, 120);
        addAlert("CR1A0001", tag + "-b", 3, 3 * 1440);
        addAlert("CR1A0001", tag + "-c", 2, 20 * 1440);
        addAlert("CR1A0001", tag + "-d", 3, 60 * 1440);
        open(1);
        // The initial keyword search lists rows up to 20 days old but not the 60-day one, as the
        // month button does.
        assertEquals(names("a", "b", "c"), titles());
        click(R.id.rtvLeft);
        assertEquals(names("a"), titles());
        click(R.id.rtvMid);
        assertEquals(names("a", "b"), titles());
        click(R.id.rtvRight);
        assertEquals(names("a", "b", "c"), titles());

        ConsoleHost.pickDate(root.findViewById(R.id.rtvStartDate), -61);
        ConsoleHost.pickDate(root.findViewById(R.id.rtvEndDate), -59);
        // The new dates take effect through the pull-down refresh, since rtSearch is this tab's
        // state filter button.
        ConsoleHost.pullDown(root.findViewById(R.id.easyRefreshLayout));
        awaitRows();
        assertEquals(names("d"), titles());

        // Back to the month range, so both states have rows to filter.
        click(R.id.rtvRight);
        pickState("已处理");
        assertEquals(names("b"), titles());
        pickState("未处理");
        assertEquals(names("a", "c"), titles());
    }

    @Test
    public void handlingOneRefusesAnEmptyRemarkThenShowsTheRowHandled() throws Exception {
        long id = addAlert("CR1A0001", tag, 2, 5);
        open(1);
        RecyclerView rv = root.findViewById(R.id.rvRecord);
        rv.getChildAt(0).performClick();
        // The edit dialog is added under the tag RecordFragment.
        AlertLogEditDialogFragment dialog = (AlertLogEditDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RecordFragment");
        View view = dialog.getView();
        view.findViewById(R.id.tvConfirm).performClick();
        // An empty remark is refused before anything is saved: the stored status is still 2.
        assertEquals("处理结果不能空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, find("alertLogs", "alertLogId", id).getIntValue("status"));

        ((EditText) view.findViewById(R.id.etParameterValue)).setText("已更换传感器");
        view.findViewById(R.id.tvConfirm).performClick();
        // Waiting on the first row's status label shows that the list refreshed after the save.
        TestHost.waitFor(() -> "已处理".equals(ConsoleHost.text(rv.getChildAt(0), R.id.tvStatus)));
        assertFalse(dialog.isAdded());
        JSONObject saved = find("alertLogs", "alertLogId", id);
        assertEquals(3, saved.getIntValue("status"));
        assertEquals("已更换传感器", saved.getString("remark"));
    }

    @Test
    public void handleAllMarksOnlyThisDevicesUnhandledAlarms() throws Exception {
        // Device 3 lists the CR2B0001 rows; the CR1A0001 alarm also matches the keyword but must
        // stay unhandled.
        long mine1 = addAlert("CR2B0001", tag + "-a", 2, 5);
        long mine2 = addAlert("CR2B0001", tag + "-b", 2, 6);
        long other = addAlert("CR1A0001", tag + "-c", 2, 7);
        open(3);
        assertEquals(Arrays.asList("未处理", "未处理"), statuses());
        // The table menu button asks for confirmation, and its positive button marks every
        // unhandled row of this device.
        root.findViewById(R.id.rtTableMenu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.waitFor(() -> statuses().equals(Arrays.asList("已处理", "已处理")));
        assertEquals(3, find("alertLogs", "alertLogId", mine1).getIntValue("status"));
        assertEquals(3, find("alertLogs", "alertLogId", mine2).getIntValue("status"));
        assertEquals(2, find("alertLogs", "alertLogId", other).getIntValue("status"));
    }

    @Test
    public void nextPageKeepsTheKeywordAndStateFilters() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Twelve alarms 10 to 21 minutes old; only the oldest (l) is handled, so the unhandled
            // filter leaves eleven, one more than a page.
            addAlert("CR1A0001", tag + "-" + (char) ('a' + i), i == 11 ? 3 : 2, 10 + i);
        }
        // Newest of all but outside the keyword, so it must appear on neither page.
        addAlert("CR1A0001", "dev3-other", 2, 1);
        open(1);
        pickState("未处理");
        assertEquals(10, titles().size());
        ConsoleHost.pullUp(root.findViewById(R.id.easyRefreshLayout));
        TestHost.waitFor(() -> titles().size() > 10);
        // The second page adds only k: l stays excluded by state and dev3-other by keyword.
        assertEquals(names("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k"), titles());
    }

    @After
    public void close() {
        ConsoleHost.close();
    }

    /** Opens the device's tab and searches for this test's alarms by keyword. */
    private void open(long deviceId) throws Exception {
        // Tab 3 is the alarm records tab; the first wait lets the initial load finish before the
        // keyword search replaces it.
        activity = ConsoleHost.open(deviceId, 3).get();
        root = ConsoleHost.tab(activity);
        TestHost.waitFor(() -> !titles().isEmpty());
        ((EditText) root.findViewById(R.id.etKeyword)).setText(tag);
        root.findViewById(R.id.tvKeyWordSearch).performClick();
        // Waits until every title carries the tag, so rows from the initial load are no longer
        // shown.
        TestHost.waitFor(() -> !titles().isEmpty() && titles().stream().allMatch(t -> t.startsWith(tag)));
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        awaitRows();
    }

    /** Waits for the reloaded rows (the list is emptied at once; an empty answer leaves it so). */
    private void awaitRows() {
        ConsoleHost.idle();
        long end = System.currentTimeMillis() + 1500;
        // Ends after 1.5 s even when the reloaded list stays empty.
        TestHost.waitFor(() -> !titles().isEmpty() || System.currentTimeMillis() > end);
    }

    /** Picks a state in the popup menu of the state filter button. */
    private void pickState(String title) {
        // Lets 2000 ms go by before the popup menu is opened.
        ConsoleHost.wait(2000);
        root.findViewById(R.id.rtSearch).performClick();
        ConsoleHost.idle();
        // The menu's list is found by a depth-first search of the latest popup window's content
        // view.
        ListView list = findList(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches by menu item title; every match is clicked, and when none matches nothing is
            // picked but the wait still runs.
            if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        awaitRows();
    }

    /**
     * Depth-first over the view tree, returning the first ListView found, or null when there is
     * none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<String> titles() {
        return ConsoleHost.texts(root.findViewById(R.id.rvRecord), R.id.tvTitle);
    }

    private List<String> statuses() {
        return ConsoleHost.texts(root.findViewById(R.id.rvRecord), R.id.tvStatus);
    }

    private List<String> names(String... suffixes) {
        List<String> out = new ArrayList<>();
        for (String s : suffixes) {
            out.add(tag + "-" + s);
        }
        return out;
    }

    private static long addAlert(String serial, String name, int status, long minutesAgo) throws Exception {
        // Returns the alertLogId the server assigned, which tests later pass to find; every alert
        // has level 2, the same detail and an empty remark.
        return ConsoleHost.add("alertLogs", "alertLogId", new JSONObject().fluentPut("alertName", name).fluentPut("alertLevel", 2)
                .fluentPut("serialNumber", serial).fluentPut("deviceName", "冷库")
                .fluentPut("status", status).fluentPut("remark", "").fluentPut("detail", "{\"id\":\"2010\",\"value\":\"-5\",\"remark\":\"\"}")
                .fluentPut("createTime", ConsoleHost.timeAgo(minutesAgo)));
    }
}
