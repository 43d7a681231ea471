/*
 * Drives logging in through real screens against the server TestHost starts. TestHost.waitFor
 * idles the main looper until a condition holds, and network answers are awaited that way. The
 * login-tab tests call openLogin first, which marks the protocol read, builds LoginActivity, keeps
 * its form fragment and waits for a captcha uuid. uuid() reads that fragment's private field, and
 * the server's captchaCode gives the matching code, as a user reading the image would.
 * waitForStart drains the application's started intents until one names the wanted screen.
 */
package com.iot.potelectric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.LoadingActivity;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.iot.potelectric.ui.LoginActivity;
import com.iot.potelectric.util.PotToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Logging in on the login tab, and the splash screen's auto-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set by openLogin; submit and type need it to have run first.
     */
    private LoginActivity login;
    /**
     * The fragment in the login/register frame; uuid() reads its private uuid field.
     */
    private Fragment form;

    @Test
    public void loginWithCaptchaStoresUserAndOpensMain() throws Exception {
        String[] seed = seedUser();
        openLogin();
        submit(seed[0], seed[1], TestHost.server().captchaCode(uuid()));
        waitForStart(MainActivity.class);
        StoreUser user = StoreDataApi.getInstance().getUsername();
        assertEquals(seed[0], user.getUsername());
        assertEquals(seed[1], user.getPassword());
        // TestHost.call sends the stored token as a Bearer header, so code 200 here shows the
        // saved token is one the server accepts.
        assertEquals(200, TestHost.call("GET", "/prod-api/getInfo", null).getIntValue("code"));
        assertNotNull(user.getLoginCredentials());
    }

    @Test
    public void wrongCaptchaShowsServerMessageAndNewCaptcha() throws Exception {
        String[] seed = seedUser();
        openLogin();
        String first = uuid();
        submit(seed[0], seed[1], "wrong");
        // A refused login makes the form fetch a new captcha, so a changed uuid means the answer
        // has been handled and its toast shown.
        TestHost.waitFor(() -> !first.equals(uuid()));
        assertEquals("wrong captcha", ShadowToast.getTextOfLatestToast());
        assertNotNull(TestHost.server().captchaCode(uuid()));
    }

    @Test
    public void emptyFieldsAndNoConsentAreRefusedWithoutARequest() throws Exception {
        openLogin();
        String code = TestHost.server().captchaCode(uuid());
        // Each blank field is refused in turn: phone, then password, then code. All use one valid
        // code, so only the blank field differs between calls.
        submit("", "pw", code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        submit("13800000001", "", code);
        assertEquals("请输入用户密码", ShadowToast.getTextOfLatestToast());
        submit("13800000001", "pw", "");
        assertEquals("验证码不能空", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(false);
        type(R.id.etSmsCode, code);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请阅读并同意《隐私协议》", ShadowToast.getTextOfLatestToast());
        // the captcha is used up by any login request: it is still there, so none was sent
        assertEquals(code, TestHost.server().captchaCode(uuid()));
    }

    @Test
    public void splashLogsInWithStoredCredentialAndOpensMain() throws Exception {
        TestHost.server();
        String oldToken = TestHost.login();
        StoreUser user = StoreDataApi.getInstance().getUsername();
        // A credential issued for an earlier start's uuid, stored with the user as the splash
        // screen expects to find it.
        String credential = TestHost.call("POST", "/prod-api/getLoginCredentials", "{\"uuid\":\"earlier-start\"}").getString("data");
        user.setLoginCredentials(credential);
        StoreDataApi.getInstance().saveUsername(user);

        Robolectric.buildActivity(LoadingActivity.class).setup();
        waitForStart(MainActivity.class);
        StoreUser after = StoreDataApi.getInstance().getUsername();
        // Both token and credential were replaced, so the splash logged in with the stored
        // credential and saved the fresh pair it got back.
        assertNotEquals(oldToken, after.getToken());
        assertNotEquals(credential, after.getLoginCredentials());
        assertEquals(200, TestHost.call("GET", "/prod-api/getInfo", null).getIntValue("code"));
    }

    @Test
    public void code401RelaunchesAndAnExpiredCredentialEndsOnLogin() throws Exception {
        TestHost.server();
        TestHost.login();
        StoreUser user = StoreDataApi.getInstance().getUsername();
        // Both are values the server does not know, so MainActivity's first request is refused,
        // and the relaunched splash cannot log in with the credential.
        user.setToken("expired");
        user.setLoginCredentials("expired");
        StoreDataApi.getInstance().saveUsername(user);

        Robolectric.buildActivity(MainActivity.class).setup();
        Intent relaunch = waitForStart(LoadingActivity.class);
        Robolectric.buildActivity(LoadingActivity.class, relaunch).setup();
        waitForStart(LoginActivity.class);
        // The failed auto-login leaves the stored token as it was instead of clearing it.
        assertEquals("expired", StoreDataApi.getInstance().getUsername().getToken());
    }

    /** HttpHelper toasts its network and server errors from OkHttp's threads, which have no looper. */
    @Test
    public void toastsFromAThreadWithoutLooperShowOnTheMainThreadAndLetTheThreadEnd() throws Exception {
        // A plain thread has no Looper, as OkHttp's callback threads have none. The join with a
        // timeout and the isAlive check show that PotToast did not keep the thread looping.
        Thread okHttpLike = new Thread(() -> {
            PotToast.show(RuntimeEnvironment.getApplication(), "网络异常");
            PotToast.loadding(RuntimeEnvironment.getApplication(), 1000);
        });
        okHttpLike.setDaemon(true);
        okHttpLike.start();
        okHttpLike.join(5000);
        assertFalse(okHttpLike.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("网络异常"));
        // The loading toast came last, so the latest toast shown is the one PotToast holds in
        // mToast.
        assertEquals(PotToast.mToast, ShadowToast.getLatestToast());
    }

    /**
     * Drains every started intent on each poll and keeps the last one for this screen. Intents for
     * other screens are consumed, so a later call cannot see them. A one-element array is used
     * because the lambda cannot assign a local.
     */
    private Intent waitForStart(Class<?> screen) {
        Intent[] found = new Intent[1];
        TestHost.waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private String[] seedUser() throws Exception {
        TestHost.server();
        // Reads the first user of the server's users array while holding its state object, the
        // same lock RegisterResetTest.addUser takes to write.
        synchronized (TestHost.server().state()) {
            JSONObject u = TestHost.server().state().getJSONArray("users").getJSONObject(0);
            return new String[]{u.getString("phonenumber"), u.getString("password")};
        }
    }

    private void openLogin() throws Exception {
        TestHost.server();
        StoreDataApi.getInstance().setReadUserProtocolState();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        form = login.getSupportFragmentManager().findFragmentById(R.id.flLoginRegister);
        // The captcha is requested asynchronously; waiting here guarantees uuid() is set before
        // any submit reads it.
        TestHost.waitFor(() -> uuid() != null);
    }

    /** The uuid of the captcha image on screen (the user reads its code off the image). */
    private String uuid() {
        // Looks only at the form's own declared fields; a missing field fails the test with an
        // AssertionError.
        try {
            Field f = form.getClass().getDeclaredField("uuid");
            f.setAccessible(true);
            return (String) f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * The consent box is ticked on every call, so a refusal comes only from the field values
     * passed.
     */
    private void submit(String phone, String password, String code) {
        type(R.id.etPhone, phone);
        type(R.id.etPassword, password);
        type(R.id.etSmsCode, code);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
    }
}
