package com.iot.potelectric.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.iot.potelectric.LoadingActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.TestHost;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.LoginActivity;
import com.iot.potelectric.ui.password.ForgetPasswordSubmitActivity;
import com.iot.potelectric.ui.password.ForgetPasswordVerifyCodeActivity;
import com.iot.potelectric.ui.password.ForgetPasswordVerifyPhoneActivity;
import com.iot.potelectric.ui.webview.UserProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ScratchShotsTest {

    static void shot(Activity activity, Dialog dialog, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File out = new File("/tmp/acct1-build/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    @Test
    public void shots() throws Exception {
        TestHost.server();
        StoreDataApi.getInstance().remove();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment d = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("用户协议");
        shot(login, d.getDialog(), "protocol");
        d.getDialog().findViewById(R.id.tvConfirm).performClick();
        TestHost.waitFor(() -> true);
        Thread.sleep(1000);
        shot(login, null, "login");
        login.findViewById(R.id.etPhone);
        ((android.widget.EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        login.findViewById(R.id.btnGetCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sms = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginFragment");
        shot(login, sms.getDialog(), "sms");
        sms.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        ((com.google.android.material.tabs.TabLayout) login.findViewById(R.id.tlLoginRegister)).getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(login, null, "register");

        shot(Robolectric.buildActivity(LoadingActivity.class).setup().get(), null, "loading");
        Intent i = new Intent().putExtra("data", "{\"srcType\":1,\"phone\":\"13800000001\"}");
        shot(Robolectric.buildActivity(ForgetPasswordVerifyPhoneActivity.class, i).setup().get(), null, "fp1");
        shot(Robolectric.buildActivity(ForgetPasswordVerifyCodeActivity.class, i).setup().get(), null, "fp2");
        shot(Robolectric.buildActivity(ForgetPasswordSubmitActivity.class, i).setup().get(), null, "fp3");
        shot(Robolectric.buildActivity(UserProtocolActivity.class, new Intent().putExtra("data", "隐私政策")).setup().get(), null, "web");
    }
}
