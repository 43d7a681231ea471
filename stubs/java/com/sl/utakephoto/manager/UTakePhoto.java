// Stand-in for UTakePhoto (library not served): no camera; "taking" a photo writes a small solid-colour PNG to the cache dir.
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.exception.TakeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/** build() posts the result on the main thread: takeSuccess with a file Uri, or takeFailure if writing fails. */
public class UTakePhoto {

    private final Activity activity;

    private UTakePhoto(Activity activity) {
        this.activity = activity;
    }

    public static UTakePhoto with(Activity activity) {
        return new UTakePhoto(activity);
    }

    public UTakePhoto openCamera() {
        return this;
    }

    public UTakePhoto setCompressConfig(CompressConfig config) {
        return this;
    }

    public void build(ITakePhotoResult result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = new File(activity.getCacheDir(), "utakephoto_" + System.currentTimeMillis() + ".png");
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                result.takeFailure(new TakeException(e.getMessage()));
                return;
            } finally {
                bitmap.recycle();
            }
            result.takeSuccess(Collections.singletonList(Uri.fromFile(file)));
        });
    }
}
