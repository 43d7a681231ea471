/*
 * Shows an empty timer-task view whose two tappable controls both open TaskAddActivity in create
 * mode for the device held in deviceShort.
 */
package com.iot.potelectric.ui.devicedetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.ViewEmptyTimerTaskBinding;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.state.UITransPayload;

public class TaskTimerEmptyFragment extends BaseFragment implements View.OnClickListener{
    public static String TAG =  "TaskTimerEmptyFragment";

    DeviceShort deviceShort = new DeviceShort();

    TextView tvSecond;
    ImageView ivNext;

    private ViewEmptyTimerTaskBinding binding;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ViewEmptyTimerTaskBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        setupView();
        setupData();
        return root;

    }


    public void setupView(){
        tvSecond = binding.tvSecond;
        // Both controls share this fragment as listener and are debounced, so repeated taps within
        // 1000 ms are ignored and do not start several activities.
        ClickUtils.applySingleDebouncing(tvSecond, 1000, this);

        ivNext = binding.ivNext;
        ClickUtils.applySingleDebouncing(ivNext, 1000, this);
    }


    public void setupData(){

    }

    @Override
    public void onClick(View view) {
       int id =  view.getId();
       if(id == R.id.ivNext || id == R.id.tvSecond){
           proClick();
       }
    }

    public void proClick(){

        // The extra "data" holds a JSON UITransPayload whose type is "create" and whose payload is
        // itself the JSON text of deviceShort, so the receiver must decode twice.
        Intent intent = new Intent(getContext(), TaskAddActivity.class);

        Bundle bundle = new Bundle();
        UITransPayload uiTransPayload = new UITransPayload();
        uiTransPayload.setType("create");
        uiTransPayload.setPayload(JSON.toJSONString(deviceShort));

        bundle.putString("data", JSON.toJSONString(uiTransPayload));
        intent.putExtras(bundle);

        startActivity(intent);

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Set before a tap on either control, otherwise the default empty DeviceShort is what gets
     * serialized into the intent.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }
}
