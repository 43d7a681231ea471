/*
 * Shows a device's stored details and opens an edit screen for it. Each time the fragment starts,
 * detail() requests the device by the id in deviceShort; on success it keeps the result in
 * deviceDetail and updateView copies its fields into the text views and loads its image. The edit
 * icon packs that kept detail into a ScanResultModel, serialises it as JSON under "data" and
 * starts SubmitAddDeviceActivity. Because onStart fetches the detail again, values edited on that
 * screen show up when the user returns.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.iot.potelectric.reponsitory.api.HttpHelper;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.FragmentDeviceInfoBinding;
import com.iot.potelectric.model.ScanResultModel;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceDetail;
import com.iot.potelectric.reponsitory.model.DeviceExpand;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.adddevice.SubmitAddDeviceActivity;
import com.iot.potelectric.util.PotToast;

/**
 * 设备信息
 **/
public class DeviceInfoFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "OverviewFragment";
    private FragmentDeviceInfoBinding binding;

    TextView tvDeviceNameValue;
    TextView tvCreateTimeValue;
    TextView tvCreatorValue;
    ImageView ivEditDevice;
    TextView tvColdStorageAreaValue;
    TextView tvFloorSpaceValue;
    TextView tvDeviceIdValue;
    TextView tvCompressorValue;
    TextView tvAirCoolerValue;
    TextView tvSupplyVoltageValue;
    TextView tvElectricControlValue;
    TextView tvAddrValue;
    TextView tvElectricControTypeValue;
    ImageView ivDisplayImage;
    /**
     * Starts as an empty object rather than null, so detail() still builds a request if
     * setDeviceShort was never called.
     */
    DeviceShort deviceShort = new DeviceShort();
    /**
     * Null until the first successful detail response; the edit click does nothing while it is
     * null.
     */
    DeviceDetail deviceDetail;
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        binding = FragmentDeviceInfoBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupView();
        setupData();
        return root;
    }

    public void setupView(){
        tvDeviceNameValue = binding.tvDeviceNameValue;
        tvCreateTimeValue = binding.tvCreateTimeValue;
        tvCreatorValue = binding.tvCreatorValue;
        ivEditDevice = binding.ivEditDevice;
        ivEditDevice.setOnClickListener(this);
        tvColdStorageAreaValue = binding.tvColdStorageAreaValue;
        tvFloorSpaceValue =binding.tvFloorSpaceValue;
        tvDeviceIdValue = binding.tvDeviceIdValue;
        tvCompressorValue = binding.tvCompressorValue;
        tvAirCoolerValue = binding.tvAirCoolerValue;
        tvSupplyVoltageValue = binding.tvSupplyVoltageValue;
        tvElectricControlValue = binding.tvElectricControlValue;
        tvAddrValue = binding.tvAddrValue;
        tvElectricControTypeValue = binding.tvElectricControTypeValue;
        ivDisplayImage = binding.ivDisplayImage;
    }

    /**
     * Name, creation time and creator are always set; every other field, including the serial
     * number and network address taken from deviceDetail, is filled only when deviceExpand is
     * present.
     */
    public void updateView(DeviceDetail deviceDetail){
        tvDeviceNameValue.setText(deviceDetail.getDeviceName());
        tvCreateTimeValue.setText(deviceDetail.getCreateTime());
        tvCreatorValue.setText(deviceDetail.getCreateBy());
        deviceDetail.getGroupId();
        if(deviceDetail.getDeviceExpand()!=null){
            DeviceExpand deviceExpand = deviceDetail.getDeviceExpand();
            tvColdStorageAreaValue.setText(deviceExpand.getColdStorageCapacity());
            tvFloorSpaceValue.setText(deviceExpand.getFloorSpace());
            tvDeviceIdValue.setText(deviceDetail.getSerialNumber());
            tvCompressorValue.setText(deviceExpand.getCompressor());
            tvAirCoolerValue.setText(deviceExpand.getAirCooler());
            tvSupplyVoltageValue.setText(deviceExpand.getSupplyVoltage());
            tvElectricControlValue.setText(deviceExpand.getElectricControlBox());
            tvAddrValue.setText(deviceDetail.getNetworkAddress());
            if(deviceDetail.getImgUrl()!=null && !deviceDetail.getImgUrl().isEmpty()){
                // The server path is appended after baseUrl and "/prod-api"; for an imgUrl of
                // "/a.jpg" the request goes to baseUrl + "/prod-api/a.jpg". Glide gets the
                // application context, so the load is tied to the application rather than to this
                // fragment's lifecycle.
                String imageurl = HttpHelper.baseUrl + "/prod-api" + deviceDetail.getImgUrl();
                Glide.with(App.getInstance().getApplicationContext()).load(imageurl).into(ivDisplayImage);
            }
        }
    }

    public void detail(){
        deviceResponsitory.detail(deviceShort.getDeviceId(), new DataCallback<ResBase<DeviceDetail>>() {
            @Override
            public void fun(ResBase resBase) {
                if(resBase.getCode()!=200){
                    // getContext is null once the fragment is detached, and PotToast then shows nothing.
                    PotToast.show(DeviceInfoFragment.this.getContext(), resBase.getMsg());
                }else{
                    // The raw ResBase in the callback signature makes getData return Object, so it
                    // is cast here; the stored value is what the edit click later reads.
                    deviceDetail = (DeviceDetail) resBase.getData();
                    updateView(deviceDetail);
                }
            }
        });
    }

    public void setupData(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ivEditDevice:{
                proIvEditDeviceClick();
            }
        }
    }

    /**
     * The id is converted to text for ScanResultModel, and SubmitAddDeviceActivity is started only
     * when no instance is already in the activity stack, which keeps repeated taps from opening a
     * second copy.
     */
    public void proIvEditDeviceClick(){
        if(deviceDetail == null){
            return;
        }
        Intent intent = new Intent(requireContext(), SubmitAddDeviceActivity.class);
        Bundle bundle = new Bundle();
        ScanResultModel scanResultModel = new ScanResultModel();
        scanResultModel.setType(deviceDetail.getDeviceType());
        scanResultModel.setDeviceId(String.valueOf(deviceDetail.getDeviceId()));
        scanResultModel.setDeviceNumber(deviceDetail.getSerialNumber());
        scanResultModel.setProductId(deviceDetail.getProductId());
        bundle.putString("data", JSON.toJSONString(scanResultModel));
        intent.putExtras(bundle);
        if(!ActivityUtils.isActivityExistsInStack(SubmitAddDeviceActivity.class)){
            startActivity(intent);
        }
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running detail here instead of in onCreateView refreshes the shown values each time the
        // fragment starts again, such as when the user returns from the edit activity.
        detail();
    }
}
