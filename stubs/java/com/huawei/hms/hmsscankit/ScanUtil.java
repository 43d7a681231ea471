// Stand-in for Huawei Scan Kit's ScanUtil (SDK not served): opens no camera; the host delivers the scan result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * startScan starts the kit's (absent) scan screen for a result, as the SDK does. A scan is delivered
 * as the result for the request code: an Intent whose extra RESULT is a HmsScan.
 */
public class ScanUtil {

    public static final String RESULT = "SCAN_RESULT";

    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent().setClassName(activity, "com.huawei.hms.hmsscankit.ScanKitActivity"), requestCode);
        return 0;
    }
}
