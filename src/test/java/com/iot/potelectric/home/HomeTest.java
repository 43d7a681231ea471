package com.iot.potelectric.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLngBounds;
import com.github.mikephil.charting.charts.PieChart;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The device (home) tab of MainActivity, logged in as the seed user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void overviewShowsRingsPieAndOneMarkerPerPlacedDevice() throws Exception {
        MainActivity a = start();
        JSONObject overview = TestHost.call("GET", "/prod-api/iot/device/overview", null).getJSONObject("data");
        List<double[]> placed = new ArrayList<>();
        for (Object o : TestHost.call("GET", "/prod-api/iot/device/all?flag=1", null).getJSONArray("rows")) {
            JSONObject d = (JSONObject) o;
            if (d.get("latitude") != null && d.get("longitude") != null) {
                placed.add(new double[]{d.getDoubleValue("latitude"), d.getDoubleValue("longitude")});
            }
        }
        PieChart pie = a.findViewById(R.id.pieChart);
        BaiduMap map = ((MapView) a.findViewById(R.id.bmapView)).getMap();
        TestHost.waitFor(() -> pie.getData() != null && map.getOverlays().size() == placed.size());

        long total = overview.getLongValue("deviceCount");
        long online = overview.getLongValue("deviceOnlineCount");
        assertEquals(String.valueOf(total), field(a.findViewById(R.id.cpbFirst), "text"));
        assertEquals(String.valueOf(online), field(a.findViewById(R.id.cpbSecond), "text"));
        assertEquals(String.valueOf(total - online), field(a.findViewById(R.id.cpbThird), "text"));
        assertEquals(overview.getString("alertCount"), field(a.findViewById(R.id.cpbFour), "text"));
        assertEquals(overview.getJSONArray("annularMap").size(), pie.getData().getDataSets().get(0).getEntryCount());
        assertEquals("设备总数:" + total, String.valueOf(field(pie, "centerText")));
        // the map is fitted to the markers, also when they arrive after the map has loaded
        LatLngBounds bound = map.getMapStatus().bound;
        for (double[] p : placed) {
            assertTrue(p[0] <= bound.northeast.latitude && p[0] >= bound.southwest.latitude
                    && p[1] <= bound.northeast.longitude && p[1] >= bound.southwest.longitude);
        }

        View mapView = a.findViewById(R.id.bmapView);
        assertEquals(View.GONE, mapView.getVisibility());
        a.findViewById(R.id.ivDown).performClick();
        assertEquals(View.VISIBLE, mapView.getVisibility());
        assertEquals(View.VISIBLE, pie.getVisibility());
        a.findViewById(R.id.ivUp).performClick();
        assertEquals(View.GONE, pie.getVisibility());
    }

    @Test
    public void cardsShowDeviceStateAndKeywordSearchNarrowsTheList() throws Exception {
        MainActivity a = start();
        JSONArray rows = TestHost.call("GET", "/prod-api/iot/device/shortList?pageNum=1", null).getJSONArray("rows");
        RecyclerView list = a.findViewById(R.id.rcDeviceList);
        TestHost.waitFor(() -> cards(list).size() == rows.size());

        for (int i = 0; i < rows.size(); i++) {
            JSONObject d = rows.getJSONObject(i);
            View card = cards(list).get(i);
            assertEquals(d.getString("deviceName"), text(card, R.id.tvDeviceName));
            assertEquals(d.getString("serialNumber"), text(card, R.id.tvDeviceId));
            assertEquals(d.getIntValue("status") == 3 ? "在线" : "离线", text(card, R.id.rtOnlineState));
            assertEquals(d.getIntValue("isOwner") == 1, card.findViewById(R.id.ivShareDevice).getVisibility() == View.GONE);
            JSONArray models = JSON.parseArray(d.getString("thingsModelValue"));
            String power = null;
            int tiles = 0;
            for (Object m : models) {
                if (((JSONObject) m).getString("id").equals("200007")) {
                    power = ((JSONObject) m).getString("value");
                } else {
                    tiles++;
                }
            }
            assertEquals("1".equals(power) ? "关机" : "开机", text(card, R.id.rtOpenCloseState));
            RecyclerView state = card.findViewById(R.id.rvWorkState);
            assertEquals(tiles, state.getAdapter().getItemCount());
            assertTrue(text(card, R.id.tvLastTime).startsWith("最新一次数据上传时间："));
        }
        // a tile of a state model shows 开/关, not the raw value
        assertTrue(Arrays.asList("开", "关").contains(tileValue(cards(list).get(0), "制冷")));

        String serial = rows.getJSONObject(rows.size() - 1).getString("serialNumber");
        ((EditText) a.findViewById(R.id.etKeyword)).setText(serial);
        a.findViewById(R.id.tvSearch).performClick();
        TestHost.waitFor(() -> cards(list).size() == 1);
        assertEquals(serial, text(cards(list).get(0), R.id.tvDeviceId));
    }

    @Test
    public void groupAndStateFilterShowOnlyMatchingDevicesAndNameTheGroup() throws Exception {
        MainActivity a = start();
        JSONObject group = TestHost.call("GET", "/prod-api/iot/group/list", null).getJSONArray("rows").getJSONObject(0);
        JSONArray expected = TestHost.call("GET", "/prod-api/iot/device/shortList?status=3&groupId="
                + group.getString("groupId"), null).getJSONArray("rows");
        RecyclerView list = a.findViewById(R.id.rcDeviceList);
        TestHost.waitFor(() -> !cards(list).isEmpty());

        a.findViewById(R.id.ivGroup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) homeHost(a).getChildFragmentManager().findFragmentByTag("SelectDeviceDialogFragment");
        View window = dialog.getDialog().getWindow().getDecorView();
        clickRowWithText(window.findViewById(R.id.rvGroup), group.getString("groupName"));
        clickRowWithText(window.findViewById(R.id.rvState), "在线设备");
        window.findViewById(R.id.tvConForm).performClick();
        TestHost.waitFor(() -> cards(list).size() == expected.size());

        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.getJSONObject(i).getString("deviceName"), text(cards(list).get(i), R.id.tvDeviceName));
            assertEquals("在线", text(cards(list).get(i), R.id.rtOnlineState));
        }
        assertEquals(group.getString("groupName"), text(a.getWindow().getDecorView(), R.id.tvGroupName));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void nextPageKeepsTheStateFilterAndPullDownReloads() throws Exception {
        List<Long> added = addDevices("HP-on-", 12, 3);
        added.addAll(addDevices("HP-off-", 3, 4));
        try {
            MainActivity a = start();
            int online = TestHost.call("GET", "/prod-api/iot/device/shortList?status=3", null).getIntValue("total");
            RecyclerView list = a.findViewById(R.id.rcDeviceList);
            TestHost.waitFor(() -> !cards(list).isEmpty());
            a.findViewById(R.id.ivGroup).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) homeHost(a).getChildFragmentManager().findFragmentByTag("SelectDeviceDialogFragment");
            clickRowWithText(dialog.getDialog().getWindow().getDecorView().findViewById(R.id.rvState), "在线设备");
            dialog.getDialog().getWindow().getDecorView().findViewById(R.id.tvConForm).performClick();

            // the whole list is laid out in the scroll view, so reaching its end asks for the next page
            NestedScrollView scroll = (NestedScrollView) ((View) list.getParent()).getParent();
            scroll.fullScroll(View.FOCUS_DOWN);
            TestHost.waitFor(() -> cards(list).size() == online);
            for (View card : cards(list)) {
                assertEquals("在线", text(card, R.id.rtOnlineState));
            }

            synchronized (TestHost.server().state()) {
                device(added.get(0)).put("deviceName", "HP-refreshed");
            }
            scroll.fullScroll(View.FOCUS_UP);
            pullDown(a.findViewById(R.id.easyRefreshLayout));
            TestHost.waitFor(() -> cards(list).size() == online && hasText(list, "HP-refreshed"));
        } finally {
            removeDevices(added);
        }
    }

    @Test
    public void withNoDevicesTheAddPromptShowsUntilADeviceArrives() throws Exception {
        JSONObject state = TestHost.server().state();
        List<JSONObject> moved = new ArrayList<>();
        List<Object> shares = new ArrayList<>();
        synchronized (state) {
            for (Object o : state.getJSONArray("devices")) {
                if (Long.valueOf(1).equals(((JSONObject) o).getLong("userId"))) {
                    ((JSONObject) o).put("userId", 999);
                    moved.add((JSONObject) o);
                }
            }
            shares.addAll(state.getJSONArray("shares"));
            state.getJSONArray("shares").clear();
        }
        try {
            MainActivity a = start();
            TestHost.waitFor(() -> a.findViewById(R.id.ivAddDevice).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, a.findViewById(R.id.rcDeviceList).getVisibility());
            assertTrue(ShadowToast.showedToast("无数据"));

            synchronized (state) {
                for (JSONObject d : moved) {
                    d.put("userId", 1);
                }
            }
            pullDown(a.findViewById(R.id.easyRefreshLayout));
            RecyclerView list = a.findViewById(R.id.rcDeviceList);
            TestHost.waitFor(() -> cards(list).size() == moved.size());
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.ivAddDevice).getVisibility());
        } finally {
            synchronized (state) {
                for (JSONObject d : moved) {
                    d.put("userId", 1);
                }
                state.getJSONArray("shares").addAll(shares);
            }
        }
    }

    @Test
    public void tappingACardOpensItsDetail() throws Exception {
        MainActivity a = start();
        RecyclerView list = a.findViewById(R.id.rcDeviceList);
        TestHost.waitFor(() -> !cards(list).isEmpty());
        String serial = text(cards(list).get(0), R.id.tvDeviceId);

        cards(list).get(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(serial, JSON.parseObject(next.getStringExtra("data")).getString("serialNumber"));
    }

    @Test
    public void renameAndSortWeightReloadTheFirstPageInTheNewOrder() throws Exception {
        List<Long> added = addDevices("HR-", 11, 4);
        try {
            MainActivity a = start();
            RecyclerView list = a.findViewById(R.id.rcDeviceList);
            TestHost.waitFor(() -> !cards(list).isEmpty() && text(last(cards(list)), R.id.tvDeviceName).equals("HR-10"));

            last(cards(list)).findViewById(R.id.tvDeviceName).performClick();
            DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            View window = dialog.getDialog().getWindow().getDecorView();
            EditText name = window.findViewById(R.id.tvDeviceNameValue);
            EditText sort = window.findViewById(R.id.tvOrderValue);
            sort.setText("");
            window.findViewById(R.id.tvConfirm).performClick();
            assertEquals("排序权重不能空", ShadowToast.getTextOfLatestToast());
            sort.setText("999");
            name.setText("");
            window.findViewById(R.id.tvConfirm).performClick();
            assertEquals("设备名称不能空", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isAdded());

            name.setText("HR-renamed");
            window.findViewById(R.id.tvConfirm).performClick();
            // back on the first page, now led by the renamed device
            TestHost.waitFor(() -> text(cards(list).get(0), R.id.tvDeviceName).equals("HR-renamed"));
            assertEquals(10, cards(list).size());
            assertFalse(dialog.isAdded());
            synchronized (TestHost.server().state()) {
                JSONObject d = device(added.get(10));
                assertEquals("HR-renamed", d.getString("deviceName"));
                assertEquals(999L, d.getLongValue("sort"));
            }
        } finally {
            removeDevices(added);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity start() throws Exception {
        TestHost.login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static NavHostFragment homeHost(MainActivity a) {
        return (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    /** The device cards the list has laid out, in order (the footer has no name). */
    static List<View> cards(RecyclerView list) {
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvDeviceName) != null) {
                cards.add(list.getChildAt(i));
            }
        }
        return cards;
    }

    static View last(List<View> views) {
        return views.get(views.size() - 1);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String tileValue(View card, String nameContains) {
        RecyclerView tiles = card.findViewById(R.id.rvWorkState);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (text(tiles.getChildAt(i), R.id.tvWorkStateName).contains(nameContains)) {
                return text(tiles.getChildAt(i), R.id.tvWorkStateValue);
            }
        }
        throw new AssertionError("no tile " + nameContains);
    }

    static void clickRowWithText(RecyclerView rows, String text) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof TextView ? ((TextView) row).getText().toString().equals(text) : hasText(row, text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * A finger dragging the refresh layout down from its top and letting go. Robolectric draws no
     * frames, so the host's part is the end of the spinner's settle animation, which starts the refresh.
     */
    static void pullDown(ViewGroup layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1200; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }

    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static JSONObject device(long id) throws Exception {
        for (Object o : TestHost.server().state().getJSONArray("devices")) {
            if (((JSONObject) o).getLongValue("deviceId") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Copies of the seed user's first device, named prefix + index, with the given status; returns their ids. */
    static List<Long> addDevices(String prefix, int n, int status) throws Exception {
        List<Long> ids = new ArrayList<>();
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            JSONArray devices = state.getJSONArray("devices");
            long next = 0;
            for (Object o : devices) {
                next = Math.max(next, ((JSONObject) o).getLongValue("deviceId"));
            }
            for (int i = 0; i < n; i++) {
                JSONObject d = JSON.parseObject(devices.getJSONObject(0).toJSONString());
                d.put("deviceId", ++next);
                d.put("deviceName", prefix + i);
                d.put("serialNumber", prefix + i);
                d.put("status", status);
                d.put("sort", 0);
                d.put("userId", state.getJSONArray("users").getJSONObject(0).getLong("userId"));
                devices.add(d);
                ids.add(next);
            }
        }
        return ids;
    }

    static void removeDevices(List<Long> ids) throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            state.getJSONArray("devices").removeIf(o -> ids.contains(((JSONObject) o).getLong("deviceId")));
        }
    }
}
