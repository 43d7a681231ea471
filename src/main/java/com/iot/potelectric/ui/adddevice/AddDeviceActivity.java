package com.iot.potelectric.ui.adddevice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.AddDeviceBinding;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.PotToast;

/**
 * Adds a device by scanning its QR code. installNavView switches between the camera scanner
 * (ScanAddDeviceFragment inside ScanAddDeviceHostFragment) and the Huawei scanner
 * (HuaWeiScanDeviceFragment). The Huawei scanner answers this activity under request code 1000,
 * and its text goes on through ScanAddDeviceFragment's activation, as a camera scan does.
 */
public class AddDeviceActivity extends BaseActivity {
    public static String TAG = "AddDeviceActivity";
    /**
     * The request code HuaWeiScanDeviceFragment passes to ScanUtil.startScan.
     */
    public static final int HUAWEI_SCAN_REQUEST_CODE = 1000;
    private static final String SCAN_PAGE_TAG = "scanPage";
    private static final String HUAWEI_PAGE_TAG = "huaweiPage";

    AddDeviceBinding binding;
    ViewToolBar viewToolBar;
    BottomNavigationView installNavView;
    ActivityResultLauncher<String> cameraPermissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddDeviceBinding.inflate(getLayoutInflater());
        setupEvent();
        setupView();
        initStatusBar();
        setContentView(binding.getRoot());
        setupData();
    }

    public void setupEvent() {
        // Registered during onCreate, as the result API requires.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                PotToast.show(mContext, "需要相机权限才能扫码");
                finish();
                return;
            }
            showPage(installNavView.getSelectedItemId());
        });
    }

    public void setupView() {
        viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle("添加设备");
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        installNavView = binding.installNavView;
        installNavView.setOnNavigationItemSelectedListener(item -> {
            showPage(item.getItemId());
            return true;
        });
    }

    public void setupData() {
        // Both scanners need the camera, so no page is shown before it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showPage(installNavView.getSelectedItemId());
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /**
     * Shows the page of the menu item and hides the other one. A hidden page is held at CREATED:
     * its view (and the camera) goes away, but the fragment stays attached, so the scan page can
     * still carry on a Huawei scan result.
     */
    public void showPage(int itemId) {
        boolean huawei = itemId == R.id.add_device_huawei_scan;
        Fragment scanPage = getSupportFragmentManager().findFragmentByTag(SCAN_PAGE_TAG);
        Fragment huaweiPage = getSupportFragmentManager().findFragmentByTag(HUAWEI_PAGE_TAG);
        FragmentTransaction transaction = getFragmentTransaction();
        if (scanPage == null) {
            scanPage = new ScanAddDeviceHostFragment();
            transaction.add(R.id.flAddDevice, scanPage, SCAN_PAGE_TAG);
        }
        // The Huawei page opens its scanner as soon as its view is built, so it is created only
        // when it is chosen.
        if (huaweiPage == null && huawei) {
            huaweiPage = new HuaWeiScanDeviceFragment();
            transaction.add(R.id.flAddDevice, huaweiPage, HUAWEI_PAGE_TAG);
        }
        setPageVisible(transaction, scanPage, !huawei);
        if (huaweiPage != null) {
            setPageVisible(transaction, huaweiPage, huawei);
        }
        transaction.commit();
    }

    private void setPageVisible(FragmentTransaction transaction, Fragment page, boolean visible) {
        if (visible) {
            transaction.show(page).setMaxLifecycle(page, Lifecycle.State.RESUMED);
        } else {
            transaction.hide(page).setMaxLifecycle(page, Lifecycle.State.CREATED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != HUAWEI_SCAN_REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        HmsScan hmsScan = data.getParcelableExtra(ScanUtil.RESULT);
        if (hmsScan == null || hmsScan.getOriginalValue() == null) {
            return;
        }
        String r = hmsScan.getOriginalValue().trim();
        ScanAddDeviceHostFragment scanPage = (ScanAddDeviceHostFragment) getSupportFragmentManager().findFragmentByTag(SCAN_PAGE_TAG);
        ScanAddDeviceFragment scanAddDeviceFragment = scanPage == null ? null : scanPage.getScanAddDeviceFragment();
        // The same checks and activation as a camera scan: a payload without deviceId and
        // deviceNumber is ignored.
        if (scanAddDeviceFragment != null && scanAddDeviceFragment.checkScanResult(r)) {
            scanAddDeviceFragment.activeAndStartActivity(r);
        }
    }
}
