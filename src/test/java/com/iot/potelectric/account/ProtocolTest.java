/*
 * Tests the protocol dialog shown on a first start and the pages its links open. firstStart starts
 * the server without marking the protocol read, so LoginActivity shows the dialog that dialog()
 * finds by tag after idling. Refusing is tested under a temporary SecurityManager whose checkExit
 * throws ExitRequested, so the app's exit request surfaces as an exception instead of ending the
 * JVM. The pages test collects every started intent, builds each UserProtocolActivity, and checks
 * its WebView URL against the server and the body fetch returns.
 */
package com.iot.potelectric.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.LoginActivity;
import com.iot.potelectric.ui.dialog.UserProtocolDialogFragment;
import com.iot.potelectric.ui.webview.UserProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The first-start protocol dialog and the protocol pages. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    /** The process exit the app asks for, stopped by the host so that the test JVM goes on. */
    static class ExitRequested extends SecurityException {
    }

    @Test
    public void refusingTheProtocolLeavesTheAppWithoutConsent() throws Exception {
        LoginActivity login = firstStart();
        UserProtocolDialogFragment dialog = dialog(login);
        // checkPermission does nothing, so every other check passes; only exit is stopped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitRequested();
            }
        });
        try {
            dialog.getDialog().findViewById(R.id.tvCancel).performClick();
            fail("the app did not exit");
        } catch (ExitRequested expected) {
            // AppUtils.exitApp finished the activities, then asked to end the process
        } finally {
            // Cleared in finally so later code runs without the manager, even when the click or
            // fail throws.
            System.setSecurityManager(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        assertFalse(dialog.isAdded());
        // Any state other than "1" means no consent was stored.
        assertNotEquals("1", StoreDataApi.getInstance().getReadUserProtocolState());
    }

    @Test
    public void protocolPagesOpenFromDialogLoginAndRegisterTabs() throws Exception {
        LoginActivity login = firstStart();
        TextView text = dialog(login).getDialog().findViewById(R.id.tvNameLable);
        // Clicks every clickable span in the dialog's text; the expected titles show there are
        // two.
        for (ClickableSpan link : ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(text);
        }
        login.findViewById(R.id.tvServiceProtocol).performClick();
        login.findViewById(R.id.tvPrivateProtocol).performClick();
        ((TabLayout) login.findViewById(R.id.tlLoginRegister)).getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tvServiceProtocol).performClick();
        login.findViewById(R.id.tvPrivateProtocol).performClick();

        List<String> titles = new ArrayList<>();
        // Each intent is taken off the queue as it is built into its page, so the loop ends after
        // all six.
        for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
            UserProtocolActivity page = Robolectric.buildActivity(UserProtocolActivity.class, i).setup().get();
            String title = i.getStringExtra("data");
            titles.add(title);
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            // The title extra picks the expected path: the service title leads to the service
            // page, any other title to the privacy page.
            String path = title.equals("服务协议") ? "/service-agreement.html?" : "/private/?";
            assertTrue(url, url.startsWith(TestHost.server().baseUrl() + path));
            assertTrue(fetch(url).contains("<html>"));
        }
        // newest first: register tab, login tab, dialog; each taps the service agreement, then the privacy policy
        assertEquals(Arrays.asList("隐私政策", "服务协议", "隐私政策", "服务协议", "隐私政策", "服务协议"), titles);
    }

    /** A first start: the host gives the new process empty app data and creates the manifest's providers. */
    private static LoginActivity firstStart() throws Exception {
        // No protocol state is set here, unlike openLogin in the other tests, so the dialog
        // appears.
        TestHost.server();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static UserProtocolDialogFragment dialog(LoginActivity login) {
        shadowOf(Looper.getMainLooper()).idle();
        UserProtocolDialogFragment dialog =
                (UserProtocolDialogFragment) login.getSupportFragmentManager().findFragmentByTag("用户协议");
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /** The WebView's part: it fetches the page the activity loads. */
    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The status is checked first, so a non-200 answer fails here rather than as an exception
        // from getInputStream.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
