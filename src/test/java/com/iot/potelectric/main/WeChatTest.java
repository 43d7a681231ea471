/*
 * Covers the WeChat login flows from the login screen. A tap sends a SendAuth request with the
 * snsapi_userinfo scope. An answer for a bound openId opens the main screen. An answer for an
 * unbound openId opens LoginBindActivity, where the user either logs in to an existing account or
 * registers a new one, and the server row then carries the openId. deliverAuth builds WeChat's
 * answer intent and runs WXEntryActivity on it. waitForStart consumes started activities until one
 * appears. Captcha and SMS codes are read from the server by the uuid or phone that the screen
 * holds, and field reads the uuid by reflection.
 */
package com.iot.potelectric.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.App;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.constant.AppCode;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.LoginActivity;
import com.iot.potelectric.ui.login.LoginBindActivity;
import com.iot.potelectric.ui.login.LoginBindFragment;
import com.iot.potelectric.ui.login.RegisterBindFragment;
import com.iot.potelectric.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** WeChat login, and binding an unbound WeChat by logging in or registering. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    @Test
    public void weChatButtonSendsAuthRequestThroughSdk() throws Exception {
        atLoginScreen();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // back on the login tab after the register tab, the button still reaches WeChat
        ((TabLayout) login.findViewById(R.id.tlLoginRegister)).getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) login.findViewById(R.id.tlLoginRegister)).getTabAt(0).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab switches above come first, so this tap checks the button after returning to the
        // login tab.
        login.findViewById(R.id.ivWeixinLogin).performClick();
        Intent sent = toWeChat();
        // The command type extra marks the intent as a SendAuth request.
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, sent.getIntExtra("_wxapi_command_type", 0));
        SendAuth.Req req = new SendAuth.Req(sent.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
    }

    @Test
    public void boundWeChatAnswerLogsInToMainScreen() throws Exception {
        atLoginScreen();
        // wechat-demo is the openId the seed account is bound to, so the answer logs straight in.
        deliverAuth("wechat-demo", "wechat_sdk_demo_test");
        waitForStart(MainActivity.class);
        JSONObject info = TestHost.call("GET", "/prod-api/getInfo", null);
        assertEquals("13800000001", info.getJSONObject("user").getString("phonenumber"));
    }

    @Test
    public void unboundWeChatIsBoundToExistingAccountByLogin() throws Exception {
        atLoginScreen();
        // A random openId is one no account holds yet, so the app must offer binding.
        String openId = "wechat-" + new Random().nextInt(1000000);
        LoginBindActivity bind = openBindScreen(openId);
        LoginBindFragment form = (LoginBindFragment) bind.getSupportFragmentManager().findFragmentById(R.id.flLoginRegister);
        // The captcha uuid loads asynchronously, so the test waits for it before asking the server
        // for the code.
        TestHost.waitFor(() -> field(form, "uuid") != null);
        type(form, R.id.etPhone, "13800000002");
        type(form, R.id.etPassword, "wrong-password");
        type(form, R.id.etSmsCode, TestHost.server().captchaCode((String) field(form, "uuid")));
        form.requireView().findViewById(R.id.btnLogin).performClick();
        // A wrong password must show exactly one toast and start no screen.
        TestHost.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(App.getInstance()).peekNextStartedActivity());

        // Tapping tvChange loads a new captcha; the test waits for the uuid to change because the
        // code for the old uuid no longer applies.
        form.requireView().findViewById(R.id.tvChange).performClick();
        String oldUuid = (String) field(form, "uuid");
        TestHost.waitFor(() -> !oldUuid.equals(field(form, "uuid")));
        type(form, R.id.etPassword, "guest1234");
        type(form, R.id.etSmsCode, TestHost.server().captchaCode((String) field(form, "uuid")));
        form.requireView().findViewById(R.id.btnLogin).performClick();
        waitForStart(MainActivity.class);
        // The server row for the second phone must now hold the new openId.
        assertEquals(openId, userRow("13800000002").getString("openId"));
        assertEquals("13800000002", StoreDataApi.getInstance().getUsername().getUsername());
    }

    @Test
    public void unboundWeChatRegistersNewBoundAccount() throws Exception {
        atLoginScreen();
        String openId = "wechat-" + new Random().nextInt(1000000);
        // Gives 11 digits: 139 followed by a number from 10000000 to 99999998. For example, a draw
        // of 0 gives 13910000000.
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        LoginBindActivity bind = openBindScreen(openId);
        bind.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tlLoginRegister).getTabAt(1).view.performClick();
        TestHost.waitFor(() -> bind.getSupportFragmentManager().findFragmentById(R.id.flLoginRegister) instanceof RegisterBindFragment);
        Fragment form = bind.getSupportFragmentManager().findFragmentById(R.id.flLoginRegister);
        type(form, R.id.etPhone, phone);
        type(form, R.id.etPassword, "new12345");
        type(form, R.id.etConfirmPassword, "new12345");
        form.requireView().<android.widget.CheckBox>findViewById(R.id.cbAgree).setChecked(true);

        // Getting an SMS code first opens a captcha dialog, found by RegisterBindFragment.TAG,
        // whose captchaImage loads asynchronously.
        form.requireView().findViewById(R.id.btnGetCode).performClick();
        androidx.fragment.app.DialogFragment sms = (androidx.fragment.app.DialogFragment)
                form.getParentFragmentManager().findFragmentByTag(RegisterBindFragment.TAG);
        TestHost.waitFor(() -> field(sms, "captchaImage") != null);
        String captchaUuid = ((com.iot.potelectric.reponsitory.model.res.CaptchaImageRes) field(sms, "captchaImage")).getUuid();
        sms.getDialog().<EditText>findViewById(R.id.etCode).setText(TestHost.server().captchaCode(captchaUuid));
        sms.getDialog().findViewById(R.id.tvConfirm).performClick();
        // The form's uuid becomes non-null once the captcha is confirmed, and then the SMS code
        // for the phone can be read.
        TestHost.waitFor(() -> field(form, "uuid") != null);

        type(form, R.id.etSmsCode, TestHost.server().smsCode(phone));
        form.requireView().findViewById(R.id.btnRegister).performClick();
        waitForStart(MainActivity.class);
        assertEquals(openId, userRow(phone).getString("openId"));
        assertEquals(phone, StoreDataApi.getInstance().getUsername().getUsername());
    }

    /** Logged out with the protocol accepted, and WeChat installed. */
    private static void atLoginScreen() throws Exception {
        TestHost.login();
        // Removing the stored login keeps the app on the login screen.
        StoreDataApi.getInstance().remove();
        installWeChat();
    }

    /** The host's part: WeChat is installed, signed with the certificate the SDK checks for. */
    static void installWeChat() throws Exception {
        String cert;
        // The SDK class bytes are read as ISO-8859-1 so each byte maps to one char and the regex
        // can find the hex text. If there is no match, m.group() throws IllegalStateException.
        try (InputStream in = IWXAPI.class.getResourceAsStream("WXApiImplComm.class")) {
            Matcher m = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            m.find();
            cert = m.group();
        }
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(cert)};
        // With this package installed, the SDK finds WeChat with the signature it checks.
        shadowOf(App.getInstance().getPackageManager()).installPackage(weChat);
    }

    static Intent toWeChat() {
        // Consumes the next started activity, which must belong to WeChat's package.
        Intent sent = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        return sent;
    }

    /** The host's part: WeChat answers an authorisation to the app's WXEntryActivity, as the SDK's handleIntent reads it. */
    static void deliverAuth(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The content carries the app id and goes into both the CONTENT extra and the checksum.
        String content = "weixin://sendresp?appid=" + AppCode.WeChatAppID;
        Intent intent = new Intent().putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // WXEntryActivity must finish after handling the answer.
        assertEquals(true, entry.isFinishing());
    }

    private static LoginBindActivity openBindScreen(String openId) {
        deliverAuth(openId, "wechat_sdk_demo_test");
        Intent open = waitForStart(LoginBindActivity.class);
        assertNotNull(open.getStringExtra("data"));
        return Robolectric.buildActivity(LoginBindActivity.class, open).setup().get();
    }

    static Intent waitForStart(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        // Each poll consumes one started activity; the first one found must be the expected
        // screen.
        TestHost.waitFor(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void type(Fragment form, int id, String text) {
        form.requireView().<EditText>findViewById(id).setText(text);
    }

    /** A value the screen holds (the captcha uuid it shows), as the user reads it off the screen. */
    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField only sees fields declared in the owner's own class, not inherited
            // ones; a missing field becomes an AssertionError.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject userRow(String phone) throws Exception {
        synchronized (TestHost.server().state()) {
            // Scans the user rows under the state lock and returns the first row with that phone;
            // if none matches, throws once the lock is released.
            for (Object o : TestHost.server().state().getJSONArray("users")) {
                if (phone.equals(((JSONObject) o).getString("phonenumber"))) {
                    return (JSONObject) o;
                }
            }
        }
        throw new AssertionError("no user " + phone);
    }
}
