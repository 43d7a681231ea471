/*
 * Robolectric tests of the group tab and the group detail and add-device screens, run as the seed
 * user. Tests add their own groups and devices to the server state through HomeHost, collect the
 * new ids in added and devices, and remove them in finally blocks. start opens MainActivity on the
 * group tab and waits for its first rows. openDetail searches the tab for one group, taps it and
 * returns the recorded start-for-result intent, which tests then start themselves. Assertions
 * compare the screens with the rows the server holds, read through HomeHost.row.
 */
package com.iot.potelectric.home;

import static com.iot.potelectric.home.HomeHost.addDevices;
import static com.iot.potelectric.home.HomeHost.addRows;
import static com.iot.potelectric.home.HomeHost.clickPopupItem;
import static com.iot.potelectric.home.HomeHost.idle;
import static com.iot.potelectric.home.HomeHost.removeRows;
import static com.iot.potelectric.home.HomeHost.row;
import static com.iot.potelectric.home.HomeHost.rowWithText;
import static com.iot.potelectric.home.HomeHost.rows;
import static com.iot.potelectric.home.HomeHost.text;
import static com.iot.potelectric.home.HomeHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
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
    /**
     * The view id that marks a group row and holds its name.
     */
    private static final int ROW = R.id.tvGroupName;
    /**
     * The view id that marks a device card and holds its name.
     */
    private static final int CARD = R.id.tvDeviceName;
    /**
     * Set by start; gives the main activity and the group tab's view.
     */
    private HomeHost h;
    private RecyclerView groups;
    /**
     * Ids of the devices made by addGroupOf, removed by cleanUp; tests also use the list's size as
     * the expected member count.
     */
    private final List<Long> devices = new ArrayList<>();
    /**
     * Ids of the groups a test added; addGroupOf returns the first one.
     */
    private final List<Long> added = new ArrayList<>();

    @Test
    public void groupTabListsPagesAndSearchesGroups() throws Exception {
        try {
            // Eleven groups named GP-0 to GP-10, so a search for "GP-1" matches exactly GP-1 and
            // GP-10.
            added.addAll(addGroups("GP-", 11));
            start();
            JSONObject page = TestHost.call("GET", "/prod-api/iot/group/list", null);
            JSONObject first = page.getJSONArray("rows").getJSONObject(0);
            View row = rows(groups, ROW).get(0);
            assertEquals(first.getString("groupName"), text(row, ROW));
            // The date column shows the first ten characters of updateTime, or of createTime when
            // updateTime is null.
            String changed = first.getString("updateTime") != null ? first.getString("updateTime") : first.getString("createTime");
            assertEquals(changed.substring(0, 10), text(row, R.id.tvCreateTime));
            assertEquals(first.getString("devNum"), text(row, R.id.tvDeviceNum));

            // scrolling to the end of the first page brings the next one
            groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
            // The wait ends when the adapter holds as many groups as the server's total.
            TestHost.waitFor(() -> groups.getAdapter().getItemCount() == page.getIntValue("total"));

            search("GP-1");
            // The two matches are compared as a set, so their order does not matter.
            TestHost.waitFor(() -> new HashSet<>(texts(groups, ROW)).equals(new HashSet<>(Arrays.asList("GP-1", "GP-10"))));
        } finally {
            removeRows("groups", "groupId", added);
        }
    }

    @Test
    public void createGroupRefusesAnEmptyNameAndListsTheNewGroup() throws Exception {
        String name = "GC-" + System.nanoTime();
        try {
            start();
            h.tab.findViewById(R.id.ivRight).performClick();
            // The create dialog is shown under the tag "GroupFragment".
            DialogFragment dialog = (DialogFragment) h.main.getSupportFragmentManager().findFragmentByTag("GroupFragment");
            View window = dialog.getDialog().getWindow().getDecorView();
            window.findViewById(R.id.tvConfirm).performClick();
            assertEquals("组名不能空", ShadowToast.getTextOfLatestToast());
            // An empty name only shows a toast; the dialog stays open.
            assertTrue(dialog.getDialog().isShowing());

            ((EditText) window.findViewById(R.id.etGroupName)).setText(name);
            window.findViewById(R.id.tvConfirm).performClick();
            // The nanoTime suffix makes a name only this group matches in the search.
            search(name);
            TestHost.waitFor(() -> texts(groups, ROW).equals(Arrays.asList(name)));
            assertFalse(dialog.isAdded());
        } finally {
            synchronized (TestHost.server().state()) {
                // The group is removed by name, since the test never learns the new group's id.
                TestHost.server().state().getJSONArray("groups").removeIf(g -> name.equals(((JSONObject) g).getString("groupName")));
            }
        }
    }

    @Test
    public void groupDetailShowsItsDevicesRenamesAndDeletesTheGroup() throws Exception {
        try {
            // A group of two new devices, GD-0 and GD-1.
            long groupId = addGroupOf("GD-", 2);
            String name = row("groups", "groupId", groupId).getString("groupName");
            start();
            ShadowActivity.IntentForResult opened = openDetail(name);
            GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, opened.intent).setup().get();
            RecyclerView list = detail.findViewById(R.id.rcGroupDeviceList);
            TestHost.waitFor(() -> texts(list, CARD).equals(Arrays.asList("GD-0", "GD-1")));
            assertEquals(name, text(detail.getWindow().getDecorView(), R.id.textViewCenter));

            detail.findViewById(R.id.ivRight).performClick();
            clickPopupItem(R.id.group_rename_menu);
            DialogFragment rename = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("GroupDetailActivity");
            ((EditText) rename.getDialog().findViewById(R.id.etGroupName)).setText(name + "-b");
            rename.getDialog().findViewById(R.id.tvConfirm).performClick();
            TestHost.waitFor(() -> text(detail.getWindow().getDecorView(), R.id.textViewCenter).equals(name + "-b"));
            assertEquals(name + "-b", row("groups", "groupId", groupId).getString("groupName"));

            detail.findViewById(R.id.ivRight).performClick();
            clickPopupItem(R.id.group_delete_menu);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestHost.waitFor(detail::isFinishing);
            // Result code 2000 is what the list screen receives below, handed back through
            // receiveResult.
            assertEquals(2000, shadowOf(detail).getResultCode());
            assertNull(row("groups", "groupId", groupId));
            // back on the list, which no longer holds the group
            shadowOf(h.main).receiveResult(opened.intent, 2000, null);
            // After the reload the list holds a single child, and that child is not a group row.
            TestHost.waitFor(() -> groups.getChildCount() == 1 && rows(groups, ROW).isEmpty());
        } finally {
            cleanUp();
        }
    }

    @Test
    public void choosingDevicesTicksTheMembersAndSavesThemWithTheTickedOnes() throws Exception {
        try {
            // Twelve member devices, GA-0 to GA-11, so some members may not be among the rows
            // first shown.
            long groupId = addGroupOf("GA-", 12);
            start();
            ActivityController<GroupDetailActivity> detail = Robolectric.buildActivity(GroupDetailActivity.class,
                    openDetail(row("groups", "groupId", groupId).getString("groupName")).intent).setup();
            detail.get().findViewById(R.id.ivRight).performClick();
            clickPopupItem(R.id.group_bind_device_menu);
            // The bind entry starts GroupAddDeviceActivity for result; the test starts it from the
            // recorded intent.
            Intent choose = shadowOf(detail.get()).getNextStartedActivityForResult().intent;
            assertEquals(GroupAddDeviceActivity.class.getName(), choose.getComponent().getClassName());
            GroupAddDeviceActivity add = Robolectric.buildActivity(GroupAddDeviceActivity.class, choose).setup().get();
            RecyclerView picks = add.findViewById(R.id.rcGroupDeviceList);
            TestHost.waitFor(() -> rowWithText(picks, CARD, "GA-0") != null);

            // the members come ticked (those on later pages too); one more device is ticked
            assertTrue(((CheckBox) rowWithText(picks, CARD, "GA-0").findViewById(R.id.cbSelect)).isChecked());
            View other = null;
            for (View r : rows(picks, R.id.cbSelect)) {
                // Keeps the first shown row whose box is unticked; if every shown row is ticked,
                // other stays null and the test fails at the next line.
                other = other == null && !((CheckBox) r.findViewById(R.id.cbSelect)).isChecked() ? r : other;
            }
            String otherName = text(other, CARD);
            other.performClick();
            // Idling processes the click so the box shows its new state.
            idle();
            assertTrue(((CheckBox) rowWithText(picks, CARD, otherName).findViewById(R.id.cbSelect)).isChecked());
            add.findViewById(R.id.tvSave).performClick();
            TestHost.waitFor(add::isFinishing);
            JSONArray members = row("groups", "groupId", groupId).getJSONArray("deviceIds");
            // The saved members are all twelve plus the newly ticked device, so members not yet
            // shown were kept.
            assertEquals(devices.size() + 1, members.size());

            // Pausing and resuming makes the detail screen reload its members.
            detail.pause().resume();
            TestHost.waitFor(() -> texts(detail.get().findViewById(R.id.rcGroupDeviceList), CARD).contains(otherName));
        } finally {
            cleanUp();
        }
    }

    @Test
    public void longPressRemovesOneDeviceAndKeepsTheMembersNotYetShown() throws Exception {
        try {
            long groupId = addGroupOf("GR-", 12);
            start();
            ActivityController<GroupDetailActivity> controller = Robolectric.buildActivity(GroupDetailActivity.class,
                    openDetail(row("groups", "groupId", groupId).getString("groupName")).intent).setup();
            GroupDetailActivity detail = controller.get();
            RecyclerView list = detail.findViewById(R.id.rcGroupDeviceList);
            TestHost.waitFor(() -> !rows(list, CARD).isEmpty() && text(rows(list, CARD).get(0), CARD).equals("GR-0"));

            // The long press opens the row's menu; the loop below checks it did not also open the
            // device detail.
            rows(list, CARD).get(0).performLongClick();
            for (Intent started; (started = shadowOf(detail).getNextStartedActivity()) != null; ) {
                assertNotEquals(DeviceDetailActivity.class.getName(), started.getComponent().getClassName());
            }
            clickPopupItem(R.id.device_in_group_move_menu);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // After the removal, GR-1 heads the list.
            TestHost.waitFor(() -> !rows(list, CARD).isEmpty() && text(rows(list, CARD).get(0), CARD).equals("GR-1"));
            JSONArray members = row("groups", "groupId", groupId).getJSONArray("deviceIds");
            assertEquals(devices.size() - 1, members.size());
            assertFalse(members.contains(devices.get(0)));

            // after the next page and a visit elsewhere, the list starts again at the first page
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Waits until all remaining members are loaded, past the first page.
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == members.size());
            // After pausing and resuming, the list shows GR-1 at the top again.
            controller.pause().resume();
            list.scrollToPosition(0);
            TestHost.waitFor(() -> !rows(list, CARD).isEmpty() && text(rows(list, CARD).get(0), CARD).equals("GR-1"));
        } finally {
            cleanUp();
        }
    }

    // ------------------------------------------------------------------ helpers

    private void start() throws Exception {
        h = HomeHost.start(R.id.navigation_group);
        groups = h.tab.findViewById(R.id.rvGroupList);
        // The tab loads asynchronously; at least one group row must be shown first.
        TestHost.waitFor(() -> !rows(groups, ROW).isEmpty());
    }

    private void search(String keyword) {
        ((EditText) h.tab.findViewById(R.id.etKeyword)).setText(keyword);
        h.tab.findViewById(R.id.tvSearch).performClick();
    }

    /** Searches the group tab for the group and taps it; returns the detail screen it starts. */
    private ShadowActivity.IntentForResult openDetail(String name) {
        search(name);
        TestHost.waitFor(() -> texts(groups, ROW).equals(Arrays.asList(name)));
        rows(groups, ROW).get(0).performClick();
        // The shadow records the start-for-result intent, so nothing launches until a test builds
        // the screen.
        ShadowActivity.IntentForResult opened = shadowOf(h.main).getNextStartedActivityForResult();
        assertEquals(GroupDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The tapped group is passed as JSON under "group_key".
        assertEquals(name, JSON.parseObject(opened.intent.getStringExtra("group_key")).getString("groupName"));
        return opened;
    }

    private List<Long> addGroups(String prefix, int n, Long... deviceIds) throws Exception {
        long user = HomeHost.seedUserId();
        // Each group gets its own JSONArray of the given device ids; the Object[] cast makes
        // asList take the ids as elements rather than the whole array as one.
        return addRows("groups", "groupId", n, (g, i) -> g.fluentPut("groupName", prefix + i).fluentPut("userId", user)
                .fluentPut("deviceIds", new JSONArray(new ArrayList<Object>(Arrays.asList((Object[]) deviceIds))))
                .fluentPut("createTime", "2024-07-01 08:00:00"));
    }

    /** A new group of n new devices named prefix + index; the group is named prefix + a number. */
    private long addGroupOf(String prefix, int n) throws Exception {
        // The new device ids are appended to devices.
        devices.addAll(addDevices(prefix, n, 3));
        // The group is named prefix, nanoTime, "-" and 0, and its members are every id in devices.
        added.addAll(addGroups(prefix + System.nanoTime() + "-", 1, devices.toArray(new Long[0])));
        return added.get(0);
    }

    private void cleanUp() throws Exception {
        // Removes the groups and devices this test added from the server state.
        removeRows("groups", "groupId", added);
        removeRows("devices", "deviceId", devices);
    }
}
