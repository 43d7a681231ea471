// Stand-in for Huawei Scan Kit's ScanUtil (SDK not served): opens no camera; the host delivers the scan result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * startScan does nothing. A scan is delivered as an activity result for the request code: an
 * Intent whose extra RESULT is a HmsScan.
 */
public class ScanUtil {

    public static final String RESULT = "SCAN_RESULT";

    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return 0;
    }
}
