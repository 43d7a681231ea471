/*
 * Drives the add-device flow end to end through Robolectric against the server that TestHost runs.
 * Each test opens Home, taps its add button and starts AddDeviceActivity, then feeds in a code:
 * through the camera fragment's callback, or as the Huawei scan kit's activity result. A valid
 * device JSON activates device 4 on the server and leads to SubmitAddDeviceActivity, whose form
 * saves a name, capacity, photo and map point. Every screen is started through start so that
 * restore can close it, and device 4 is snapshotted before each test and put back afterwards.
 */
package com.iot.potelectric.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.adddevice.AddDeviceActivity;
import com.iot.potelectric.ui.adddevice.BaiduMapActivity;
import com.iot.potelectric.ui.adddevice.HuaWeiScanDeviceFragment;
import com.iot.potelectric.ui.adddevice.ScanAddDeviceFragment;
import com.iot.potelectric.ui.adddevice.ScanAddDeviceHostFragment;
import com.iot.potelectric.ui.adddevice.SubmitAddDeviceActivity;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Adding a device from Home's add button: scanner pages, camera and HMS scans, the install form with photo and map. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    /**
     * QR content of device 4: a JSON object with deviceId, deviceNumber and productId; the tests
     * expect the form's "data" extra to equal it plus "type": 1.
     */
    private static final String PAYLOAD = "{\"deviceId\":\"4\",\"deviceNumber\":\"CR2B0002\",\"productId\":2}";
    /**
     * Every controller start has built, in start order, so index 0 is the first screen a test
     * opened (Home or the device detail); restore walks this list.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Deep copy of device 4 taken before the test: parsing its JSON text back yields an object
     * independent of the live row that the app changes.
     */
    private JSONObject seedDevice4;
    /**
     * Home and its controller, set by openAddDevice; home is paused and resumed later to bring
     * Home back to the front.
     */
    private MainActivity main;
    private ActivityController<?> home;

    @Before
    public void login() throws Exception {
        // Every test needs a logged-in session before any screen is opened.
        TestHost.login();
        // Reads of the server state take the lock on the state object, as every other access in
        // these tests does.
        synchronized (TestHost.server().state()) {
            seedDevice4 = JSON.parseObject(device4().toJSONString());
        }
    }

    /** Device 4 goes back to its seed state (unactivated), and the screens left open are closed. */
    @After
    public void restore() throws Exception {
        // Clearing and refilling the same JSONObject keeps it in place in the devices array, and
        // drops keys the test added (such as userId after activation) that the seed lacked.
        synchronized (TestHost.server().state()) {
            JSONObject device = device4();
            device.clear();
            device.putAll(seedDevice4);
        }
        // Activities already destroyed are skipped; the rest are taken down in lifecycle order.
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /**
     * Returns the live row, not a copy, so callers hold the state lock while reading or changing
     * it; the lookup is a linear scan by deviceId.
     */
    private JSONObject device4() throws Exception {
        for (Object o : TestHost.server().state().getJSONArray("devices")) {
            if (((JSONObject) o).getLongValue("deviceId") == 4) {
                return (JSONObject) o;
            }
        }
        // A missing seed row fails the test at once instead of surfacing later as a null.
        throw new AssertionError("no device 4");
    }

    /**
     * Robolectric does not launch activities that the app starts, so the test builds each one
     * itself from the intent the app asked for; visible attaches the window so views lay out and
     * take clicks.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        controllers.add(c);
        return c.setup().visible().get();
    }

    /** The app from its start: Home, its toolbar's add button, the add screen (the camera granted or not). */
    private AddDeviceActivity openAddDevice(boolean grantCamera) {
        // Home is the first screen started here, so its controller sits at index 0.
        main = start(MainActivity.class, null);
        home = controllers.get(0);
        main.findViewById(R.id.tvRightFirst).performClick();
        // Consumes the intent Home requested; the same intent then starts AddDeviceActivity below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), intent.getComponent().getClassName());
        // The permission is set before AddDeviceActivity is created so its startup check sees it;
        // when it is not granted, the screen requests it instead, as
        // refusedCameraClosesTheAddScreen shows.
        if (grantCamera) {
            shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        }
        return start(AddDeviceActivity.class, intent);
    }

    private ScanAddDeviceFragment scanner(AddDeviceActivity add) {
        // The camera scanner is a child of the page tagged "scanPage", not a top-level fragment.
        ScanAddDeviceHostFragment page = (ScanAddDeviceHostFragment) add.getSupportFragmentManager().findFragmentByTag("scanPage");
        return page.getScanAddDeviceFragment();
    }

    /** The host's part of the Huawei page: the kit's scan screen answers with the code's text. */
    private void huaweiScan(AddDeviceActivity add, String text) {
        ((BottomNavigationView) add.findViewById(R.id.install_nav_view)).setSelectedItemId(R.id.add_device_huawei_scan);
        // Runs the fragment transaction and the kit's launch queued by the menu selection.
        shadowOf(Looper.getMainLooper()).idle();
        // The kit's screen is started for result with request code 1000; the test answers it
        // below.
        ShadowActivity.IntentForResult scan = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(1000, scan.requestCode);
        shadowOf(add).getNextStartedActivity(); // the kit's scan screen
        // Delivers RESULT_OK with an HmsScan under ScanUtil.RESULT to the activity, as if the kit
        // had read the code.
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text)));
    }

    @Test
    public void addButtonOpensCameraScannerInsideItsPageAndHuaweiPageStartsTheKit() throws Exception {
        AddDeviceActivity add = openAddDevice(true);
        ScanAddDeviceFragment scanner = scanner(add);
        assertTrue(scanner.isResumed());
        assertTrue(scanner.getParentFragment() instanceof ScanAddDeviceHostFragment);

        ((BottomNavigationView) add.findViewById(R.id.install_nav_view)).setSelectedItemId(R.id.add_device_huawei_scan);
        shadowOf(Looper.getMainLooper()).idle();
        HuaWeiScanDeviceFragment huawei = (HuaWeiScanDeviceFragment) add.getSupportFragmentManager().findFragmentByTag("huaweiPage");
        assertTrue(huawei.isResumed());
        // Switching pages hides the camera page rather than removing it, so the scanner fragment
        // still exists.
        assertTrue(scanner.getParentFragment().isHidden());
        assertEquals(1000, shadowOf(add).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void refusedCameraClosesTheAddScreen() throws Exception {
        AddDeviceActivity add = openAddDevice(false);
        ShadowActivity.PermissionsRequest request = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric shows no system dialog, so the refusal is passed straight to the activity's
        // callback.
        add.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(add.isFinishing());
        assertEquals("需要相机权限才能扫码", ShadowToast.getTextOfLatestToast());
        // After a refusal no page fragment stays attached to the finishing screen.
        assertTrue(add.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void cameraScanActivatesTheDeviceAndOpensTheInstallForm() throws Exception {
        AddDeviceActivity add = openAddDevice(true);
        Thread.sleep(3100); // the scanner takes no code in its first 3 s
        // The code is padded with a space and a newline; the app must trim it before parsing it as
        // JSON.
        scanner(add).onScanResultCallback(new Result(" " + PAYLOAD + "\n", null, null, BarcodeFormat.QR_CODE));
        // Activation is a server round trip, so the form appears only after its answer arrives.
        TestHost.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent submit = shadowOf(add).getNextStartedActivity();
        assertEquals(SubmitAddDeviceActivity.class.getName(), submit.getComponent().getClassName());
        // Compared as parsed JSON objects, so key order in the extra does not matter.
        assertEquals(JSON.parseObject(PAYLOAD).fluentPut("type", 1), JSON.parseObject(submit.getStringExtra("data")));
        assertTrue(add.isFinishing());
        synchronized (TestHost.server().state()) {
            // The server records the activation on the row: user 1 (the logged-in user) and status
            // 3.
            assertEquals(1L, (long) device4().getLong("userId"));
            assertEquals(3, device4().getIntValue("status"));
        }
    }

    @Test
    public void codesThatAreNotDeviceJsonAreRefusedWithoutUsingUpTheScan() throws Exception {
        AddDeviceActivity add = openAddDevice(true);
        Thread.sleep(3100);
        // A bare serial, JSON without deviceNumber, and a query string: none of these is a full
        // device JSON.
        for (String code : new String[]{"CR2B0002", "{\"deviceId\":\"4\",\"productId\":2}", "deviceId=4&deviceNumber=CR2B0002"}) {
            scanner(add).onScanResultCallback(new Result(code, null, null, BarcodeFormat.QR_CODE));
        }
        // Lets any start the app queued run, so an empty queue means all three codes were refused.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(add).peekNextStartedActivity());
        // had a refused code been taken, this one would fall in the 3 s after it and be dropped
        scanner(add).onScanResultCallback(new Result(PAYLOAD, null, null, BarcodeFormat.QR_CODE));
        TestHost.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
    }

    @Test
    public void huaweiScanResultActivatesTheDeviceAndOpensTheInstallForm() throws Exception {
        AddDeviceActivity add = openAddDevice(true);
        huaweiScan(add, PAYLOAD);
        TestHost.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent submit = shadowOf(add).getNextStartedActivity();
        assertEquals(SubmitAddDeviceActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals(JSON.parseObject(PAYLOAD).fluentPut("type", 1), JSON.parseObject(submit.getStringExtra("data")));
        assertTrue(add.isFinishing());
        synchronized (TestHost.server().state()) {
            assertEquals(1L, (long) device4().getLong("userId"));
        }
    }

    @Test
    public void deviceOfAnotherUserIsRefusedWithTheServerMessage() throws Exception {
        AddDeviceActivity add = openAddDevice(true);
        // Asks the server directly, as the logged-in user, to activate device 3's serial; the
        // message of that refusal is exactly what the app must toast.
        String msg = TestHost.call("POST", "/prod-api/iot/device/activate",
                "{\"produceId\":\"2\",\"serialNumber\":\"CR2B0001\"}").getString("msg");
        huaweiScan(add, "{\"deviceId\":\"3\",\"deviceNumber\":\"CR2B0001\",\"productId\":2}");
        TestHost.waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        // On refusal no form opens and the add screen stays open for another scan.
        assertNull(shadowOf(add).peekNextStartedActivity());
        assertFalse(add.isFinishing());
    }

    @Test
    public void installInfoWithPhotoAndMapPointIsSavedAndShownOnHome() throws Exception {
        AddDeviceActivity add = openAddDevice(true);
        huaweiScan(add, PAYLOAD);
        TestHost.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        // The form is started from the intent the add screen requested after activation.
        SubmitAddDeviceActivity submit = start(SubmitAddDeviceActivity.class, shadowOf(add).getNextStartedActivity());
        EditText name = submit.findViewById(R.id.etName);
        // The name field is filled in from device 4's server row asynchronously, so the test waits
        // before overwriting it.
        TestHost.waitFor(() -> "4号冷库".equals(name.getText().toString()));
        name.setText("新装冷库");
        ((EditText) submit.findViewById(R.id.etColdStorageArea)).setText("650");

        ImageView photo = submit.findViewById(R.id.ivDisplayImage);
        // The placeholder is kept so the wait below can tell a newly loaded bitmap from it.
        Drawable placeholder = photo.getDrawable();
        submit.findViewById(R.id.tvSelect).performClick();
        TestHost.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable && photo.getDrawable() != placeholder);

        EditText addr = submit.findViewById(R.id.etAddr);
        addr.setText("浙江省杭州市滨江区长河街道江南大道一号二号"); // 21 characters: refused before any request
        // The length check runs when ivRight is tapped; the form must stay open with the toast.
        submit.findViewById(R.id.ivRight).performClick();
        assertEquals("地址最大长度为不超过20", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());

        submit.findViewById(R.id.ivSelectAddr).performClick();
        // The map picker is started for result; the test starts BaiduMapActivity itself with that
        // intent.
        ShadowActivity.IntentForResult pick = shadowOf(submit).getNextStartedActivityForResult();
        BaiduMapActivity map = start(BaiduMapActivity.class, pick.intent);
        ((MapView) map.findViewById(R.id.bmapView)).getMap().performMapClick(new LatLng(30.18765, 120.2035));
        map.findViewById(R.id.tvConfirm).performClick();
        assertTrue(map.isFinishing());
        // Hands the map's result code and intent back to the form, as the framework would on
        // return.
        shadowOf(submit).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The address shows latitude and longitude with five decimals, so 120.2035 appears as
        // 120.20350.
        assertEquals("30.18765,120.20350", addr.getText().toString());

        submit.findViewById(R.id.tvConfirm).performClick();
        // Saving waits for the server, after which the form finishes.
        TestHost.waitFor(submit::isFinishing);
        synchronized (TestHost.server().state()) {
            JSONObject d = device4();
            assertEquals("新装冷库", d.getString("deviceName"));
            assertEquals("30.18765,120.20350", d.getString("networkAddress"));
            assertEquals(30.18765, d.getDoubleValue("latitude"), 1e-9);
            assertEquals(120.2035, d.getDoubleValue("longitude"), 1e-9);
            // The value typed into etColdStorageArea is stored under
            // deviceExpand.coldStorageCapacity.
            assertEquals("650", d.getJSONObject("deviceExpand").getString("coldStorageCapacity"));
            // A path under /profile/upload/ shows the chosen photo was uploaded and linked to the
            // device.
            assertTrue(d.getString("imgUrl").startsWith("/profile/upload/"));
        }
        // Home shows the new name only after it comes back to the front.
        home.pause().resume(); // back on Home
        ArrayList<View> shown = new ArrayList<>();
        TestHost.waitFor(() -> {
            // findViewsWithText appends to the list on every poll; only whether it is empty
            // matters.
            main.getWindow().getDecorView().findViewsWithText(shown, "新装冷库", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
    }

    @Test
    public void savingFromTheInfoTabsEditKeepsTheAddressTheFormShows() throws Exception {
        // Activates device 4 through the API so the logged-in user owns it, without going through
        // a scan.
        TestHost.call("POST", "/prod-api/iot/device/activate", "{\"produceId\":\"2\",\"serialNumber\":\"CR2B0002\"}");
        synchronized (TestHost.server().state()) {
            // A custom address with a space, which the edit form must carry through unchanged.
            device4().put("networkAddress", "杭州 滨江");
        }
        // as Home opens a device (its list row in "data"); the host's part: binding the Paho service the manifest declares
        JSONObject row = TestHost.call("GET", "/prod-api/iot/device/shortList?searchValue=CR2B0002", null).getJSONArray("rows").getJSONObject(0);
        TestHost.bindMqttService();
        DeviceDetailActivity detail = start(DeviceDetailActivity.class,
                new Intent(App.getInstance(), DeviceDetailActivity.class).putExtra("data", row.toJSONString()));
        ((TabLayout) detail.findViewById(R.id.tlDeviceFunc)).getTabAt(11).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView addr = detail.findViewById(R.id.tvAddrValue);
        TestHost.waitFor(() -> "杭州 滨江".equals(addr.getText().toString()));

        detail.findViewById(R.id.ivEditDevice).performClick();
        // The edit button starts the same form, which the test launches from the detail's intent.
        SubmitAddDeviceActivity submit = start(SubmitAddDeviceActivity.class, shadowOf(detail).getNextStartedActivity());
        // The form loads the stored address; saving before this would send whatever the field
        // held.
        TestHost.waitFor(() -> "杭州 滨江".equals(((EditText) submit.findViewById(R.id.etAddr)).getText().toString()));
        ((EditText) submit.findViewById(R.id.etFloorSpace)).setText("260");
        submit.findViewById(R.id.tvConfirm).performClick();
        TestHost.waitFor(submit::isFinishing);
        // The detail screen is controllers[0] here; stop, restart and resume mimic returning to it
        // from the form.
        controllers.get(0).pause().stop().restart().resume(); // back on the info tab
        TextView floorSpace = detail.findViewById(R.id.tvFloorSpaceValue);
        TestHost.waitFor(() -> "260".equals(floorSpace.getText().toString()));
        // Only floor space was edited, so the address must survive the save untouched.
        assertEquals("杭州 滨江", addr.getText().toString());
    }
}
