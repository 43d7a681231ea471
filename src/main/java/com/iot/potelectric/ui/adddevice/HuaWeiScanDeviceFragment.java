/*
 * Runs the HMS scan kit scanner for QR and Data Matrix codes, once when the view is created and
 * again on each tap of the service-protocol text. onCreateView inflates the binding, wires the
 * click listener in setupView and then calls setup, which starts the first scan. The scan is
 * started on the host activity with request code 1000, so any result goes to that activity and not
 * to this fragment.
 */
package com.iot.potelectric.ui.adddevice;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.iot.potelectric.databinding.FragmentHuaweiScanBinding;
import com.iot.potelectric.model.ScanResultModel;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;

public class HuaWeiScanDeviceFragment extends Fragment {
    private FragmentHuaweiScanBinding binding;
    public String TAG = "HuaWeiScanDeviceFragment";
    ScanResultModel model;
    TextView tvServiceProtocol;
    long timeStamp1 = System.currentTimeMillis();
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    //扫码模块
    public int REQUEST_CODE_SCAN = 18;
    public int REQUEST_CODE_SCAN_ONE = 19;


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding has to exist before setupView reads tvServiceProtocol from it, so inflation
        // comes first.
        binding = FragmentHuaweiScanBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        // Views are wired before the first scan starts, so the text can start another scan after
        // the first scanner closes.
        setupView();
        setup();
        return root;
    }


    public void setupView() {
        tvServiceProtocol = binding.tvServiceProtocol;
        tvServiceProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    public void setup() {
        start();
    }


    public void start() {
        // Only the two listed code types are decoded; other barcode formats are not part of these
        // options.
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                .setViewType(1)
                .setErrorCheck(true)
                .create();
        // requireActivity throws IllegalStateException if the fragment is not attached; from
        // onCreateView or a click on its own view it is attached.
        ScanUtil.startScan(requireActivity(), 1000, options);
    }

}
