package com.iot.potelectric.ui.adddevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.iot.potelectric.R;

/**
 * The camera-scan page of AddDeviceActivity. ScanAddDeviceFragment reaches its context through
 * getParentFragment(), so it is added here as a child instead of straight to the activity.
 */
public class ScanAddDeviceHostFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_add_device_host, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child outlives this view when the page is hidden, so it is added only once.
        if (getScanAddDeviceFragment() == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flScanAddDevice, new ScanAddDeviceFragment())
                    .commit();
        }
    }

    public ScanAddDeviceFragment getScanAddDeviceFragment() {
        return (ScanAddDeviceFragment) getChildFragmentManager().findFragmentById(R.id.flScanAddDevice);
    }
}
