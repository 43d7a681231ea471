/*
 * Runs one shared scenario against device 1's operation log tab and event log tab. Each test names
 * the tab index and the server table that its rows are seeded into. Rows are inserted with a
 * prefix unique to the test instance, and then the tab is opened. After each filter change
 * (keyword, day/week/month buttons, custom dates, pull-down refresh, pull-up paging) the test
 * waits for the reloaded list and compares its row titles in order.
 */
package com.iot.potelectric.console;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Operation log and event log tabs of device 1 (DeviceLogFragment, DeviceEventLogFragment), on a tall screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LogTest {
    /**
     * Unique to each test instance, so a keyword search on it matches only rows this test
     * inserted, not seed rows or rows from other runs.
     */
    private final String tag = "dev3-" + System.nanoTime();
    private View root;

    @After
    public void close() {
        ConsoleHost.close();
    }

    @Test
    public void operationLogListsByDateRangeAndKeywordWithRefreshAndNextPage() throws Exception {
        listsByDateRangeAndKeywordWithRefreshAndNextPage(6, "logs");
    }

    @Test
    public void eventLogListsByDateRangeAndKeywordWithRefreshAndNextPage() throws Exception {
        listsByDateRangeAndKeywordWithRefreshAndNextPage(7, "events");
    }

    /** Rows "-r-*" at 2 hours, 3, 20 and 60 days ago are found by range; eleven "-p-*" rows of today need a next page. */
    private void listsByDateRangeAndKeywordWithRefreshAndNextPage(int tab, String table) throws Exception {
        // Minutes ago: 120 is today, 3×1440 falls in the week button's range, 20×1440 only in the
        // month's, and 60×1440 only in the custom range picked below.
        add(table, "r-a", 120);
        add(table, "r-b", 3 * 1440);
        add(table, "r-c", 20 * 1440);
        add(table, "r-d", 60 * 1440);
        // Eleven rows, 3 to 13 minutes old; ten fill the first page, so p-k appears only after the
        // pull-up.
        for (int i = 0; i <= 10; i++) {
            add(table, "p-" + (char) ('a' + i), 3 + i);
        }
        root = ConsoleHost.tab(ConsoleHost.open(1, tab).get());
        TestHost.waitFor(() -> !titles().isEmpty());

        ((EditText) root.findViewById(R.id.etKeyword)).setText(tag + "-r");
        click(R.id.tvKeyWordSearch);
        // Titles are listed newest first; after the keyword search only the row from today is
        // listed.
        assertEquals(names("r-a"), titles());
        click(R.id.rtvMid);
        assertEquals(names("r-a", "r-b"), titles());
        click(R.id.rtvRight);
        assertEquals(names("r-a", "r-b", "r-c"), titles());
        // A window from 61 to 59 days ago holds only r-d, which is 60 days old.
        ConsoleHost.pickDate(root.findViewById(R.id.rtvStartDate), -61);
        ConsoleHost.pickDate(root.findViewById(R.id.rtvEndDate), -59);
        click(R.id.rtSearch);
        assertEquals(names("r-d"), titles());

        click(R.id.rtvLeft);
        // Inserted after the list loaded and one minute old, so it can appear first only if the
        // pull-down refetches.
        add(table, "r-e", 1);
        ConsoleHost.pullDown(root.findViewById(R.id.easyRefreshLayout));
        awaitRows();
        assertEquals(names("r-e", "r-a"), titles());

        ((EditText) root.findViewById(R.id.etKeyword)).setText(tag + "-p");
        click(R.id.rtvLeft);
        assertEquals(10, titles().size());
        ConsoleHost.pullUp(root.findViewById(R.id.easyRefreshLayout));
        TestHost.waitFor(() -> titles().size() > 10);
        assertEquals(names("p-a", "p-b", "p-c", "p-d", "p-e", "p-f", "p-g", "p-h", "p-i", "p-j", "p-k"), titles());
    }

    private void click(int id) {
        // Lets 1100 ms go by before the tap.
        ConsoleHost.wait(1100);
        root.findViewById(id).performClick();
        awaitRows();
    }

    /** Waits for the reloaded rows (the list is emptied at once; an empty answer leaves it so). */
    private void awaitRows() {
        ConsoleHost.idle();
        long end = System.currentTimeMillis() + 1500;
        // The deadline makes the condition true after 1.5 s, so a filter that yields no rows still
        // ends the wait.
        TestHost.waitFor(() -> !titles().isEmpty() || System.currentTimeMillis() > end);
    }

    private List<String> titles() {
        return ConsoleHost.texts(root.findViewById(R.id.rvDeviceLogList), R.id.tvTitle);
    }

    /**
     * Prefixes each suffix with the tag, e.g. "r-a" becomes tag + "-r-a", matching the modelName
     * written by add.
     */
    private List<String> names(String... suffixes) {
        List<String> out = new ArrayList<>();
        for (String s : suffixes) {
            out.add(tag + "-" + s);
        }
        return out;
    }

    private void add(String table, String suffix, long minutesAgo) throws Exception {
        // No id field is requested (null); modelName is what the list shows as the row title, and
        // createTime is set the given minutes in the past.
        ConsoleHost.add(table, null, new JSONObject().fluentPut("serialNumber", "CR1A0001").fluentPut("modelName", tag + "-" + suffix)
                .fluentPut("createBy", "13800000001").fluentPut("funValue", "1").fluentPut("logValue", "1")
                .fluentPut("createTime", ConsoleHost.timeAgo(minutesAgo)));
    }
}
