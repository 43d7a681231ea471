/*
 * Robolectric tests of the detail screen's map and info tabs, run on a device the test adds to the
 * server's shared state and removes afterwards. A copy of the first seed device gets a fresh id.
 * Its short-list row is converted through DeviceShort and passed to the detail screen, which opens
 * on the requested tab. The map test expects a marker at the device's coordinates plus a text
 * overlay with its address. The info test uploads a solid-colour PNG as the device image, then
 * checks the fields, the photo's pixel and the intent started by the edit button.
 */
package com.iot.potelectric.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Text;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.ui.adddevice.SubmitAddDeviceActivity;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The detail screen's map and info tabs, on a device of the seed user's own made for the test. */
@RunWith(RobolectricTestRunner.class)
public class MapInfoTest {
    /**
     * The object added to the server state. Expected values are read from it, and removeDevice
     * takes this same object out again.
     */
    private JSONObject device;
    /**
     * Bearer token from login, sent by upload.
     */
    private String token;

    /** A copy of seed device 1 under a new id and serial number, owned by the seed user. */
    private JSONObject newDevice() throws Exception {
        token = TestHost.login();
        App.getInstance().checkAndInit();
        // the host's part: binding the Paho service the manifest declares
        TestHost.bindMqttService();
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            // Works on a clone of the first seed device, so changing its top-level fields leaves
            // the seed entry as it was.
            device = state.getJSONArray("devices").getJSONObject(0).clone();
            // The id is derived from the current device count: with 3 devices the copy gets 803,
            // serial TEST803 and a name ending in 803.
            long id = 800 + state.getJSONArray("devices").size();
            device.put("deviceId", id);
            device.put("serialNumber", "TEST" + id);
            device.put("deviceName", "测试冷库" + id);
            // Owned by the first user, so the logged-in seed user's short list includes the copy.
            device.put("userId", state.getJSONArray("users").getJSONObject(0).get("userId"));
            state.getJSONArray("devices").add(device);
        }
        return device;
    }

    /** As Home does: the device's row of the home list, as DeviceShort JSON, in the detail screen's "data". */
    private DeviceDetailActivity openDetail(int tab) throws Exception {
        JSONObject row = null;
        // Reads the first page of up to 100 rows and keeps the last row whose id matches the added
        // device.
        for (Object o : TestHost.call("GET", "/prod-api/iot/device/shortList?pageNum=1&pageSize=100", null).getJSONArray("rows")) {
            if (((JSONObject) o).getLong("deviceId").equals(device.getLong("deviceId"))) {
                row = (JSONObject) o;
            }
        }
        Intent intent = new Intent(App.getInstance(), DeviceDetailActivity.class);
        // Round-trips the row through DeviceShort, so the extra carries that class's fields just
        // as the home list passes them.
        intent.putExtra("data", JSON.toJSONString(JSON.toJavaObject(row, DeviceShort.class)));
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        ((TabLayout) activity.findViewById(R.id.tlDeviceFunc)).getTabAt(tab).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @After
    public void removeDevice() throws Exception {
        if (device == null) {
            return;
        }
        synchronized (TestHost.server().state()) {
            TestHost.server().state().getJSONArray("devices").remove(device);
        }
    }

    @Test
    public void mapTabMarksTheDevicePositionWithItsAddress() throws Exception {
        newDevice();
        DeviceDetailActivity activity = openDetail(10);
        MapView map = activity.findViewById(R.id.bmapView);
        // Waits for exactly two overlays; the asserts read the marker first and the address text
        // second.
        TestHost.waitFor(() -> map.getMap().getOverlays().size() == 2);
        List<Overlay> overlays = map.getMap().getOverlays();
        Marker marker = (Marker) overlays.get(0);
        assertEquals(device.getDoubleValue("latitude"), marker.getPosition().latitude, 1e-9);
        assertEquals(device.getDoubleValue("longitude"), marker.getPosition().longitude, 1e-9);
        assertEquals(device.getString("networkAddress"), ((Text) overlays.get(1)).getText());
    }

    @Test
    public void infoTabShowsDetailsAndPhotoAndEditOpensTheDeviceForm() throws Exception {
        // The image url is set on the server object before the screen opens, so the info page
        // receives it with the device.
        newDevice().put("imgUrl", upload());
        DeviceDetailActivity activity = openDetail(11);
        TextView name = activity.findViewById(R.id.tvDeviceNameValue);
        // Waits on the name because the page fills its fields after loading. Once it matches, the
        // other fields are read directly.
        TestHost.waitFor(() -> device.getString("deviceName").equals(name.getText().toString()));
        JSONObject expand = device.getJSONObject("deviceExpand");
        assertEquals(device.getString("serialNumber"), ((TextView) activity.findViewById(R.id.tvDeviceIdValue)).getText().toString());
        assertEquals(device.getString("createBy"), ((TextView) activity.findViewById(R.id.tvCreatorValue)).getText().toString());
        assertEquals(expand.getString("coldStorageCapacity"), ((TextView) activity.findViewById(R.id.tvColdStorageAreaValue)).getText().toString());
        assertEquals(device.getString("networkAddress"), ((TextView) activity.findViewById(R.id.tvAddrValue)).getText().toString());
        ImageView photo = activity.findViewById(R.id.ivDisplayImage);
        TestHost.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        // 0xff3366cc is the opaque colour upload painted on every pixel, so a match shows the
        // uploaded picture was loaded.
        assertEquals(0xff3366cc, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0));

        activity.findViewById(R.id.ivEditDevice).performClick();
        // Robolectric records the intent the edit button starts. Its data extra must map
        // serialNumber to deviceNumber and deviceType to type.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitAddDeviceActivity.class.getName(), edit.getComponent().getClassName());
        JSONObject data = JSON.parseObject(edit.getStringExtra("data"));
        assertEquals(device.getString("deviceId"), data.getString("deviceId"));
        assertEquals(device.getString("serialNumber"), data.getString("deviceNumber"));
        assertEquals(device.getLong("productId"), data.getLong("productId"));
        assertEquals(device.getLong("deviceType"), data.getLong("type"));
    }

    /** A small picture sent to the server's upload, as the add-device form does; returns its imgUrl. */
    private String upload() throws Exception {
        // A 16 by 16 bitmap filled with one colour and compressed to lossless PNG, so every
        // decoded pixel keeps that colour.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Sends the PNG as the multipart form field "file", with the bearer token in the
        // Authorization header.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "photo.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())).build();
        Request request = new Request.Builder().url(TestHost.server().baseUrl() + "/prod-api/iot/tool/upload").post(body)
                .header("Authorization", "Bearer " + token).build();
        // try-with-resources closes the response. The "url" field of the JSON reply is returned as
        // the imgUrl.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getString("url");
        }
    }
}
