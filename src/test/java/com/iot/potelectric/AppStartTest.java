/*
 * Starts the app as the launcher does and follows it to consent. LoadingActivity is built, and its
 * next started intent must name LoginActivity. That same intent then builds the login screen,
 * whose protocol dialog is found by tag. A picture is saved, and confirming must store protocol
 * state "1" and remove the dialog. TestHost.server() runs first, so the server is up and clicks
 * are enabled before any activity exists.
 */
package com.iot.potelectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.LoginActivity;
import com.iot.potelectric.ui.dialog.UserProtocolDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start (also the README's start command): launcher, then the login screen with the protocol dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesLoginWithProtocolDialogAndAcceptingStoresConsent() throws Exception {
        TestHost.server();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Pending main-looper work, such as a committed fragment transaction, runs only when the
        // looper is idled, so the dialog lookup comes after this.
        shadowOf(Looper.getMainLooper()).idle();
        UserProtocolDialogFragment dialog =
                (UserProtocolDialogFragment) login.getSupportFragmentManager().findFragmentByTag("用户协议");
        assertTrue(dialog.getDialog().isShowing());
        System.out.println("Showing: " + login.getClass().getSimpleName() + " with the user-protocol dialog, picture "
                + TestHost.screenshot(login, dialog.getDialog(), "start"));

        dialog.getDialog().findViewById(R.id.tvConfirm).performClick();
        // The confirm click's effects are posted as well; they must run before the store and the
        // dialog are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", StoreDataApi.getInstance().getReadUserProtocolState());
        assertFalse(dialog.isAdded());
    }
}
