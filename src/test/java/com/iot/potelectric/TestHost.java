package com.iot.potelectric;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.UtilsFileProvider;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The host's part for tests and the start command: the stand-in server (started once, on the ports that the
 * iot.server and iot.mqtt settings name), waiting for OkHttp answers on the main looper, and window pictures.
 */
public final class TestHost {
    private static StandInServer server;

    public static synchronized StandInServer server() throws Exception {
        // the phone would run utilcode's delayed "enable again" after a debounced click; Robolectric drops
        // pending main-looper tasks between tests, so the host re-enables clicks at each test's start
        Field enabled = ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the phone creates the content providers the manifest declares; utilcode's sets utilcode up
        Robolectric.setupContentProvider(UtilsFileProvider.class);
        // the crash reporter's handler, which ends the process on an uncaught exception, must not end every test's
        // app for a thread left by an earlier one (TestApp does the rest of a new process's part)
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (server == null) {
            server = StandInServer.start(port("iot.server"), port("iot.mqtt"));
        }
        return server;
    }

    private static int port(String setting) {
        String url = System.getProperty(setting);
        return Integer.parseInt(url.substring(url.lastIndexOf(':') + 1).replaceAll("\\D.*", ""));
    }

    /** The seed user's login, stored as LoginFragment stores it, with the protocol accepted; returns the token. */
    public static String login() throws Exception {
        JSONObject user = server().state().getJSONArray("users").getJSONObject(0);
        String uuid = call("GET", "/prod-api/captchaImage", null).getString("uuid");
        JSONObject body = new JSONObject();
        body.put("username", user.getString("phonenumber"));
        body.put("password", user.getString("password"));
        body.put("uuid", uuid);
        body.put("code", server().captchaCode(uuid));
        String token = call("POST", "/prod-api/login", body.toJSONString()).getString("token");
        StoreUser storeUser = new StoreUser();
        storeUser.setToken(token);
        storeUser.setUsername(body.getString("username"));
        storeUser.setPassword(body.getString("password"));
        StoreDataApi.getInstance().saveUsername(storeUser);
        StoreDataApi.getInstance().setReadUserProtocolState();
        return token;
    }

    /** A direct call to the stand-in server (not through the app), for setting up or checking its state. */
    public static JSONObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        StoreUser user = StoreDataApi.getInstance().getUsername();
        if (user != null && !user.getToken().isEmpty()) {
            c.setRequestProperty("Authorization", "Bearer " + user.getToken());
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The phone's part when the app binds Paho's MqttService, which the manifest declares: the real service's binder. */
    public static void bindMqttService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class, bind).create().get().onBind(bind));
    }

    /** Idles the main looper until the condition holds (network answers arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the activity's window, and a dialog's window over it, into target/screens/NAME.png. */
    public static File screenshot(Activity activity, Dialog dialog, String name) throws Exception {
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
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
