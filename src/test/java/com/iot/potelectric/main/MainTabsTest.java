/*
 * Starts MainActivity after TestHost.login and checks four things: user detail loading, the push
 * alias and cid written to the server's first user, bottom-tab navigation, and the redirect to
 * login when no token is stored. It also covers the version check, where a differing server
 * version offers an update whose confirmation downloads the APK through FileDownloader and starts
 * an install intent. Tests that change server state restore it in finally. Server rows are read
 * through field, which holds the state lock.
 */
package com.iot.potelectric.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.alibaba.fastjson.JSONObject;
import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.LoginActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The main screen (tabs, getInfo and push bind), and the update check and APK download. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void mainScreenLoadsUserBindsPushAndSwitchesTabs() throws Exception {
        TestHost.login();
        JSONObject user = seedUser();
        synchronized (TestHost.server().state()) {
            // Removing alias first means the later wait can only pass if the main screen's bind
            // writes it again.
            user.remove("alias");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // User detail arrives asynchronously after startup, so the test waits for it.
        TestHost.waitFor(() -> App.getInstance().getUserDetail() != null);
        assertEquals("13800000001", App.getInstance().getUserDetail().getUser().getPhonenumber());
        TestHost.waitFor(() -> "13800000001".equals(field(user, "alias")));
        assertEquals(App.getInstance().getJpushClientid(), field(user, "cid"));

        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment_activity_main);
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        // navigation_home comes last so the loop ends on the start tab; each click is followed by
        // an idle so the navigation runs before the check.
        for (int id : new int[]{R.id.navigation_group, R.id.navigation_dashboard, R.id.navigation_mine, R.id.navigation_home}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(id, nav.getCurrentDestination().getId());
        }
    }

    @Test
    public void withoutStoredTokenMainScreenSendsToLogin() throws Exception {
        TestHost.login();
        // With the stored login removed, the main screen must start LoginActivity instead.
        StoreDataApi.getInstance().remove();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherServerVersionOffersUpdateAndConfirmDownloadsApkAndInstalls() throws Exception {
        TestHost.login();
        String url = TestHost.server().baseUrl() + "/prod-api/app/download/update-9.apk";
        // setAppVersion returns the previous value, kept in old for finally. V9.9.9 differs from
        // the app's own version, so the update dialog must appear.
        JSONObject old = setAppVersion(new JSONObject().fluentPut("version", "V9.9.9").fluentPut("downloadURL", url));
        try {
            // The APK is saved under the app's external files directory, so storage is marked
            // mounted first.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            bindFileDownloadService();
            Robolectric.buildActivity(MainActivity.class).setup();
            // The dialog only shows once the version response arrives, so the test waits for it.
            TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
            SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("检测到更新", ((android.widget.TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
            dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

            Application app = RuntimeEnvironment.getApplication();
            // The one-element array lets the lambda hand the intent it found back to the test.
            Intent[] install = new Intent[1];
            // time runs on the phone: FileDownloader hands its messages to the main thread after a short delay
            TestHost.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // Each poll consumes the next started activity, so install keeps the first one
                // that is found.
                return (install[0] = shadowOf(app).getNextStartedActivity()) != null;
            });
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The file is named after the last segment of the download url.
            File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update-9.apk");
            // The saved bytes must be exactly what the server sent for that url.
            assertEquals("stand-in APK update-9.apk", new String(java.nio.file.Files.readAllBytes(apk.toPath())));
        } finally {
            setAppVersion(old);
            FileDownloader.getImpl().unBindService(); // the test's process ends: its service binding goes with it
        }
    }

    @Test
    public void sameServerVersionOffersNoUpdate() throws Exception {
        TestHost.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.waitFor(() -> App.getInstance().getUserDetail() != null);
        // The sleep gives the version check time to answer; the idle then runs any dialog it
        // posted, so the negative assertion means something.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog));
    }

    /** The host's part: binding FileDownloader's declared service gives its real binder. */
    private static void bindFileDownloadService() {
        FileDownloadService.SeparateProcessService service =
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        // on the phone the service's handler takes the snapshot flow of its own process; in this JVM it takes the
        // app's too, whose gate FileDownloader sets only once (first launch): give the app's flow back its gate
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // Binding an intent for this service now returns the created service's own binder, so
        // FileDownloader talks to it within the test's JVM.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, FileDownloadService.SeparateProcessService.class),
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
    }

    private static JSONObject setAppVersion(JSONObject version) throws Exception {
        // JSONObject.put returns the value it replaced, which callers keep and later restore; the
        // lock keeps other users of the state out during the swap.
        synchronized (TestHost.server().state()) {
            return (JSONObject) TestHost.server().state().put("appVersion", version);
        }
    }

    /**
     * Reads the first user row without the lock; callers then read its fields through field.
     */
    private static JSONObject seedUser() throws Exception {
        return TestHost.server().state().getJSONArray("users").getJSONObject(0);
    }

    /**
     * Reads under the state lock; any exception becomes an AssertionError so waitFor lambdas can
     * call it without a throws clause.
     */
    private static String field(JSONObject row, String key) {
        try {
            synchronized (TestHost.server().state()) {
                return row.getString(key);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
