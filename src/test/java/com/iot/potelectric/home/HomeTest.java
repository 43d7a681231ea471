/*
 * Drives the device tab of MainActivity under Robolectric and checks what it shows against answers
 * fetched from the same server endpoints through TestHost.call. Each test starts the app via
 * HomeHost.start and then polls with TestHost.waitFor until the cards, rings, pie or map match the
 * server data. Tests that need extra devices or changed ownership alter the server's state before
 * start, because the first load happens inside start. They restore that state in a finally block
 * so later tests see the seed data again. Filtering goes through filter and tapChip, and paging
 * and reloads go through the enclosing NestedScrollView and pullDown.
 */
package com.iot.potelectric.home;

import static com.iot.potelectric.home.HomeHost.addDevices;
import static com.iot.potelectric.home.HomeHost.field;
import static com.iot.potelectric.home.HomeHost.idle;
import static com.iot.potelectric.home.HomeHost.pullDown;
import static com.iot.potelectric.home.HomeHost.removeRows;
import static com.iot.potelectric.home.HomeHost.row;
import static com.iot.potelectric.home.HomeHost.rowWithText;
import static com.iot.potelectric.home.HomeHost.rows;
import static com.iot.potelectric.home.HomeHost.text;
import static com.iot.potelectric.home.HomeHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLngBounds;
import com.github.mikephil.charting.charts.PieChart;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The device (home) tab of MainActivity, logged in as the seed user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Every device card holds this id, so rows(list, CARD) counts cards and skips any other child
     * of the list.
     */
    private static final int CARD = R.id.tvDeviceName;
    private HomeHost h;
    private RecyclerView list;

    /**
     * Must run after the test has changed the server state it needs, since start loads the tab and
     * waits for its requests to finish.
     */
    private void start() throws Exception {
        h = HomeHost.start(R.id.navigation_home);
        list = h.tab.findViewById(R.id.rcDeviceList);
    }

    @Test
    public void overviewShowsRingsPieAndOneMarkerPerPlacedDevice() throws Exception {
        start();
        // Expected values come from the endpoints the tab itself loads, so the assertions follow
        // whatever the seed data holds.
        JSONObject overview = TestHost.call("GET", "/prod-api/iot/device/overview", null).getJSONObject("data");
        List<JSONObject> placed = new ArrayList<>();
        // Only devices with both latitude and longitude count as placed; the wait below expects
        // exactly one map overlay per such device.
        for (Object d : TestHost.call("GET", "/prod-api/iot/device/all?flag=1", null).getJSONArray("rows")) {
            if (((JSONObject) d).get("latitude") != null && ((JSONObject) d).get("longitude") != null) {
                placed.add((JSONObject) d);
            }
        }
        PieChart pie = h.tab.findViewById(R.id.pieChart);
        BaiduMap map = ((MapView) h.tab.findViewById(R.id.bmapView)).getMap();
        // Pie data and markers arrive asynchronously, so both conditions are polled together
        // before any assertion.
        TestHost.waitFor(() -> pie.getData() != null && map.getOverlays().size() == placed.size());

        long total = overview.getLongValue("deviceCount");
        long online = overview.getLongValue("deviceOnlineCount");
        // The ring label is read from each view's private field "text" by reflection. The third
        // ring is the difference: deviceCount 5 and deviceOnlineCount 3 give "2".
        assertEquals(String.valueOf(total), field(h.tab.findViewById(R.id.cpbFirst), "text"));
        assertEquals(String.valueOf(online), field(h.tab.findViewById(R.id.cpbSecond), "text"));
        assertEquals(String.valueOf(total - online), field(h.tab.findViewById(R.id.cpbThird), "text"));
        assertEquals(overview.getString("alertCount"), field(h.tab.findViewById(R.id.cpbFour), "text"));
        // The pie needs one entry per element of annularMap.
        assertEquals(overview.getJSONArray("annularMap").size(), pie.getData().getDataSets().get(0).getEntryCount());
        assertEquals("设备总数:" + total, String.valueOf(field(pie, "centerText")));
        // the map is fitted to the markers, also when they come after the map has loaded
        LatLngBounds bound = map.getMapStatus().bound;
        // Each placed device must lie inside the map's visible bounds, inclusive at both corners.
        for (JSONObject d : placed) {
            double lat = d.getDoubleValue("latitude");
            double lng = d.getDoubleValue("longitude");
            assertTrue(lat <= bound.northeast.latitude && lat >= bound.southwest.latitude
                    && lng <= bound.northeast.longitude && lng >= bound.southwest.longitude);
        }

        // The pie starts hidden; tapping ivDown shows it while the map stays visible.
        assertEquals(View.GONE, pie.getVisibility());
        h.tab.findViewById(R.id.ivDown).performClick();
        assertEquals(View.VISIBLE, h.tab.findViewById(R.id.bmapView).getVisibility());
        assertEquals(View.VISIBLE, pie.getVisibility());
    }

    @Test
    public void cardsShowDeviceStateAndKeywordSearchNarrowsTheList() throws Exception {
        start();
        // The first page from shortList is the reference. Cards are matched to it by index, so
        // both the count and the order must agree.
        JSONArray devices = TestHost.call("GET", "/prod-api/iot/device/shortList?pageNum=1", null).getJSONArray("rows");
        TestHost.waitFor(() -> rows(list, CARD).size() == devices.size());
        for (int i = 0; i < devices.size(); i++) {
            JSONObject d = devices.getJSONObject(i);
            View card = rows(list, CARD).get(i);
            assertEquals(d.getString("deviceName"), text(card, R.id.tvDeviceName));
            assertEquals(d.getString("serialNumber"), text(card, R.id.tvDeviceId));
            // Status 3 shows "在线" and any other status shows "离线"; a device with isOwner 1 hides
            // the share icon.
            assertEquals(d.getIntValue("status") == 3 ? "在线" : "离线", text(card, R.id.rtOnlineState));
            assertEquals(d.getIntValue("isOwner") == 1, card.findViewById(R.id.ivShareDevice).getVisibility() == View.GONE);
            // thingsModelValue is a JSON array held as a string, so it is parsed for each device.
            JSONArray models = JSON.parseArray(d.getString("thingsModelValue"));
            String power = null;
            for (Object m : models) {
                // If several models have id 200007, the last one's value wins. A value of "1"
                // expects "关机"; any other value, or no such model, expects "开机".
                if (((JSONObject) m).getString("id").equals("200007")) {
                    power = ((JSONObject) m).getString("value");
                }
            }
            assertEquals("1".equals(power) ? "关机" : "开机", text(card, R.id.rtOpenCloseState));
            // one tile per state model but the power one; a switch model shows 开/关
            RecyclerView tiles = card.findViewById(R.id.rvWorkState);
            // The count uses the adapter, so it covers tiles not laid out. For example, four
            // models including id 200007 give three tiles, and four models without it give four.
            assertEquals(models.size() - (power == null ? 0 : 1), tiles.getAdapter().getItemCount());
            for (View tile : rows(tiles, R.id.tvWorkStateName)) {
                if (text(tile, R.id.tvWorkStateName).contains("制冷")) {
                    assertTrue(Arrays.asList("开", "关").contains(text(tile, R.id.tvWorkStateValue)));
                }
            }
            assertTrue(text(card, R.id.tvLastTime).startsWith("最新一次数据上传时间："));
        }

        // Searching by the last card's serial number must leave exactly one card with that serial;
        // anything else makes the wait time out.
        String serial = devices.getJSONObject(devices.size() - 1).getString("serialNumber");
        ((EditText) h.tab.findViewById(R.id.etKeyword)).setText(serial);
        h.tab.findViewById(R.id.tvSearch).performClick();
        TestHost.waitFor(() -> texts(list, R.id.tvDeviceId).equals(Collections.singletonList(serial)));
    }

    @Test
    public void groupAndStateFilterShowOnlyMatchingDevicesAndNameTheGroup() throws Exception {
        start();
        // The expected names are the online (status 3) devices of the first group, in server
        // order, since the card list is compared with equals.
        JSONObject group = TestHost.call("GET", "/prod-api/iot/group/list", null).getJSONArray("rows").getJSONObject(0);
        List<String> expected = new ArrayList<>();
        for (Object d : TestHost.call("GET", "/prod-api/iot/device/shortList?status=3&groupId=" + group.getString("groupId"), null)
                .getJSONArray("rows")) {
            expected.add(((JSONObject) d).getString("deviceName"));
        }
        filter(group.getString("groupName"), "在线设备");
        TestHost.waitFor(() -> texts(list, CARD).equals(expected));
        // Besides narrowing the list, the chosen group's name appears in tvGroupName.
        assertEquals(group.getString("groupName"), text(h.tab, R.id.tvGroupName));
    }

    @Test
    public void nextPageKeepsTheStateFilterAndPullDownReloads() throws Exception {
        // Twelve online and three offline devices are added so the online ones run past the first
        // page. The finally block removes them even when an assertion fails.
        List<Long> added = addDevices("HP-on-", 12, 3);
        added.addAll(addDevices("HP-off-", 3, 4));
        try {
            start();
            // The server's total, not a page's row count, is the number of online devices across
            // all pages.
            int online = TestHost.call("GET", "/prod-api/iot/device/shortList?status=3", null).getIntValue("total");
            filter(null, "在线设备");
            // the whole list is laid out in the scroll view, so reaching its end asks for the next page
            NestedScrollView scroll = (NestedScrollView) ((View) list.getParent()).getParent();
            scroll.fullScroll(View.FOCUS_DOWN);
            // After scrolling down, every online card must be present and none may show "离线", so
            // the next page kept the state filter.
            TestHost.waitFor(() -> rows(list, CARD).size() == online);
            assertFalse(texts(list, R.id.rtOnlineState).contains("离线"));

            // The server row is edited in place, so the reload must keep the online count and also
            // show the new name.
            row("devices", "deviceId", added.get(0)).put("deviceName", "HP-refreshed");
            scroll.fullScroll(View.FOCUS_UP);
            pullDown(h.tab.findViewById(R.id.easyRefreshLayout));
            TestHost.waitFor(() -> rows(list, CARD).size() == online && texts(list, CARD).contains("HP-refreshed"));
        } finally {
            removeRows("devices", "deviceId", added);
        }
    }

    @Test
    public void withNoDevicesTheAddPromptShowsUntilADeviceArrives() throws Exception {
        // Under the state's lock, the seed user's own devices move to userId -1 and every share is
        // cleared, leaving the user with no devices. The same objects are kept in own so they can
        // be handed back.
        JSONObject state = TestHost.server().state();
        long user = HomeHost.seedUserId();
        List<JSONObject> own = new ArrayList<>();
        JSONArray shares = new JSONArray();
        synchronized (state) {
            for (Object d : state.getJSONArray("devices")) {
                if (((JSONObject) d).getLongValue("userId") == user) {
                    own.add(((JSONObject) d).fluentPut("userId", -1));
                }
            }
            shares.addAll(state.getJSONArray("shares"));
            state.getJSONArray("shares").clear();
        }
        try {
            start();
            // With nothing to show, the add prompt appears, the list is hidden and the "无数据" toast
            // has been shown.
            TestHost.waitFor(() -> h.tab.findViewById(R.id.ivAddDevice).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list.getVisibility());
            assertTrue(ShadowToast.showedToast("无数据"));

            // Handing the devices back and pulling down must fill the list with exactly those
            // devices and hide the prompt again.
            synchronized (state) {
                own.forEach(d -> d.put("userId", user));
            }
            pullDown(h.tab.findViewById(R.id.easyRefreshLayout));
            TestHost.waitFor(() -> rows(list, CARD).size() == own.size());
            assertEquals(View.GONE, h.tab.findViewById(R.id.ivAddDevice).getVisibility());
        } finally {
            // Restoring in finally keeps a failed assertion from leaving the shared state without
            // the user's devices or shares.
            synchronized (state) {
                own.forEach(d -> d.put("userId", user));
                state.getJSONArray("shares").addAll(shares);
            }
        }
    }

    @Test
    public void tappingACardOpensItsDetail() throws Exception {
        start();
        // Cards load asynchronously, so the first one is tapped only after one is laid out.
        TestHost.waitFor(() -> !rows(list, CARD).isEmpty());
        rows(list, CARD).get(0).performClick();
        // The started activity's "data" extra is a JSON device whose serialNumber must match the
        // tapped card's tvDeviceId.
        Intent next = shadowOf(h.main).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(text(rows(list, CARD).get(0), R.id.tvDeviceId), JSON.parseObject(next.getStringExtra("data")).getString("serialNumber"));
    }

    @Test
    public void renameAndSortWeightReloadTheFirstPageInTheNewOrder() throws Exception {
        // Adds eleven offline devices, HR-0 to HR-10, each with sort weight 0. addRows returns
        // their ids in fill order, so added.get(10) is HR-10.
        List<Long> added = addDevices("HR-", 11, 4);
        try {
            start();
            // the last device of the second page
            TestHost.waitFor(() -> texts(list, CARD).contains("HR-10"));
            // Tapping the name opens the edit dialog, which the activity's fragment manager holds
            // under the tag "HomeFragment".
            rowWithText(list, CARD, "HR-10").findViewById(R.id.tvDeviceName).performClick();
            DialogFragment dialog = (DialogFragment) h.main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            View window = dialog.getDialog().getWindow().getDecorView();
            EditText name = window.findViewById(R.id.tvDeviceNameValue);
            EditText sort = window.findViewById(R.id.tvOrderValue);
            // An empty sort weight is checked first, then an empty name with a valid weight. Each
            // is rejected with a toast, and the dialog stays added.
            sort.setText("");
            window.findViewById(R.id.tvConfirm).performClick();
            assertEquals("排序权重不能空", ShadowToast.getTextOfLatestToast());
            sort.setText("999");
            name.setText("");
            window.findViewById(R.id.tvConfirm).performClick();
            assertEquals("设备名称不能空", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isAdded());

            // With both fields valid, confirming saves the device. The wait then expects a
            // ten-card first page headed by the renamed device.
            name.setText("HR-renamed");
            window.findViewById(R.id.tvConfirm).performClick();
            // back on the first page, now led by the renamed device
            TestHost.waitFor(() -> texts(list, CARD).size() == 10 && texts(list, CARD).get(0).equals("HR-renamed"));
            assertFalse(dialog.isAdded());
            // The server row for HR-10 must now hold both the new name and weight 999.
            JSONObject d = row("devices", "deviceId", added.get(10));
            assertEquals("HR-renamed", d.getString("deviceName"));
            assertEquals(999L, d.getLongValue("sort"));
        } finally {
            removeRows("devices", "deviceId", added);
        }
    }

    /** Picks a group (by name; null keeps "all") and a state in the filter dialog and confirms. */
    private void filter(String group, String state) {
        // Waiting for cards makes sure the first load has finished before the dialog opens.
        TestHost.waitFor(() -> !rows(list, CARD).isEmpty());
        h.tab.findViewById(R.id.ivGroup).performClick();
        idle();
        // The dialog sits in the fragment's parent manager under its tag; the idle above lets the
        // show transaction commit.
        DialogFragment dialog = (DialogFragment) h.fragment.getParentFragmentManager().findFragmentByTag("SelectDeviceDialogFragment");
        View window = dialog.getDialog().getWindow().getDecorView();
        // A null group leaves the group chips untouched, so "all" stays selected.
        if (group != null) {
            tapChip(window.findViewById(R.id.rvGroup), group);
        }
        tapChip(window.findViewById(R.id.rvState), state);
        window.findViewById(R.id.tvConForm).performClick();
        idle();
        // Confirming closes the dialog; callers poll for the reload it starts.
        assertFalse(dialog.isAdded());
    }

    private static void tapChip(RecyclerView chips, String text) {
        // rowWithText only finds laid-out children, so the chip list is measured and laid out by
        // hand, 480 wide and at most 800 high. If no chip has the text, the result is null and the
        // tap fails.
        chips.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        chips.layout(0, 0, 480, chips.getMeasuredHeight());
        rowWithText(chips, R.id.tvAlertType, text).performClick();
    }
}
