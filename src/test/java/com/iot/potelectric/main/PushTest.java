/*
 * Covers two paths of the push intent service. First, the client id it receives is stored by App
 * and sent to the server when MainActivity starts. Second, a notification click finishes a screen
 * opened above MainActivity and leaves the main screen on the dashboard tab with
 * NotificationsFragment as the primary navigation fragment. runService creates the service with
 * the given intent and runs one start command, the way the system would.
 */
package com.iot.potelectric.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTNotificationMessage;
import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.service.GeTuiIntentService;
import com.iot.potelectric.ui.notifications.NotificationsFragment;
import com.iot.potelectric.ui.webview.UserProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The push SDK's client id reaches the server, and a tapped notification opens the Messages tab. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void clientIdFromPushSdkIsStoredAndSentByBind() throws Exception {
        TestHost.login();
        App app = App.getInstance();
        app.checkAndInit();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(GeTuiIntentService.class.getName(), start.getComponent().getClassName());
        runService(start);
        String cid = start.getStringExtra(GTIntentService.EXTRA_CLIENT_ID);
        assertEquals(cid, app.getJpushClientid());

        JSONObject state = TestHost.server().state();
        // Removing cid first means the wait below can only pass once MainActivity's bind sends it
        // again.
        synchronized (state) {
            state.getJSONArray("users").getJSONObject(0).remove("cid");
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.waitFor(() -> {
            synchronized (state) {
                return cid.equals(state.getJSONArray("users").getJSONObject(0).getString("cid"));
            }
        });
    }

    @Test
    public void tappedNotificationClosesScreensAboveAndShowsMessagesTab() throws Exception {
        TestHost.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        NavController nav = Navigation.findNavController(main.get(), R.id.nav_host_fragment_activity_main);
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        // Moves the main screen to the background before another screen opens above it, as when
        // the user leaves it.
        main.pause().stop();
        UserProtocolActivity above = Robolectric.buildActivity(UserProtocolActivity.class,
                new Intent().putExtra("data", "隐私政策")).setup().get();

        runService(new Intent(App.getInstance(), GeTuiIntentService.class).putExtra(GTIntentService.EXTRA_NOTIFICATION_CLICKED,
                new GTNotificationMessage("app", "task1", "msg1", "com.iot.potelectric", "cid", "告警", "1号冷库 高温", "", "", "")));
        // The click must finish the screen above MainActivity.
        assertTrue(above.isFinishing());
        // Brings MainActivity back; by then the navigation must already have moved to the
        // dashboard tab.
        main.restart().resume();
        assertEquals(R.id.navigation_dashboard, nav.getCurrentDestination().getId());
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof NotificationsFragment);
    }

    /** The host's part: the system runs the service the push SDK started. */
    private static void runService(Intent intent) {
        // Runs onStartCommand with flags 0 and start id 1 after create.
        Robolectric.buildService(GeTuiIntentService.class, intent).create().startCommand(0, 1);
    }
}
