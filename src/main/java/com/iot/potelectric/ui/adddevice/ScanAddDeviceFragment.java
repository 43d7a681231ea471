/*
 * Turns a scanned device code into an activated device and opens the submit screen for it. The
 * capture base class passes each decoded code to onScanResultCallback, which trims it, checks it
 * with checkScanResult and lets at most one code through every 3 seconds to
 * activeAndStartActivity. That method parses the code into model, sends an activation request
 * built from its product id and device number and, on code 200, overwrites model with the server's
 * device data. It then passes model as JSON under "data" to SubmitAddDeviceActivity and finishes
 * the host activity.
 */
package com.iot.potelectric.ui.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.zxing.Result;
import com.iot.potelectric.model.ScanResultModel;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceDetail;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceActive;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.util.PotToast;
import com.king.zxing.CaptureFragment;

public class ScanAddDeviceFragment extends CaptureFragment {
    public String TAG = "ScanAddDeviceFragment";
    ScanResultModel model;
    /**
     * Starts at creation time, so the first code is only accepted 3 seconds after the fragment is
     * built, and after that 3 seconds after the previously accepted one.
     */
    long timeStamp1 = System.currentTimeMillis();
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        // Empty text is ignored. The method returns true on every path, including rejected and
        // throttled codes.
        String r = result.getText();
        if (!r.isEmpty()) {
            r = r.trim();
            // A code that fails the check is dropped without a message.
            if (!checkScanResult(r)) {
                return true;
            }
            // Example: with timeStamp1 at 10000 ms, a scan at 12000 is dropped because 13000 is
            // not below 12000. A scan at 14000 passes and sets timeStamp1 to 14000, so the next
            // one can pass only after 17000.
            if (timeStamp1 + 3000 < System.currentTimeMillis()) {
                timeStamp1 = System.currentTimeMillis();
                activeAndStartActivity(r);
            }
        }
        return true;

    }


    /**
     * Any exception thrown while parsing or building the request is caught below and only printed,
     * so the scanner stays open.
     */
    public void activeAndStartActivity(String r) {
        try {
            model = JSON.parseObject(r, ScanResultModel.class);
            ReqDeviceActive reqLogin = new ReqDeviceActive();
            //激活 成功才能进入提交界面
            reqLogin.setProduceId(String.valueOf(model.getProductId()));
            reqLogin.setSerialNumber(model.getDeviceNumber());

            deviceResponsitory.deviceActivate(reqLogin, new DataCallback<ResBase<DeviceDetail>>() {
                @Override
                public void fun(ResBase<DeviceDetail> dataResBase) {
                    // On a non-200 code the server message is shown and the scanner stays open.
                    // The same code can be accepted again once the 3-second window has passed.
                    if (dataResBase.getCode() != 200) {
                        PotToast.show(getContext(), dataResBase.getMsg());
                        return;
                    }
                    Intent intent = new Intent(getParentFragment().getContext(), SubmitAddDeviceActivity.class);
                    Bundle bundle = new Bundle();
                    // The scanned values are replaced with the server's id, type, serial number
                    // and product id, so the submit screen loads the device the server activated.
                    model.setDeviceId(String.valueOf(dataResBase.getData().getDeviceId()));
                    model.setType(dataResBase.getData().getDeviceType());
                    model.setDeviceId(String.valueOf(dataResBase.getData().getDeviceId()));
                    model.setDeviceNumber(dataResBase.getData().getSerialNumber());
                    model.setProductId(dataResBase.getData().getProductId());
                    bundle.putString("data", JSON.toJSONString(model));
                    intent.putExtras(bundle);
                    // If the submit screen is already on the stack, nothing is started and the
                    // host is not finished, so two quick activations open only one screen.
                    if (ActivityUtils.isActivityExistsInStack(SubmitAddDeviceActivity.class)) {
                        return;
                    }
                    startActivity(intent);
                    // The host is finished so that leaving the submit screen does not return to
                    // the scanner.
                    requireActivity().finish();
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A code passes only if it has at least 15 characters, contains both "deviceId" and
     * "deviceNumber", and parses into ScanResultModel. A parse exception yields false.
     */
    public boolean checkScanResult(String r) {
        try {
            if (r != null && r.length() >= 15 && r.contains("deviceId") && r.contains("deviceNumber")) {
                JSON.parseObject(r, ScanResultModel.class);
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void onScanResultFailure() {

        super.onScanResultFailure();
    }


}
