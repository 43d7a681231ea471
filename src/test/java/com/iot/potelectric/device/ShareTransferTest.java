/*
 * Robolectric tests for the share, transfer and delete entries of the detail screen's device menu.
 * start logs in, starts the main screen and adds a copy of the first seed device, under a new id
 * and owned by the first seed user, to the server state; removeDevice takes the copy and its
 * shares out after each test. Tests open the detail screen with the copy's home-list row, pick a
 * menu entry, start the screen it asks for, and check both the UI and the server state. tap idles
 * 2.1 s after each click so the next debounced tap is taken.
 */
package com.iot.potelectric.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.devicedetail.DeviceShareActivity;
import com.iot.potelectric.ui.devicedetail.DeviceTransferActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The detail screen's device menu (share, transfer, delete), on a device of the seed user's own made for the test. */
@RunWith(RobolectricTestRunner.class)
public class ShareTransferTest {
    /**
     * The copy added by start, which is the same object stored in the server state, so reading its
     * userId sees server-side changes; it is null until start runs.
     */
    private JSONObject device;

    /** The app from its start (logged in, main screen), and a copy of seed device 1 under a new id for the seed user. */
    private void start() throws Exception {
        TestHost.login();
        App.getInstance().checkAndInit();
        // the host's part: binding the Paho service the manifest declares
        TestHost.bindMqttService();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the user detail means the main screen has finished its login-time load.
        TestHost.waitFor(() -> App.getInstance().getUserDetail() != null);
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            // clone copies the seed device so the copy's top-level fields can change without
            // touching the seed entry.
            device = state.getJSONArray("devices").getJSONObject(0).clone();
            // The id is 800 plus the device count, for example 803 with three devices; the serial
            // and name reuse it.
            long id = 800 + state.getJSONArray("devices").size();
            device.put("deviceId", id);
            device.put("serialNumber", "TEST" + id);
            device.put("deviceName", "测试冷库" + id);
            device.put("userId", state.getJSONArray("users").getJSONObject(0).get("userId"));
            // The devices list is only changed while holding the state lock.
            state.getJSONArray("devices").add(device);
        }
    }

    @After
    public void removeDevice() throws Exception {
        if (device == null) {
            return;
        }
        synchronized (TestHost.server().state()) {
            TestHost.server().state().getJSONArray("devices").remove(device);
            // The copy's shares are dropped too, so a share test that fails midway leaves none
            // behind.
            TestHost.server().state().getJSONArray("shares").removeIf(s -> ((JSONObject) s).get("deviceId").equals(device.get("deviceId")));
        }
    }

    /** Opens the device as Home does: its row of the home list, as DeviceShort JSON, in the detail screen's "data". */
    private DeviceDetailActivity openDetail() throws Exception {
        JSONObject row = null;
        // Looks through the first page of up to 100 home rows; if the copy is not there, row stays
        // null.
        for (Object o : TestHost.call("GET", "/prod-api/iot/device/shortList?pageNum=1&pageSize=100", null).getJSONArray("rows")) {
            if (((JSONObject) o).getLong("deviceId").equals(device.getLong("deviceId"))) {
                row = (JSONObject) o;
            }
        }
        Intent intent = new Intent(App.getInstance(), DeviceDetailActivity.class);
        // Mapping through DeviceShort keeps only the fields that class holds, matching what the
        // home list passes to the detail screen.
        intent.putExtra("data", JSON.toJSONString(JSON.toJavaObject(row, DeviceShort.class)));
        return Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
    }

    /** Opens the toolbar's device menu and picks the entry. */
    private void pickMenuItem(DeviceDetailActivity detail, int itemId) {
        detail.findViewById(R.id.ivRight).performClick();
        // ivRight shows the device menu as a popup window whose content is a ListView of
        // MenuItems.
        ListView menu = (ListView) shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                // Every entry with a matching id is clicked; the loop does not stop at the first
                // match.
                menu.performItemClick(null, i, i);
            }
        }
    }

    /** Picks a device-menu entry and starts the screen it asks for, with the device in its "data". */
    private <T extends android.app.Activity> T openFromMenu(int itemId, Class<T> screen) throws Exception {
        DeviceDetailActivity detail = openDetail();
        pickMenuItem(detail, itemId);
        // Robolectric records the started intent instead of launching it, so the test builds the
        // next screen itself from that intent.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // "data" carries the device as JSON with the copy's deviceId.
        assertEquals(device.getLong("deviceId"), JSON.parseObject(next.getStringExtra("data")).getLong("deviceId"));
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A tap on a debounced button, then the pause a user takes before the next one. */
    private void tap(View view) {
        view.performClick();
        // Idling 2.1 s of the looper's clock lets the next tap pass the button's debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void shareAddsAUserByPhoneAndRoleAndRemovesIt() throws Exception {
        start();
        DeviceShareActivity share = openFromMenu(R.id.device_share_menu, DeviceShareActivity.class);
        TextView role = share.findViewById(R.id.tvQuanXianMingCheng);
        TextView count = share.findViewById(R.id.tvCount);
        // The count reads shares out of a limit of five; "0/5" appears once the share list has
        // loaded.
        TestHost.waitFor(() -> count.getText().toString().equals("0/5"));
        assertEquals("管理员", role.getText().toString());

        tap(role);
        ShadowAlertDialog roles = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        // The role list's second item is "观察员", and picking it updates the role label at once.
        assertEquals("观察员", roles.getItems()[1].toString());
        roles.clickOnItem(1);
        assertEquals("观察员", role.getText().toString());
        ((EditText) share.findViewById(R.id.etPhone)).setText("13800000002");
        tap(share.findViewById(R.id.tvConfirm));
        // The count moves to "1/5" once the server has accepted the share.
        TestHost.waitFor(() -> count.getText().toString().equals("1/5"));
        RecyclerView list = share.findViewById(R.id.rvShareList);
        // Idling lets the RecyclerView lay out the new row before getChildAt reads it.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("观察员", ((TextView) row.findViewById(R.id.tvQuanXian)).getText().toString());
        synchronized (TestHost.server().state()) {
            JSONObject added = (JSONObject) TestHost.server().state().getJSONArray("shares").stream()
                    .filter(s -> ((JSONObject) s).get("deviceId").equals(device.get("deviceId"))).findFirst().get();
            // The stored share has userId 2, the user with the entered phone, and roleId 2, the
            // role picked at index 1.
            assertEquals(2L, added.getLongValue("userId"));
            assertEquals(2L, added.getLongValue("roleId"));
        }

        row.performClick();
        // Clicking the row asks for confirmation; only the positive button removes the share.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.waitFor(() -> count.getText().toString().equals("0/5"));
        synchronized (TestHost.server().state()) {
            // The shares array is searched as JSON text for the copy's id, so any share left for
            // it fails the test.
            assertFalse(TestHost.server().state().getJSONArray("shares").toJSONString().contains("\"deviceId\":" + device.get("deviceId")));
        }
    }

    @Test
    public void transferHandsTheDeviceToAnotherUserByPhoneAndPassword() throws Exception {
        start();
        DeviceTransferActivity transfer = openFromMenu(R.id.device_trans_menu, DeviceTransferActivity.class);
        ((EditText) transfer.findViewById(R.id.etPhone)).setText("13800000002");
        ((EditText) transfer.findViewById(R.id.etPassword)).setText("demo1234");
        tap(transfer.findViewById(R.id.tvConfirm));
        TestHost.waitFor(transfer::isFinishing);
        synchronized (TestHost.server().state()) {
            // Owner 2 is the user with the entered phone.
            assertEquals(2L, device.getLongValue("userId"));
        }
    }

    @Test
    public void shareRefusesAnEmptyPhoneAndAnUnknownUser() throws Exception {
        start();
        DeviceShareActivity share = openFromMenu(R.id.device_share_menu, DeviceShareActivity.class);
        TextView count = share.findViewById(R.id.tvCount);
        TestHost.waitFor(() -> count.getText().toString().equals("0/5"));
        // An empty phone is refused on the screen, before any request is made.
        tap(share.findViewById(R.id.tvConfirm));
        assertEquals("手机号码不能空", ShadowToast.getTextOfLatestToast());
        ((EditText) share.findViewById(R.id.etPhone)).setText("13900000009");
        tap(share.findViewById(R.id.tvConfirm));
        // For an unknown phone, the server's message is shown as the toast.
        TestHost.waitFor(() -> "no user with this phone number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0/5", count.getText().toString());
    }

    @Test
    public void transferRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        start();
        DeviceTransferActivity transfer = openFromMenu(R.id.device_trans_menu, DeviceTransferActivity.class);
        // Empty fields are checked in order: the phone first, then the password.
        tap(transfer.findViewById(R.id.tvConfirm));
        assertEquals("手机号码不能空", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.etPhone)).setText("13800000002");
        tap(transfer.findViewById(R.id.tvConfirm));
        assertEquals("密码不能空", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.etPassword)).setText("wrong");
        tap(transfer.findViewById(R.id.tvConfirm));
        TestHost.waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password keeps the screen open, and the copy stays with user 1.
        assertFalse(transfer.isFinishing());
        assertEquals(1L, device.getLongValue("userId"));
    }

    @Test
    public void deleteUnbindsTheDeviceClosesTheScreenAndDropsItFromTheHomeList() throws Exception {
        start();
        DeviceDetailActivity detail = openDetail();
        pickMenuItem(detail, R.id.device_delete_menu);
        // The delete entry only asks for confirmation; the positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.waitFor(detail::isFinishing);
        // The copy's serial must be gone from the home list the server returns.
        assertFalse(TestHost.call("GET", "/prod-api/iot/device/shortList?pageNum=1&pageSize=100", null).toJSONString()
                .contains(device.getString("serialNumber")));
    }
}
