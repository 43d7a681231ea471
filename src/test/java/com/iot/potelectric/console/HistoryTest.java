/*
 * Tests the history tab of device 1, opened through ConsoleHost at tab index 4, covering its
 * table, paging, chart and export. Expected values are computed straight from the server's
 * "history" rows by history(), which filters by serial, identity and a createTime cutoff, sorts
 * newest first and caps the list at a page size; the table must match that list in order. Tests
 * that add readings remove them in a finally block. close() resets the view-drawing settings that
 * ConsoleHost.open switches on.
 */
package com.iot.potelectric.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** History tab (the ChatFragment that DeviceDetailActivity creates) of device 1, on a tall screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HistoryTest {
    /** The identity shown by each of the 13 identity tabs, in tab order. */
    private static final String[] TAB_IDS = {"2010", "2005", "2006", "2007", "2008", "2009", "2011", "2012", "2015", "2016", "2017", "2018", "2019"};
    /**
     * Set by open: root is the view of the fragment inside detail_fragment_main, where every tab
     * control lives.
     */
    private DeviceDetailActivity activity;
    private View root;

    @After
    public void close() {
        // Without this, real draw traversals and animations stay on for later tests in the same
        // JVM.
        ConsoleHost.close();
    }

    @Test
    public void tableShowsEachIdentityTabForEachDateRange() throws Exception {
        open();
        TabLayout tabs = root.findViewById(R.id.tlDeviceFunc);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Tapping identity tab i must show that identity's one-day readings under its name.
            tabs.getTabAt(i).view.performClick();
            awaitTable(TAB_IDS[i], 1);
        }
        // rtvMid selects 7 days and rtvRight 30 days, as the expected tables show.
        click(R.id.rtvMid);
        awaitTable("2019", 7);
        click(R.id.rtvRight);
        awaitTable("2019", 30);
        ConsoleHost.pickDate(root.findViewById(R.id.rtvStartDate), -15);
        ConsoleHost.pickDate(root.findViewById(R.id.rtvEndDate), -13);
        click(R.id.rtSearch);
        // Assumes the seed data has exactly one 2019 reading dated between 15 and 13 days ago, the
        // eighth newest within 30 days.
        List<String> oldest = Arrays.asList(history("2019", 30).get(7));
        TestHost.waitFor(() -> column(R.id.tvResultValue).equals(oldest));
        assertEquals(Arrays.asList(model("2019").getString("name")), column(R.id.tvResultLable));
        // rtvLeft brings back the one-day range.
        click(R.id.rtvLeft);
        awaitTable("2019", 1);
    }

    /** 本月 with 23 readings of 环境温度 (2010) and readings of the other identities: the table pages by 10. */
    @Test
    public void pullUpAppendsTheTabsNextPageAndARangeButtonShowsTheFirstAgain() throws Exception {
        // 15 readings, one per day from 2 to 16 days ago, valued "70" to "714"; with the seed
        // readings that makes 23 within 30 days.
        List<JSONObject> added = addReadings(15, "7", 1440);
        try {
            open();
            click(R.id.rtvRight);
            awaitTable("2010", 30);
            View table = root.findViewById(R.id.easyRefreshLayout);
            // A pull-up is a drag from y 1200 to y 10 on the refresh layout, which asks for the
            // next page.
            ConsoleHost.pullUp(table);
            // Two pages of 10, newest first, in the same order as the first page continued.
            List<String> twoPages = history("2010", 30, 20);
            TestHost.waitFor(() -> column(R.id.tvResultValue).equals(twoPages));
            // the spinner has stopped: the next pull-up loads the last page
            ConsoleHost.pullUp(table);
            List<String> all = history("2010", 30, 30);
            assertEquals(23, all.size());
            TestHost.waitFor(() -> column(R.id.tvResultValue).equals(all));
            assertEquals(Collections.nCopies(23, model("2010").getString("name")), column(R.id.tvResultLable));
            // Choosing a range again starts over at the first page instead of keeping the appended
            // rows.
            click(R.id.rtvRight);
            awaitTable("2010", 30);
        } finally {
            removeReadings(added);
        }
    }

    /** 本月 with 108 readings of 2010: pull-ups go on past the hundredth row to the short last page. */
    @Test
    public void pullUpGoesOnPastAHundredRowsToTheLastPage() throws Exception {
        // 100 readings 10 minutes apart starting 2 days ago, all within the month: about 17 hours
        // span.
        List<JSONObject> added = addReadings(100, "8", 10);
        try {
            open();
            click(R.id.rtvRight);
            awaitTable("2010", 30);
            int all = history("2010", 30, 1000).size();
            // 100 added plus 8 seed readings of 2010 within 30 days.
            assertEquals(108, all);
            RecyclerView rows = root.findViewById(R.id.rvHistory);
            // the table's footer row is counted too
            int footer = rows.getAdapter().getItemCount() - 10;
            // Pages 2 to 11: page 11 expects min(110, 108) = 108 rows, the short last page.
            for (int page = 2; page <= 11; page++) {
                // Scrolls to the bottom and lays it out so the pull-up reaches the end of the
                // list.
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                ConsoleHost.idle();
                ConsoleHost.pullUp(root.findViewById(R.id.easyRefreshLayout));
                int expected = Math.min(page * 10, all);
                TestHost.waitFor(() -> rows.getAdapter().getItemCount() == expected + footer);
            }
        } finally {
            removeReadings(added);
        }
    }

    @Test
    public void chartDrawsTheFirstSeriesThenTheSeriesChosen() throws Exception {
        open();
        // rtTableMenu swaps the table for the chart: the chart becomes visible and the table
        // invisible but still laid out.
        root.findViewById(R.id.rtTableMenu).performClick();
        LineChart chart = root.findViewById(R.id.lineChartHistory);
        TestHost.waitFor(() -> chart.getData() != null);
        assertEquals(View.VISIBLE, root.findViewById(R.id.clChart).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.easyRefreshLayout).getVisibility());
        // The chart starts with the series of 2005, not the 2010 the table shows.
        assertEquals(Arrays.asList(model("2005").getString("name")), labels(chart));
        // The series has as many points as the one-day history of 2005 (a list capped at 10).
        assertEquals(history("2005", 1).size(), chart.getData().getDataSets().get(0).getEntryCount());

        RecyclerView options = chooser();
        // Tapping options 1 and 2, then confirming, must leave exactly the series of 2006 and
        // 2007.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((View) options.getParent()).findViewById(R.id.tvConForm).performClick();
        ConsoleHost.idle();
        assertEquals(Arrays.asList(model("2006").getString("name"), model("2007").getString("name")), labels(chart));

        options = chooser();
        // Taps the 11 options other than 1 and 2, leaving those two untouched; the chart must end
        // with all 13 series.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (i != 1 && i != 2) {
                options.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        ((View) options.getParent()).findViewById(R.id.tvConForm).performClick();
        ConsoleHost.idle();
        assertEquals(TAB_IDS.length, labels(chart).size());
    }

    /** The export is downloaded by FileDownloader, whose service the phone binds (the test does that part here). */
    @Test
    public void exportDownloadsTheFileFromTheServerAndSavesIt() throws Exception {
        // Marks external storage as mounted, so the saved export can go to the public Downloads
        // folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The download service is created in this process, and bind below routes the app's
        // bindService to it.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        // the service's handler takes this JVM's one snapshot flow; the app's gate must lead it (see MainTabsTest)
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        ConsoleHost.bind(FileDownloadService.SeparateProcessService.class, service.onBind(new Intent()));
        open();
        // ivRight opens a confirm dialog; its positive button starts the export download.
        activity.findViewById(R.id.ivRight).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // FileDownloader hands its messages to the main thread with a short delay: let the clock run
        TestHost.waitFor(() -> {
            // Each poll advances the main looper clock by 20 ms so delayed messages get delivered.
            ConsoleHost.wait(20);
            return "下载成功".equals(ShadowToast.getTextOfLatestToast());
        });
        // Exactly one file ending in _download.xlsx must land in public Downloads.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.endsWith("_download.xlsx"));
        assertEquals(1, saved.length);
        List<String> readings = new ArrayList<>();
        try (XSSFWorkbook book = new XSSFWorkbook(saved[0])) {
            for (Row row : book.getSheetAt(0)) {
                // Columns 1 to 3 hold identity, name and value; column 0 is not checked.
                readings.add(row.getCell(1).getStringCellValue() + "|" + row.getCell(2).getStringCellValue() + "|" + row.getCell(3).getStringCellValue());
            }
        }
        assertEquals("identity|name|value", readings.get(0));
        // The export must include the newest one-day 2010 reading with its model name.
        assertTrue(readings.contains("2010|" + model("2010").getString("name") + "|" + history("2010", 1).get(0)));
    }

    /** Adds readings of 2010 to device 1, valued prefix + i, the first two days old and each stepMinutes older than the last. */
    private static List<JSONObject> addReadings(int count, String prefix, long stepMinutes) throws Exception {
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // createTime is 2880 minutes (2 days) ago plus i steps, so i = 0 is the newest added
            // reading.
            added.add(new JSONObject().fluentPut("deviceId", 1).fluentPut("serialNumber", "CR1A0001").fluentPut("identity", "2010")
                    .fluentPut("value", prefix + i).fluentPut("createTime", ConsoleHost.timeAgo(2880L + i * stepMinutes)));
            // With a null idKey, ConsoleHost.add appends the row without giving it an id.
            ConsoleHost.add("history", null, added.get(i));
        }
        return added;
    }

    private static void removeReadings(List<JSONObject> added) throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            // Removes the very objects added, matched by equals, leaving the seed rows in place.
            state.getJSONArray("history").removeAll(added);
        }
    }

    private void open() throws Exception {
        // Tab index 4 is the history tab; the table starts on 2010 over one day.
        activity = ConsoleHost.open(1, 4).get();
        root = ConsoleHost.tab(activity);
        awaitTable("2010", 1);
    }

    private void click(int id) {
        // Lets the looper clock run 1.1 s first, so a tap is not dropped by a debounce window
        // after the previous one.
        ConsoleHost.wait(1100);
        root.findViewById(id).performClick();
        ConsoleHost.idle();
    }

    /** Waits until the table shows the identity's values of the last days, newest first, under its name. */
    private void awaitTable(String id, int days) throws Exception {
        List<String> values = history(id, days);
        // One name per expected value, since every row of the table repeats the identity's name.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            names.add(model(id).getString("name"));
        }
        TestHost.waitFor(() -> column(R.id.tvResultValue).equals(values) && column(R.id.tvResultLable).equals(names));
    }

    private List<String> column(int id) {
        return ConsoleHost.texts(root.findViewById(R.id.rvHistory), id);
    }

    /** Opens the series chooser and returns its option list. */
    private RecyclerView chooser() {
        root.findViewById(R.id.tvGroupName).performClick();
        ConsoleHost.idle();
        // The chooser is a DialogFragment added under this tag; rvAlarmType is its option list.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectLineChatTypeDialogFragment");
        return dialog.getView().findViewById(R.id.rvAlarmType);
    }

    private static List<String> labels(LineChart chart) {
        List<String> out = new ArrayList<>();
        for (ILineDataSet set : chart.getData().getDataSets()) {
            out.add(set.getLabel());
        }
        return out;
    }

    /**
     * Looks the identity up in device 1's thingsModels, taken from a copy of the row; returns null
     * when no model has that id.
     */
    private static JSONObject model(String id) throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            for (Object o : ConsoleHost.find("devices", "deviceId", 1).getJSONArray("thingsModels")) {
                if (((JSONObject) o).getString("id").equals(id)) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    /** The server's values of device 1 for the identity over the last days, newest first (at most a page of 10). */
    private static List<String> history(String id, int days) throws Exception {
        return history(id, days, 10);
    }

    private static List<String> history(String id, int days, int max) throws Exception {
        // timeAgo uses yyyy-MM-dd HH:mm:ss, so comparing the strings orders them as times; the
        // cutoff is days × 1440 minutes back.
        String since = ConsoleHost.timeAgo(days * 1440L);
        List<JSONObject> rows = new ArrayList<>();
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            for (Object o : state.getJSONArray("history")) {
                JSONObject h = (JSONObject) o;
                if (h.getString("serialNumber").equals("CR1A0001") && h.getString("identity").equals(id)
                        && h.getString("createTime").compareTo(since) >= 0) {
                    rows.add(h);
                }
            }
        }
        // Newest first, by the same string order, to match the table.
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        List<String> values = new ArrayList<>();
        // Caps at max: history(id, 30, 20) gives two pages of 10.
        for (int i = 0; i < rows.size() && i < max; i++) {
            values.add(rows.get(i).getString("value"));
        }
        return values;
    }
}
