/*
 * Shows short text toasts and a centered loading toast built from the view_toast layout, from any
 * thread. Calls made on a thread without a Looper are posted to the main looper instead of running
 * directly. Each loading call stores its toast in mToast, which hide cancels. A null context or
 * message makes a call do nothing.
 */
package com.iot.potelectric.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.potelectric.R;

public class PotToast {
    /**
     * The last loading toast, kept so that hide can cancel it; each loadding call overwrites it.
     */
    public static Toast mToast;
    public static final int LOADING_TIME = 15 * 1000;

    public static void show(Context context, String message) {
        if (message == null || context == null) {
            return;
        }
        if (Looper.myLooper() == null) {
            // A thread without a looper (OkHttp's callbacks) hands the toast to the main thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void loadding(Context context) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == null) {
            // The whole call is re-posted to the main thread, so mToast is only created and shown
            // there.
            new Handler(Looper.getMainLooper()).post(() -> loadding(context));
            return;
        } else {
            mToast = Toast.makeText(context, "记载中...", Toast.LENGTH_SHORT);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_toast, null);
        // setView replaces the text view that makeText built, so what shows is the view_toast
        // layout, centered by setGravity.
        mToast.setView(layout);
        TextView textView = layout.findViewById(R.id.tvMsg);
        mToast.setDuration(LOADING_TIME);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void loadding(Context context, int loadingTime) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> loadding(context, loadingTime));
            return;
        } else {
            mToast = Toast.makeText(context, "记载中...", Toast.LENGTH_SHORT);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_toast, null);
        mToast.setView(layout);
        TextView textView = layout.findViewById(R.id.tvMsg);
        mToast.setDuration(loadingTime);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Cancels only the most recent loading toast; toasts from show are not tracked and cannot be
     * hidden here.
     */
    public static void hide(Context context) {
        if (context == null || mToast == null) {
            return;
        }
        mToast.cancel();
    }
}
