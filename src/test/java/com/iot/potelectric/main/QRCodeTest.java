/*
 * Checks that once the camera analyser decodes a QR code, the scanner screen returns the text in
 * the data extra with GROUP_DELETE_BACK_CODE and finishes.
 */
package com.iot.potelectric.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.iot.potelectric.App;
import com.iot.potelectric.ui.QRCodeActivity;
import com.iot.potelectric.ui.ResultCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scanner screen hands the decoded text back as "data". */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {

    @Test
    public void scannedCodeIsReturnedAsData() {
        // Grants the camera permission before setup so the scanner starts as if the user had
        // allowed it.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        String payload = "{\"deviceId\":\"4\",\"deviceNumber\":\"CR2B0002\",\"productId\":2}";

        // the host's part: the camera analyser decoded this QR code
        scanner.onScanResultCallback(new Result(payload, null, null, BarcodeFormat.QR_CODE));

        assertEquals(ResultCode.GROUP_DELETE_BACK_CODE, shadowOf(scanner).getResultCode());
        assertEquals(payload, shadowOf(scanner).getResultIntent().getStringExtra("data"));
        assertTrue(scanner.isFinishing());
    }
}
