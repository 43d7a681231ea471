/*
 * Covers SMS-code login, registering and resetting a password by driving screens against
 * TestHost's server. The server's state is edited directly: addUser appends a user whose id, name
 * and phone come from a number built by newPhone from the clock's nanoseconds. Codes come from the
 * server as a user would read them: captchaCode for a captcha's uuid, read from the dialog or form
 * by reflection, and smsCode for a phone. captchaShown and confirmCaptcha handle the SMS dialog,
 * and open waits for a screen's start intent and builds that screen, so each flow moves screen by
 * screen in order.
 */
package com.iot.potelectric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.LoadingActivity;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.reponsitory.model.res.CaptchaImageRes;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.LoginActivity;
import com.iot.potelectric.ui.dialog.SMSCodeDialogFragment;
import com.iot.potelectric.ui.password.ForgetPasswordSubmitActivity;
import com.iot.potelectric.ui.password.ForgetPasswordVerifyCodeActivity;
import com.iot.potelectric.ui.password.ForgetPasswordVerifyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The SMS code dialog, registering, and resetting a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterResetTest {

    @Test
    public void smsCodeNeedsPhoneAndCaptchaThenCountsDownAndLogsIn() throws Exception {
        String phone = newPhone();
        addUser(phone, "sms-pass");
        LoginActivity login = openLogin();
        // With no phone typed, the code button only toasts and opens no dialog.
        login.findViewById(R.id.btnGetCode).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPhone, phone);
        login.findViewById(R.id.btnGetCode).performClick();
        // The dialog's tag names the screen that opened it: LoginFragment here, RegisterFragment
        // and ForgetPasswordSubmitActivity in the other tests.
        SMSCodeDialogFragment dialog = captchaShown(login, "LoginFragment");
        type(dialog.getDialog().findViewById(R.id.etCode), "wrong");
        dialog.getDialog().findViewById(R.id.tvConfirm).performClick();
        TestHost.waitFor(() -> "wrong captcha".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isAdded());
        // A wrong captcha keeps the dialog open and sends no SMS, so the server holds no code for
        // this phone.
        assertNull(TestHost.server().smsCode(phone));

        String shown = captcha(dialog);
        dialog.getDialog().findViewById(R.id.tvChange).performClick();
        // tvChange loads a new captcha; a changed uuid shows the new one has arrived.
        TestHost.waitFor(() -> !shown.equals(captcha(dialog)));
        confirmCaptcha(dialog);
        assertNotNull(TestHost.server().smsCode(phone));
        TextView countdown = login.findViewById(R.id.btnCountdown);
        // The countdown starts at 30 s. After 10.5 s of looper time it reads 20 s. After 20 s more
        // (30.5 s in all) it has ended: the countdown is hidden and the code button is shown
        // again.
        assertEquals("30 s", countdown.getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.btnGetCode).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        assertEquals("20 s", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnGetCode).getVisibility());
        assertEquals(View.GONE, countdown.getVisibility());

        type(login, R.id.etPassword, "sms-pass");
        // On the login tab the etSmsCode field takes the SMS code, and the login succeeds with it.
        type(login, R.id.etSmsCode, TestHost.server().smsCode(phone));
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        waitForStart(MainActivity.class);
        assertEquals(phone, StoreDataApi.getInstance().getUsername().getUsername());
    }

    @Test
    public void registeredAccountCanLogIn() throws Exception {
        LoginActivity login = openLogin();
        // Tab 1 holds the register form, with its confirm-password and register fields.
        showTab(login, 1);
        String phone = newPhone();
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, "new-pass1");
        type(login, R.id.etConfirmPassword, "new-pass1");
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.btnGetCode).performClick();
        confirmCaptcha(captchaShown(login, "RegisterFragment"));
        type(login, R.id.etSmsCode, TestHost.server().smsCode(phone));
        login.findViewById(R.id.btnRegister).performClick();
        // The register answer arrives from OkHttp's threads, so the test waits for its toast
        // before switching back to log in.
        TestHost.waitFor(() -> "registered".equals(ShadowToast.getTextOfLatestToast()));

        showTab(login, 0);
        logIn(login, phone, "new-pass1");
        waitForStart(MainActivity.class);
        assertEquals(phone, StoreDataApi.getInstance().getUsername().getUsername());
    }

    @Test
    public void resetPasswordBySmsReplacesTheOldOne() throws Exception {
        String phone = newPhone();
        addUser(phone, "old-pass");
        LoginActivity login = openLogin();
        login.findViewById(R.id.tvForgetPassword).performClick();
        // Each open waits for the previous screen's start intent and builds the next screen from
        // it, so the phone typed here reaches later screens as an extra.
        Activity verifyPhone = open(ForgetPasswordVerifyPhoneActivity.class);
        type(verifyPhone, R.id.etPhone, phone);
        verifyPhone.findViewById(R.id.tvNext).performClick();
        Activity verifyCode = open(ForgetPasswordVerifyCodeActivity.class);
        type(verifyCode, R.id.etNewPassword, "reset-pass");
        type(verifyCode, R.id.etConfirmPassword, "reset-pass");
        verifyCode.findViewById(R.id.tvNext).performClick();
        FragmentActivity submit = open(ForgetPasswordSubmitActivity.class);
        // The submit screen shows the phone passed along from the first screen.
        assertEquals(phone, ((TextView) submit.findViewById(R.id.tvPhone)).getText().toString());
        submit.findViewById(R.id.btnGetCode).performClick();
        confirmCaptcha(captchaShown(submit, "ForgetPasswordSubmitActivity"));
        type(submit, R.id.etSmsCode, TestHost.server().smsCode(phone));
        submit.findViewById(R.id.tvNext).performClick();
        TestHost.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper one second so work delayed after the success toast can run
        // before the relaunch is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the app relaunches: the splash finds no token and opens the login screen
        open(LoadingActivity.class);
        LoginActivity again = open(LoginActivity.class);
        // The old password must now fail. A changed captcha shows the refusal has arrived, so the
        // toast can be checked.
        String oldCaptcha = logIn(again, phone, "old-pass");
        TestHost.waitFor(() -> !oldCaptcha.equals(loginCaptcha(again)));
        assertEquals("wrong user name or password", ShadowToast.getTextOfLatestToast());
        logIn(again, phone, "reset-pass");
        waitForStart(MainActivity.class);
    }

    /**
     * Marks the protocol read so no protocol dialog covers the form.
     */
    private static LoginActivity openLogin() throws Exception {
        TestHost.server();
        StoreDataApi.getInstance().setReadUserProtocolState();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** A user of the server with this phone number as its name. */
    private static void addUser(String phone, String password) throws Exception {
        synchronized (TestHost.server().state()) {
            // userId is the phone parsed as a number, and the same phone is used as the user name
            // and phone number.
            TestHost.server().state().getJSONArray("users").add(new JSONObject().fluentPut("userId", Long.parseLong(phone))
                    .fluentPut("userName", phone).fluentPut("phonenumber", phone).fluentPut("password", password));
        }
    }

    private static String newPhone() {
        // nanoTime modulo 10^8 is padded to eight digits: for example 1234567 gives 01234567, so
        // the phone is 13901234567, eleven digits.
        return "139" + String.format("%08d", Math.abs(System.nanoTime()) % 100000000L);
    }

    private static void showTab(LoginActivity login, int tab) {
        ((TabLayout) login.findViewById(R.id.tlLoginRegister)).getTabAt(tab).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        type(screen.findViewById(id), text);
    }

    /**
     * Takes a view from either an activity or a dialog, so both screens and the SMS dialog can be
     * typed into.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** Logs in with the code on the login tab's captcha image; returns that captcha's uuid. */
    private static String logIn(LoginActivity login, String phone, String password) throws Exception {
        // The form loads its captcha asynchronously; this wait also covers a new captcha after a
        // failed login.
        TestHost.waitFor(() -> loginCaptcha(login) != null);
        String uuid = loginCaptcha(login);
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        type(login, R.id.etSmsCode, TestHost.server().captchaCode(uuid));
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        // Returned so the caller can wait for a change of captcha after a failed login.
        return uuid;
    }

    private static SMSCodeDialogFragment captchaShown(FragmentActivity screen, String tag) {
        // The dialog is shown by a fragment transaction, which needs the looper idled before the
        // tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        SMSCodeDialogFragment dialog = (SMSCodeDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog.getDialog().isShowing());
        // The dialog fetches its captcha after showing, so its uuid is null until the answer
        // arrives.
        TestHost.waitFor(() -> captcha(dialog) != null);
        return dialog;
    }

    /** Types the code on the dialog's captcha image and confirms: the SMS is sent and the dialog closes. */
    private static void confirmCaptcha(SMSCodeDialogFragment dialog) throws Exception {
        type(dialog.getDialog().findViewById(R.id.etCode), TestHost.server().captchaCode(captcha(dialog)));
        dialog.getDialog().findViewById(R.id.tvConfirm).performClick();
        // The dialog closes only after the server has answered, so the sent toast is checked after
        // it is gone.
        TestHost.waitFor(() -> !dialog.isAdded());
        assertEquals("SMS code sent", ShadowToast.getTextOfLatestToast());
    }

    /** The uuid of the captcha image the user is looking at (the user reads its code off the image). */
    private static String captcha(SMSCodeDialogFragment dialog) {
        // The dialog's captchaImage field stays null until its captcha request has answered.
        CaptchaImageRes res = (CaptchaImageRes) field(dialog, "captchaImage");
        return res == null ? null : res.getUuid();
    }

    private static String loginCaptcha(LoginActivity login) {
        return (String) field(login.getSupportFragmentManager().findFragmentById(R.id.flLoginRegister), "uuid");
    }

    /**
     * getDeclaredField looks only at the object's runtime class, not its superclasses; a missing
     * field fails the test.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Builds the screen from the intent the app started, so its extras reach the new activity.
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    /**
     * Drains every started intent on each poll and keeps the last one naming the screen. Intents
     * for other screens are consumed and lost.
     */
    private static Intent waitForStart(Class<?> screen) {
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
}
