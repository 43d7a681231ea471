/*
 * Checks that tapping the follow button on the official-account screen makes the WeChat SDK query
 * WeChat's content provider with a subscribe-message request. The test registers a recording
 * provider under WeChat's authority and installs a WeChat package signed as
 * WeChatTest.installWeChat sets up. It then reads back the uri path and selection arguments that
 * the SDK passed.
 */
package com.iot.potelectric.main;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.constant.AppCode;
import com.iot.potelectric.ui.login.InterestWeChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Following the official account sends WeChat a subscribe-message request. */
@RunWith(RobolectricTestRunner.class)
public class InterestWeChatTest {

    @Test
    public void followOfficialAccountSendsSubscribeRequestThroughSdk() throws Exception {
        TestHost.login();
        WeChatTest.installWeChat();
        ProviderInfo info = new ProviderInfo();
        // The SDK's query only reaches this provider under this authority; otherwise uri stays
        // null and the first assertion throws.
        info.authority = "com.tencent.mm.sdk.comm.provider";
        WeChatProvider weChat = Robolectric.buildContentProvider(WeChatProvider.class).create(info).get();
        // The screen is given an empty JSON object as its data extra.
        InterestWeChatActivity page = Robolectric.buildActivity(InterestWeChatActivity.class, new Intent().putExtra("data", "{}")).setup().get();
        page.findViewById(R.id.tvInerest).performClick();
        assertEquals("/openTypeWebview", weChat.uri.getPath());
        // Fixes the order of the selection arguments: the app id, "1", "1000", the template id,
        // then the prompt text.
        assertEquals(Arrays.asList(AppCode.WeChatAppID, "1", "1000", "YOUR_TEMPLATE_ID", "请关注公众号"), Arrays.asList(weChat.args));
    }

    /** The host's part: WeChat's provider, which takes a subscribe-message request as a query. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Holds the arguments of the last query; null until a query arrives.
         */
        Uri uri;
        String[] args;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            this.uri = uri;
            this.args = selectionArgs;
            // A null cursor is enough, because the test only reads the recorded arguments.
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
