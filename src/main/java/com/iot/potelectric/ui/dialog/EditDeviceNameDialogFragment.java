/*
 * Shows a non-cancelable dialog for editing a device's name and sort weight, with the fields
 * filled from the DeviceShort passed to setDeviceShort. That DeviceShort is written as JSON into
 * the saved-instance bundle and parsed back in onCreate, so a recreated fragment can still fill
 * its fields. On confirm both fields must be non-empty. The name, the parsed sort value and the
 * device id then go into a ReqDeviceSort, which is passed to the listener as JSON with code 0.
 * Cancel dismisses the dialog; confirm leaves closing to the caller.
 */
package com.iot.potelectric.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceSort;
import com.iot.potelectric.util.PotToast;

public class EditDeviceNameDialogFragment extends DialogFragment implements View.OnClickListener {
    EditText tvDeviceNameValue, tvOrderValue;
    TextView tvConfirm, tvCancel;
    DialogListener dialogListener;
    DeviceShort deviceShort;
    /**
     * Bundle key under which the current DeviceShort is kept as a JSON string while the fragment
     * is recreated.
     */
    private static final String KEY_DEVICE_SHORT = "deviceShort";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when no DeviceShort has been injected, so a value the caller set before
        // onCreate takes priority over the saved copy.
        if (deviceShort == null && savedInstanceState != null) {
            String json = savedInstanceState.getString(KEY_DEVICE_SHORT);
            if (json != null) {
                deviceShort = JSON.parseObject(json, DeviceShort.class);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (deviceShort != null) {
            outState.putString(KEY_DEVICE_SHORT, JSON.toJSONString(deviceShort));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_name_dialog, container);
        setupView(view);
        setupData();
        return view;
    }

    public void setupData() {
    }

    public void setupView(View view) {
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setCancelable(false);
        tvDeviceNameValue = view.findViewById(R.id.tvDeviceNameValue);
        tvOrderValue = view.findViewById(R.id.tvOrderValue);
        // deviceShort is used here without a null check, so it must be set through setDeviceShort
        // or restored in onCreate before the view is created.
        tvDeviceNameValue.setText(deviceShort.getDeviceName());
        // Sort is an object and may be null. In that case the order field stays empty, and confirm
        // rejects the input until the user types a weight.
        if (deviceShort.getSort() != null) {
            tvOrderValue.setText(String.valueOf(deviceShort.getSort()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts, when the dialog's window exists and its attributes can
        // be changed.
        grayClean();
    }

    public void grayClean() {
        Window window = getDialog().getWindow();//得到dialog的窗口
        WindowManager.LayoutParams windowParams = window.getAttributes();//得到窗口的属性
        windowParams.dimAmount = 0.0f;//设置背景昏暗度为0
        // The changed dim value takes effect only when the attributes are written back to the
        // window.
        window.setAttributes(windowParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the two buttons registered in setupView send clicks here.
            case R.id.tvCancel: {
                dismiss();
            }
            break;
            case R.id.tvConfirm: {
                tvConfirmPro();
            } break;
        }
    }


    private void resizeDialogFragment() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 获取Dialog的当前窗口属性
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // 设置Dialog的宽高
            params.height = ScreenUtils.getScreenHeight() * 25 / 32;
            params.width = ScreenUtils.getScreenWidth() * 8 / 10;
            params.height = 452;
            // 更新Dialog的窗口属性
            if (window != null) {
                window.setLayout(params.width, params.height);
            }
        }
    }


    public void tvConfirmPro() {
        // Order is checked before name, so when both fields are empty only the sort-weight message
        // is shown.
        if (tvOrderValue.getText().toString().isEmpty()) {
            PotToast.show(App.getInstance(), "排序权重不能空");
            return;
        }
        if (tvDeviceNameValue.getText().toString().isEmpty()) {
            PotToast.show(App.getInstance(), "设备名称不能空");
            return;
        }
        ReqDeviceSort reqDeviceSort = new ReqDeviceSort();
        reqDeviceSort.setDeviceName(tvDeviceNameValue.getText().toString());
        // The sort text is parsed as a base-10 long; for example "12" becomes 12L.
        reqDeviceSort.setSort(Long.valueOf(tvOrderValue.getText().toString()));
        reqDeviceSort.setDeviceId(deviceShort.getDeviceId());
        // The listener gets the JSON form of the request, holding name, sort and device id, with
        // result code 0.
        if (getDialogListener() != null) {
            dialogListener.onResult(0, JSON.toJSONString(reqDeviceSort));
        }
    }


    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Must be called before the dialog is shown, because setupView reads the value when the view
     * is built.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }
}
