package com.iot.potelectric.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.reponsitory.api.HttpHelper;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/** Shared steps of the home, group and message tests: the app started on a tab, its lists, and server rows. */
final class HomeHost {
    MainActivity main;
    Fragment fragment;
    View tab;

    /** Logs the seed user in, starts MainActivity and taps the bottom tab; the tab's view is in {@link #tab}. */
    static HomeHost start(int tabId) throws Exception {
        TestHost.login();
        HomeHost h = new HomeHost();
        h.main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        h.main.findViewById(tabId).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) h.main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        h.fragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
        h.tab = h.fragment.requireView();
        settle();
        return h;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets every request in flight be answered, so an older answer cannot replace a newer list. */
    static void settle() {
        TestHost.waitFor(() -> HttpHelper.getOkHttpClientInstance().dispatcher().runningCallsCount() == 0);
        idle();
    }

    static String text(View parent, int id) {
        View v = parent.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The rows the list has laid out that show the view id (headers, footers and empty views lack it). */
    static List<View> rows(RecyclerView list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list, id)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    static View rowWithText(RecyclerView list, int id, String text) {
        for (View row : rows(list, id)) {
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    /** Taps the item of the popup menu that is showing (the newest window holding it). */
    static void clickPopupItem(int itemId) {
        idle();
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int w = names.length - 1; w >= 0; w--) {
            List<ListView> lists = new ArrayList<>();
            collect(WindowManagerGlobal.getInstance().getRootView(names[w]), lists);
            for (ListView items : lists) {
                for (int i = 0; i < items.getAdapter().getCount(); i++) {
                    Object item = items.getAdapter().getItem(i);
                    if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                        items.performItemClick(null, i, 0);
                        idle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no popup menu item " + itemId);
    }

    private static void collect(View view, List<ListView> out) {
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * A finger dragging the refresh layout from y0 to y1 and letting go. Robolectric draws no frames,
     * so after a pull down the host's part is the end of the spinner's settle animation, which starts
     * the refresh.
     */
    static void drag(ViewGroup layout, float y0, float y1) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 20, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y1, 0));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }

    static void pullDown(ViewGroup layout) throws Exception {
        drag(layout, 10, 1200);
    }

    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    // ------------------------------------------------------------------ rows in the server's state

    static long seedUserId() throws Exception {
        return TestHost.server().state().getJSONArray("users").getJSONObject(0).getLongValue("userId");
    }

    /** Adds n rows to a table of the server's state, each with the next id and filled in by fill; returns the ids. */
    static List<Long> addRows(String table, String idKey, int n, BiConsumer<JSONObject, Integer> fill) throws Exception {
        List<Long> ids = new ArrayList<>();
        synchronized (TestHost.server().state()) {
            long next = 0;
            for (Object o : TestHost.server().state().getJSONArray(table)) {
                next = Math.max(next, ((JSONObject) o).getLongValue(idKey));
            }
            for (int i = 0; i < n; i++) {
                JSONObject row = new JSONObject().fluentPut(idKey, ++next);
                fill.accept(row, i);
                TestHost.server().state().getJSONArray(table).add(row);
                ids.add(next);
            }
        }
        return ids;
    }

    static JSONObject row(String table, String idKey, long id) throws Exception {
        synchronized (TestHost.server().state()) {
            for (Object o : TestHost.server().state().getJSONArray(table)) {
                if (((JSONObject) o).getLongValue(idKey) == id) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    static void removeRows(String table, String idKey, List<Long> ids) throws Exception {
        synchronized (TestHost.server().state()) {
            TestHost.server().state().getJSONArray(table).removeIf(o -> ids.contains(((JSONObject) o).getLong(idKey)));
        }
    }

    /** Copies of the seed user's first device named prefix + index, with the given status and sort weight 0. */
    static List<Long> addDevices(String prefix, int n, int status) throws Exception {
        JSONObject model = TestHost.server().state().getJSONArray("devices").getJSONObject(0);
        long user = seedUserId();
        return addRows("devices", "deviceId", n, (d, i) -> d.fluentPutAll(JSON.parseObject(model.toJSONString()).fluentRemove("deviceId"))
                .fluentPut("deviceName", prefix + i).fluentPut("serialNumber", prefix + i).fluentPut("status", status)
                .fluentPut("sort", 0).fluentPut("userId", user));
    }
}
