/*
 * Hands a device over to another account identified by phone number, with a password entered in
 * the form. onCreate parses the device from the "data" intent extra and binds the toolbar, the two
 * input fields and the buttons. Confirm goes through a 2000 ms global debounce, while cancel and
 * the toolbar back icon simply leave. On confirm both fields must be non-empty; the request is
 * then sent with the device id, phone and password. The screen finishes only when the server
 * returns code 200.
 */
package com.iot.potelectric.ui.devicedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.DeviceTransferBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.api.ShareResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.ResUserDetail;
import com.iot.potelectric.reponsitory.model.req.ReqTransferDeviceUser;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.tencent.bugly.crashreport.CrashReport;

public class DeviceTransferActivity extends BaseActivity implements View.OnClickListener  {

    public static String TAG = "DeviceDetailActivity";
    private DeviceTransferBinding binding;
    private View rootView;

    HorizontalScrollView hsvTal;
    Fragment curFragment;
    ResUserDetail userDetail;
    /**
     * Null if the "data" extra is missing; clickedConfirmPro reads its device id.
     */
    DeviceShort deviceShort;

    EditText etPhone;
    EditText etPassword;


    TextView tvCancel;
    TextView tvConfirm;

    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    ShareResponsitory responsitory = new ShareResponsitory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DeviceTransferBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        initStatusBar();
        setContentView(rootView);
        // deviceShort is parsed before the views are bound, so it is ready by the time confirm can
        // be pressed.
        initDataBeforeView();
        setuiView();
        setupData();

    }

    public void initDataBeforeView() {
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            deviceShort = JSON.parseObject(data, DeviceShort.class);
        }
        userDetail = App.getInstance().getUserDetail();

    }
    public void setupData() {


    }


    public void setuiView() {
        ViewToolBar viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle("移交设备");
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });




        tvConfirm = binding.tvConfirm;
        // Confirm clicks go through the blankj global debounce, which ignores repeats within 2000
        // ms, and are delivered to this activity's onClick.
        ClickUtils.applyGlobalDebouncing(tvConfirm,2000, DeviceTransferActivity.this);

        tvCancel = binding.tvCancel;
        tvCancel.setOnClickListener(this);

        etPhone = binding.etPhone;
        etPassword = binding.etPassword;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tvCancel:
                goBack();
                break;
            case R.id.tvConfirm:
                clickedConfirmPro();
                break;

        }
    }

    public void clickedConfirmPro() {
        // Phone is checked before password, so an empty phone shows its own toast even when the
        // password is also empty.
        if (etPhone.getText().toString().isEmpty()) {
            Toast.makeText(CrashReport.getContext(), "手机号码不能空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etPassword.getText().toString().isEmpty()) {
            Toast.makeText(CrashReport.getContext(), "密码不能空", Toast.LENGTH_SHORT).show();
            return;
        }

        ReqTransferDeviceUser reqTransferDeviceUser = new ReqTransferDeviceUser();
        reqTransferDeviceUser.setDeviceId(deviceShort.getDeviceId());
        reqTransferDeviceUser.setPhonenumber(etPhone.getText().toString());
        // Both fields are sent as typed, with no trimming or format check.
        reqTransferDeviceUser.setPassword(etPassword.getText().toString());

        responsitory.transferDeviceUser(reqTransferDeviceUser, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> resBase) {
                // A failed transfer shows the server message, or a fixed fallback when the message
                // is null, and keeps the screen open with the entered values.
                if (resBase.getCode() != 200) {
                    if(resBase.getMsg()!=null){
                        Toast.makeText(CrashReport.getContext(),resBase.getMsg(),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(CrashReport.getContext(),"addDeviceUser 返回空值",Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // On success the activity closes and returns to the previous screen.
                finish();

            }
        });
    }







}
