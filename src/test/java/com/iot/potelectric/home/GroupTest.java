package com.iot.potelectric.home;

import static com.iot.potelectric.home.HomeTest.addDevices;
import static com.iot.potelectric.home.HomeTest.cards;
import static com.iot.potelectric.home.HomeTest.removeDevices;
import static com.iot.potelectric.home.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.reponsitory.api.HttpHelper;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.group.GroupAddDeviceActivity;
import com.iot.potelectric.ui.group.GroupDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The group tab of MainActivity and the group screens it opens, as the seed user, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    private MainActivity main;
    private View tab;

    @Test
    public void groupTabListsPagesAndSearchesGroups() throws Exception {
        List<Long> added = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            added.add(addGroup("GP-" + i));
        }
        try {
            startGroupTab();
            JSONObject page = TestHost.call("GET", "/prod-api/iot/group/list", null);
            JSONObject first = page.getJSONArray("rows").getJSONObject(0);
            RecyclerView list = tab.findViewById(R.id.rvGroupList);
            TestHost.waitFor(() -> list.getChildCount() > 0);
            View row = list.getChildAt(0);
            assertEquals(first.getString("groupName"), text(row, R.id.tvGroupName));
            String changed = first.getString("updateTime") != null ? first.getString("updateTime") : first.getString("createTime");
            assertEquals(changed.substring(0, 10), text(row, R.id.tvCreateTime));
            assertEquals(first.getString("devNum"), text(row, R.id.tvDeviceNum));

            // scrolling to the end of the first page brings the next one
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == page.getIntValue("total"));

            search("GP-1");
            TestHost.waitFor(() -> list.getChildCount() == 2 && groupName(list.getChildAt(1)) != null);
            assertEquals(new HashSet<>(Arrays.asList("GP-1", "GP-10")),
                    new HashSet<>(Arrays.asList(groupName(list.getChildAt(0)), groupName(list.getChildAt(1)))));
        } finally {
            removeGroups(added);
        }
    }

    @Test
    public void createGroupRefusesAnEmptyNameAndListsTheNewGroup() throws Exception {
        String name = "GC-" + System.nanoTime();
        try {
            startGroupTab();
            tab.findViewById(R.id.ivRight).performClick();
            DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GroupFragment");
            View window = dialog.getDialog().getWindow().getDecorView();
            window.findViewById(R.id.tvConfirm).performClick();
            assertEquals("组名不能空", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.getDialog().isShowing());

            ((EditText) window.findViewById(R.id.etGroupName)).setText(name);
            window.findViewById(R.id.tvConfirm).performClick();
            RecyclerView list = tab.findViewById(R.id.rvGroupList);
            search(name);
            TestHost.waitFor(() -> list.getChildCount() == 1 && name.equals(groupName(list.getChildAt(0))));
            assertTrue(groupIdNamed(name) != null);
            assertFalse(dialog.isAdded());
        } finally {
            Long id = groupIdNamed(name);
            if (id != null) {
                removeGroups(Arrays.asList(id));
            }
        }
    }

    @Test
    public void groupDetailShowsItsDevicesRenamesAndDeletesTheGroup() throws Exception {
        List<Long> devices = addDevices("GD-dev-", 2, 3);
        String name = "GD-" + System.nanoTime();
        long groupId = addGroup(name, devices.toArray(new Long[0]));
        try {
            startGroupTab();
            ShadowActivity.IntentForResult opened = openDetail(name);
            GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, opened.intent).setup().get();
            RecyclerView list = detail.findViewById(R.id.rcGroupDeviceList);
            TestHost.waitFor(() -> cards(list).size() == 2);
            assertEquals("GD-dev-0", text(cards(list).get(0), R.id.tvDeviceName));
            assertEquals(name, text(detail.getWindow().getDecorView(), R.id.textViewCenter));

            detail.findViewById(R.id.ivRight).performClick();
            clickPopupItem(R.id.group_rename_menu);
            DialogFragment rename = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("GroupDetailActivity");
            ((EditText) rename.getDialog().findViewById(R.id.etGroupName)).setText(name + "-b");
            rename.getDialog().findViewById(R.id.tvConfirm).performClick();
            TestHost.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.textViewCenter).equals(name + "-b"));
            assertEquals(Long.valueOf(groupId), groupIdNamed(name + "-b"));

            detail.findViewById(R.id.ivRight).performClick();
            clickPopupItem(R.id.group_delete_menu);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestHost.waitFor(detail::isFinishing);
            assertEquals(2000, shadowOf(detail).getResultCode());
            assertNull(groupIdNamed(name + "-b"));

            // back on the list, which no longer holds the group
            RecyclerView groups = tab.findViewById(R.id.rvGroupList);
            assertEquals(name, text(groups.getChildAt(0), R.id.tvGroupName));
            shadowOf(main).receiveResult(opened.intent, 2000, null);
            TestHost.waitFor(() -> groups.getChildCount() == 1 && groupName(groups.getChildAt(0)) == null);
        } finally {
            removeGroups(Arrays.asList(groupId));
            removeDevices(devices);
        }
    }

    @Test
    public void choosingDevicesTicksTheMembersAndSavesTheTickedOnes() throws Exception {
        List<Long> devices = addDevices("GA-", 12, 3);
        String name = "GA-" + System.nanoTime();
        long groupId = addGroup(name, devices.toArray(new Long[0]));
        try {
            startGroupTab();
            ActivityController<GroupDetailActivity> detail =
                    Robolectric.buildActivity(GroupDetailActivity.class, openDetail(name).intent).setup();
            detail.get().findViewById(R.id.ivRight).performClick();
            clickPopupItem(R.id.group_bind_device_menu);
            Intent choose = shadowOf(detail.get()).getNextStartedActivityForResult().intent;
            assertEquals(GroupAddDeviceActivity.class.getName(), choose.getComponent().getClassName());
            GroupAddDeviceActivity add = Robolectric.buildActivity(GroupAddDeviceActivity.class, choose).setup().get();
            RecyclerView rows = add.findViewById(R.id.rcGroupDeviceList);
            TestHost.waitFor(() -> row(rows, "GA-0") != null);

            // the members come ticked; one more device is ticked
            assertTrue(((CheckBox) row(rows, "GA-0").findViewById(R.id.cbSelect)).isChecked());
            View other = null;
            for (View r : cards(rows)) {
                if (r.findViewById(R.id.cbSelect) != null && !((CheckBox) r.findViewById(R.id.cbSelect)).isChecked()) {
                    other = r;
                    break;
                }
            }
            String otherName = text(other, R.id.tvDeviceName);
            other.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((CheckBox) row(rows, otherName).findViewById(R.id.cbSelect)).isChecked());
            add.findViewById(R.id.tvSave).performClick();
            TestHost.waitFor(add::isFinishing);
            // the members on pages not yet shown stay in the group
            JSONArray members = TestHost.call("GET", "/prod-api/iot/device/shortList?pageSize=100&groupId=" + groupId, null).getJSONArray("rows");
            assertEquals(devices.size() + 1, members.size());
            assertTrue(members.toJSONString().contains(otherName));

            detail.pause().resume();
            TestHost.waitFor(() -> hasName(detail.get().findViewById(R.id.rcGroupDeviceList), otherName));
        } finally {
            removeGroups(Arrays.asList(groupId));
            removeDevices(devices);
        }
    }

    @Test
    public void longPressRemovesOneDeviceAndKeepsTheMembersNotYetShown() throws Exception {
        List<Long> devices = addDevices("GR-", 12, 3);
        String name = "GR-" + System.nanoTime();
        long groupId = addGroup(name, devices.toArray(new Long[0]));
        try {
            startGroupTab();
            ActivityController<GroupDetailActivity> controller =
                    Robolectric.buildActivity(GroupDetailActivity.class, openDetail(name).intent).setup();
            GroupDetailActivity detail = controller.get();
            RecyclerView list = detail.findViewById(R.id.rcGroupDeviceList);
            TestHost.waitFor(() -> !cards(list).isEmpty() && text(cards(list).get(0), R.id.tvDeviceName).equals("GR-0"));

            cards(list).get(0).performLongClick();
            for (Intent started; (started = shadowOf(detail).getNextStartedActivity()) != null; ) {
                assertNotEquals(DeviceDetailActivity.class.getName(), started.getComponent().getClassName());
            }
            clickPopupItem(R.id.device_in_group_move_menu);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestHost.waitFor(() -> !cards(list).isEmpty() && text(cards(list).get(0), R.id.tvDeviceName).equals("GR-1"));
            JSONArray members = TestHost.call("GET", "/prod-api/iot/device/shortList?pageSize=100&groupId=" + groupId, null).getJSONArray("rows");
            assertEquals(devices.size() - 1, members.size());
            assertFalse(members.toJSONString().contains("\"GR-0\""));

            // after the next page and a visit elsewhere, the list starts again at the first page
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == members.size());
            controller.pause().resume();
            list.scrollToPosition(0);
            TestHost.waitFor(() -> !cards(list).isEmpty() && text(cards(list).get(0), R.id.tvDeviceName).equals("GR-1"));
        } finally {
            removeGroups(Arrays.asList(groupId));
            removeDevices(devices);
        }
    }

    // ------------------------------------------------------------------ helpers

    private void startGroupTab() throws Exception {
        TestHost.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.navigation_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        tab = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        settle();
    }

    /** Lets every request in flight be answered, so an older answer cannot replace a newer list. */
    static void settle() {
        TestHost.waitFor(() -> HttpHelper.getOkHttpClientInstance().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(String keyword) {
        ((EditText) tab.findViewById(R.id.etKeyword)).setText(keyword);
        tab.findViewById(R.id.tvSearch).performClick();
    }

    /** Searches the group tab for the group and taps it; returns the detail screen it starts. */
    private ShadowActivity.IntentForResult openDetail(String name) {
        RecyclerView list = tab.findViewById(R.id.rvGroupList);
        search(name);
        TestHost.waitFor(() -> list.getChildCount() == 1 && name.equals(groupName(list.getChildAt(0))));
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GroupDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(name, JSON.parseObject(opened.intent.getStringExtra("group_key")).getString("groupName"));
        return opened;
    }

    /** The name a group row shows; null for the empty view. */
    private static String groupName(View row) {
        return row.findViewById(R.id.tvGroupName) == null ? null : text(row, R.id.tvGroupName);
    }

    private static View row(RecyclerView rows, String name) {
        for (View r : cards(rows)) {
            if (r.findViewById(R.id.cbSelect) != null && text(r, R.id.tvDeviceName).equals(name)) {
                return r;
            }
        }
        return null;
    }

    private static boolean hasName(RecyclerView list, String name) {
        for (View card : cards(list)) {
            if (text(card, R.id.tvDeviceName).equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the item of the popup menu that is showing (the newest window holding it). */
    static void clickPopupItem(int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int w = names.length - 1; w >= 0; w--) {
            ArrayList<View> lists = new ArrayList<>();
            collectLists(WindowManagerGlobal.getInstance().getRootView(names[w]), lists);
            for (View v : lists) {
                ListView items = (ListView) v;
                for (int i = 0; i < items.getAdapter().getCount(); i++) {
                    Object item = items.getAdapter().getItem(i);
                    if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                        items.performItemClick(null, i, 0);
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no popup menu item " + itemId);
    }

    private static void collectLists(View view, List<View> out) {
        if (view instanceof ListView) {
            out.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectLists(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A group of the seed user, made in the server's state; returns its id. */
    private static long addGroup(String name, Long... deviceIds) throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            long id = 0;
            for (Object o : state.getJSONArray("groups")) {
                id = Math.max(id, ((JSONObject) o).getLongValue("groupId"));
            }
            state.getJSONArray("groups").add(new JSONObject().fluentPut("groupId", ++id).fluentPut("groupName", name)
                    .fluentPut("userId", state.getJSONArray("users").getJSONObject(0).getLong("userId"))
                    .fluentPut("deviceIds", new JSONArray(new ArrayList<>(Arrays.asList((Object[]) deviceIds))))
                    .fluentPut("createTime", "2024-07-01 08:00:00"));
            return id;
        }
    }

    private static Long groupIdNamed(String name) throws Exception {
        synchronized (TestHost.server().state()) {
            for (Object o : TestHost.server().state().getJSONArray("groups")) {
                if (name.equals(((JSONObject) o).getString("groupName"))) {
                    return ((JSONObject) o).getLong("groupId");
                }
            }
        }
        return null;
    }

    private static void removeGroups(List<Long> ids) throws Exception {
        synchronized (TestHost.server().state()) {
            TestHost.server().state().getJSONArray("groups").removeIf(o -> ids.contains(((JSONObject) o).getLong("groupId")));
        }
    }
}
