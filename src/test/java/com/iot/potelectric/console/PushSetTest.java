/*
 * Tests the push settings tab against the shared test server. Each test seeds or clears the seed
 * user's notify settings for a device in the server state. It then signs in and builds the main
 * screen so the user detail is loaded, and opens the device's detail screen on tab 5. The UI is
 * read or changed and saved with the add button. Results are checked on screen after the tab is
 * reloaded and in the stored server record, with state access synchronised on the server's state
 * object.
 */
package com.iot.potelectric.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.login.InterestWeChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Push settings tab (PushSetFragment); the app is first at its main screen, which loads the user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class PushSetTest {
    /**
     * ARGB text color that a channel label carries while selected; selected() compares against it.
     */
    private static final int SELECTED = 0xFF0087CB;
    private DeviceDetailActivity activity;
    private View root;

    @After
    public void close() {
        ConsoleHost.close();
    }

    @Test
    public void changedSettingsAreSavedAndShownAfterAReload() throws Exception {
        // Seed: SMS only, all alarm types, level 1, enabled, three repeats every ten minutes, and
        // one ticked contact stored as a JSON string.
        setStored(1, new JSONObject().fluentPut("sendType", "sms").fluentPut("alarmType", "all").fluentPut("alarmLevel", 1)
                .fluentPut("status", 1).fluentPut("sendNum", 3).fluentPut("sendInterval", 10)
                .fluentPut("contacts", "[{\"name\":\"值班员\",\"phone\":\"13800000001\",\"email\":\"\",\"ifChecked\":true}]"));
        open(1);
        assertEquals("100", text(R.id.tvSMSValue));
        assertEquals("20", text(R.id.tvVioceValue));
        assertEquals(Arrays.asList(true, false, false, false), channels());
        assertEquals(Arrays.asList("13800000001"), ConsoleHost.texts(persons(), R.id.etPhone));
        assertEquals("3次", text(R.id.rtPushRepeatCount));
        assertEquals("10分钟", text(R.id.rtPushTime));
        assertEquals("提醒通知", text(R.id.rtvAlarmLevelValue));
        assertEquals("全部", text(R.id.rtvAlarmTypeValue));
        // Stored status 1 shows as the switch turned on.
        assertTrue(((Switch) root.findViewById(R.id.switch1)).isChecked());

        // Taps turn SMS off and email and voice on, which gives the email,voice channel set
        // checked after the reload.
        root.findViewById(R.id.tvSMSTi).performClick();
        root.findViewById(R.id.tvEmail).performClick();
        root.findViewById(R.id.tvVoice).performClick();
        View footer = (View) root.findViewById(R.id.tvNewPushPerson).getParent();
        // Each footer tap adds an empty contact row; after four taps there are five rows and the
        // footer is hidden, so five is the most the form offers.
        for (int i = 0; i < 4; i++) {
            footer.performClick();
            ConsoleHost.idle();
        }
        assertEquals(5, ConsoleHost.texts(persons(), R.id.etPhone).size());
        assertEquals(View.GONE, footer.getVisibility());
        // Only the third row gets a phone, an email and a tick, and the first row is unticked;
        // after the save only the third contact comes back.
        View row = persons().getChildAt(2);
        ((EditText) row.findViewById(R.id.etPhone)).setText("13900000003");
        ((EditText) row.findViewById(R.id.etEmail)).setText("c@example.com");
        ((CheckBox) row.findViewById(R.id.cbTip)).setChecked(true);
        ((CheckBox) persons().getChildAt(0).findViewById(R.id.cbTip)).setChecked(false);
        // Sheet indexes are zero-based: entry 4 reads 5次, and entry 2 of the level sheet is stored
        // as alarmLevel 3.
        pick(R.id.rtPushRepeatCount, 4);
        pick(R.id.rtPushTime, 3);
        pick(R.id.rtvAlarmLevelValue, 2);
        // Tapping the first two entries of the type dialog drops 2005 and 2006 from the stored
        // list while 2007 and 200014 stay, and the label becomes 自定义.
        root.findViewById(R.id.rtvAlarmTypeValue).performClick();
        ConsoleHost.idle();
        View types = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectWarnTypeDialogFragment")).getView();
        RecyclerView typeList = types.findViewById(R.id.rvAlarmType);
        typeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        typeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        types.findViewById(R.id.tvConForm).performClick();
        ((Switch) root.findViewById(R.id.switch1)).setChecked(false);
        ConsoleHost.wait(2100);
        root.findViewById(R.id.btnAdd).performClick();
        TestHost.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // After switching to tab 5, root is fetched again from the activity before the reloaded
        // values are read.
        activity.selectFuncIndex(5);
        ConsoleHost.idle();
        root = ConsoleHost.tab(activity);
        awaitLoad();
        assertEquals("5次", text(R.id.rtPushRepeatCount));
        assertEquals(Arrays.asList(false, true, false, true), channels());
        assertEquals(Arrays.asList("13900000003"), ConsoleHost.texts(persons(), R.id.etPhone));
        assertEquals(Arrays.asList("c@example.com"), ConsoleHost.texts(persons(), R.id.etEmail));
        assertEquals("30分钟", text(R.id.rtPushTime));
        assertEquals("严重警告", text(R.id.rtvAlarmLevelValue));
        assertEquals("自定义", text(R.id.rtvAlarmTypeValue));
        assertFalse(((Switch) root.findViewById(R.id.switch1)).isChecked());
        JSONObject saved = stored(1);
        // Channels are stored joined by commas, email before voice.
        assertEquals("email,voice", saved.getString("sendType"));
        assertEquals(0, saved.getIntValue("status"));
        assertEquals(3, saved.getIntValue("alarmLevel"));
        List<String> alarmTypes = Arrays.asList(saved.getString("alarmType").split(","));
        assertFalse(alarmTypes.contains("2005") || alarmTypes.contains("2006"));
        assertTrue(alarmTypes.contains("2007") && alarmTypes.contains("200014"));
    }

    @Test
    public void aDeviceWithoutSettingsGetsThemCreatedOnSave() throws Exception {
        // Device 2 starts with no stored settings, so the save must create the record.
        setStored(2, null);
        open(2);
        assertEquals(0, ConsoleHost.texts(persons(), R.id.etPhone).size());
        root.findViewById(R.id.tvSMSTi).performClick();
        ((View) root.findViewById(R.id.tvNewPushPerson).getParent()).performClick();
        ConsoleHost.idle();
        View row = persons().getChildAt(0);
        ((EditText) row.findViewById(R.id.etPhone)).setText("13900000009");
        ((CheckBox) row.findViewById(R.id.cbTip)).setChecked(true);
        ConsoleHost.wait(2100);
        root.findViewById(R.id.btnAdd).performClick();
        TestHost.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject saved = stored(2);
        assertEquals("sms", saved.getString("sendType"));
        // contacts is a JSON array held inside a string, so it is parsed before the first phone is
        // read.
        assertEquals("13900000009", JSON.parseArray(saved.getString("contacts")).getJSONObject(0).getString("phone"));
    }

    @Test
    public void followTheAccountRowOpensTheWeChatFollowScreen() throws Exception {
        open(1);
        root.findViewById(R.id.ivInterstWeChat).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterestWeChatActivity.class.getName(), next.getComponent().getClassName());
        // The started screen receives the device as a JSON string in the data extra.
        assertEquals(1L, JSON.parseObject(next.getStringExtra("data")).getLongValue("deviceId"));
    }

    /** The main screen loads the user (as after a login), then the device is opened on its push settings tab. */
    private void open(long deviceId) throws Exception {
        // Signs in and lets the main screen load the user before the detail screen opens; the wait
        // ends once App holds a user detail.
        TestHost.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.waitFor(() -> App.getInstance().getUserDetail() != null);
        // Tab 5 is the push settings tab.
        activity = ConsoleHost.open(deviceId, 5).get();
        root = ConsoleHost.tab(activity);
        awaitLoad();
    }

    /** Waits for the settings (a device without any shows no contact row once loaded). */
    private void awaitLoad() {
        long end = System.currentTimeMillis() + 1500;
        // When the child count never exceeds one, the deadline ends the wait after 1.5 s.
        TestHost.waitFor(() -> persons().getChildCount() > 1 || System.currentTimeMillis() > end);
    }

    /** Taps the view and picks an entry of the sheet it opens. */
    private void pick(int id, int index) {
        // Lets 2100 ms go by before the tap; the sheet is the latest alert dialog, and its item
        // index is zero-based.
        ConsoleHost.wait(2100);
        root.findViewById(id).performClick();
        ConsoleHost.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        ConsoleHost.idle();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private RecyclerView persons() {
        return root.findViewById(R.id.rvPushPerson);
    }

    /** Whether SMS, email, WeChat and voice show as selected. */
    private List<Boolean> channels() {
        return Arrays.asList(selected(R.id.tvSMSTi), selected(R.id.tvEmail), selected(R.id.tvWechat), selected(R.id.tvVoice));
    }

    private boolean selected(int id) {
        // A channel counts as selected only by its current text color.
        return ((TextView) root.findViewById(id)).getCurrentTextColor() == SELECTED;
    }

    /** Replaces the seed user's stored settings for the device (null: none stored). */
    private static void setStored(long deviceId, JSONObject settings) throws Exception {
        JSONObject state = TestHost.server().state();
        // Holds the state object's lock while editing, so the change does not interleave with
        // other code that locks the same object.
        synchronized (state) {
            JSONArray all = state.getJSONArray("notifySets");
            // Removes every entry for this device and user 1, so a stale or duplicate entry cannot
            // be the one found later.
            all.removeIf(o -> ((JSONObject) o).getLongValue("deviceId") == deviceId && ((JSONObject) o).getLongValue("userId") == 1);
            if (settings != null) {
                // fluentPut writes userId and deviceId into the caller's object, and that same
                // object is added.
                all.add(settings.fluentPut("userId", 1).fluentPut("deviceId", deviceId));
            }
        }
    }

    private static JSONObject stored(long deviceId) throws Exception {
        JSONObject state = TestHost.server().state();
        synchronized (state) {
            for (Object o : state.getJSONArray("notifySets")) {
                JSONObject n = (JSONObject) o;
                if (n.getLongValue("deviceId") == deviceId && n.getLongValue("userId") == 1) {
                    // Returns a copy made under the lock; null when the device has no entry for
                    // user 1.
                    return n.clone();
                }
            }
        }
        return null;
    }
}
