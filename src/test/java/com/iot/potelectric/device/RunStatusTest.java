/*
 * Robolectric test of the run-status tab of device 1. It waits for the upload-time text, then
 * checks the icon grid and the value list against the server model read through ConsoleTest. It
 * then masks one sensor on the server and pulls to refresh until that row shows "屏蔽". The model
 * value is changed and restored while holding the state lock, with the restore in a finally block.
 */
package com.iot.potelectric.device;

import static com.iot.potelectric.device.ConsoleTest.iconOf;
import static com.iot.potelectric.device.ConsoleTest.row;
import static com.iot.potelectric.device.ConsoleTest.rows;
import static com.iot.potelectric.device.ConsoleTest.text;
import static com.iot.potelectric.device.ConsoleTest.value;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The run-status tab, its icon grid and value list, refreshed on pull. */
@RunWith(RobolectricTestRunner.class)
public class RunStatusTest {

    private ActivityController<DeviceDetailActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsStateIconsAndValuesAndRefreshesOnPull() throws Exception {
        controller = ConsoleTest.open(1);
        View page = ConsoleTest.openTab(controller, 1);
        TextView last = page.findViewById(R.id.tvLastTimeValue);
        // The prefix alone is shown before data arrives, so a longer text means the upload time
        // has been filled in.
        TestHost.waitFor(() -> last.getText().length() > "最新一次数据上传时间: ".length());
        assertEquals("最新一次数据上传时间: " + ConsoleTest.lastTs(1), last.getText().toString());

        RecyclerView icons = page.findViewById(R.id.rvWorkState);
        assertEquals(13, rows(icons).size());
        assertEquals("1".equals(value(1, "200001")) ? R.mipmap.state_fengji_green : R.mipmap.state_fengji_gray,
                iconOf(row(icons, R.id.tvWorkState, "风机").findViewById(R.id.ivWorkState)));
        // The cooling row's off icon is icon_200000_0, not a grey state icon like the fan's.
        assertEquals("1".equals(value(1, "200000")) ? R.mipmap.state_zhileng_green : R.mipmap.icon_200000_0,
                iconOf(row(icons, R.id.tvWorkState, "制冷").findViewById(R.id.ivWorkState)));

        RecyclerView values = page.findViewById(R.id.rvTextWorkState);
        assertEquals(13, rows(values).size()); // the chart values 2005-2019
        // In this list the label is in ivWorkState and the value in tvWorkState, with the unit "A"
        // and no space.
        assertEquals(value(1, "2006") + "A", text(row(values, R.id.ivWorkState, "电流"), R.id.tvWorkState));

        // a masked sensor (-99.9) shows as 屏蔽 once the page is pulled
        String before;
        synchronized (ConsoleTest.state()) {
            // Model 2019 feeds the "运行频率" row; -99.9 is the value the page shows as masked.
            JSONObject m = ConsoleTest.model(1, "2019");
            before = m.getString("value");
            m.put("value", "-99.9");
        }
        try {
            ConsoleTest.pull(page.findViewById(R.id.easyRefreshLayout));
            // Only the pull reloads the list, so the masked text appears after the refresh.
            TestHost.waitFor(() -> text(row(values, R.id.ivWorkState, "运行频率"), R.id.tvWorkState).equals("屏蔽"));
        } finally {
            synchronized (ConsoleTest.state()) {
                ConsoleTest.model(1, "2019").put("value", before);
            }
        }
    }
}
