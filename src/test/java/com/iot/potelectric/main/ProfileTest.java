/*
 * Opens the profile tab after a login in which the push service has already handed over its client
 * id. The tests check the shown phone, version and client id. They check that logging out blanks
 * the stored token, makes the server reject the old token, and starts the login screen with a
 * cleared task. They also check that the WeChat bind row sends an auth request with
 * WXEntryActivity.BIND_STATE and that the answer stores the new openId on the first user.
 */
package com.iot.potelectric.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.service.GeTuiIntentService;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.LoginActivity;
import com.iot.potelectric.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;

/** The profile tab shows the account, app version and push id; log out; bind WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileTabShowsPhoneVersionAndPushClientId() throws Exception {
        MainActivity main = openProfile();
        assertEquals("13800000001", text(main, R.id.tvPhoneValue));
        assertEquals("V1.0.1.0831", text(main, R.id.tvVersion));
        assertEquals(App.getInstance().getJpushClientid(), text(main, R.id.tvJpushClientId));
    }

    @Test
    public void logOutEndsServerSessionBlanksTokenAndOpensLogin() throws Exception {
        MainActivity main = openProfile();
        // The token is kept before logging out so the server can later be shown to reject it.
        String token = StoreDataApi.getInstance().getUsername().getToken();
        main.findViewById(R.id.tvLogOut).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = WeChatTest.waitForStart(LoginActivity.class);
        // Masking with CLEAR_TASK checks that this flag is set, whatever other flags the intent
        // has.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("", StoreDataApi.getInstance().getUsername().getToken());
        // A direct request with the old token; the check is on the code field of the JSON body,
        // not on the HTTP status.
        HttpURLConnection c = (HttpURLConnection) new URL(TestHost.server().baseUrl() + "/prod-api/getInfo").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, JSONObject.parseObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getIntValue("code"));
    }

    @Test
    public void weChatBindRowBindsTheAnsweringWeChatToThisAccount() throws Exception {
        JSONObject user = TestHost.server().state().getJSONArray("users").getJSONObject(0);
        try {
            MainActivity main = openProfile();
            WeChatTest.installWeChat();
            main.findViewById(R.id.tvWxBingExt).performClick();
            // Rebuilds the request from the extras of the intent that the SDK sent to WeChat.
            SendAuth.Req req = new SendAuth.Req(WeChatTest.toWeChat().getExtras());
            assertEquals(WXEntryActivity.BIND_STATE, req.state);

            // Answers with the same state so the app treats the answer as a bind.
            WeChatTest.deliverAuth("wechat-profile-bind", req.state);
            TestHost.waitFor(() -> "wechat-profile-bind".equals(openId(user)));
        } finally {
            synchronized (TestHost.server().state()) {
                // Puts back wechat-demo, the openId that WeChatTest's bound-login test expects on
                // this user.
                user.put("openId", "wechat-demo");
            }
        }
    }

    /** Logged in, the push SDK has handed over its client id, and the profile tab is open. */
    private static MainActivity openProfile() throws Exception {
        TestHost.login();
        // checkAndInit starts the push service. Running it with that intent stores the client id,
        // and the assertion confirms the stored value.
        App.getInstance().checkAndInit();
        Intent push = shadowOf(App.getInstance()).getNextStartedService();
        Robolectric.buildService(GeTuiIntentService.class, push).create().startCommand(0, 1);
        assertEquals(push.getStringExtra(GTIntentService.EXTRA_CLIENT_ID), App.getInstance().getJpushClientid());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Reads under the state lock so the waitFor lambda can poll it.
     */
    private static String openId(JSONObject user) {
        try {
            synchronized (TestHost.server().state()) {
                return user.getString("openId");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
