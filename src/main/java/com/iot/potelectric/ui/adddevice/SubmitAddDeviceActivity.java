/*
 * Screen for entering and submitting the details of a device that has just been activated. It
 * reads the scan model from the "data" extra and loads the device's detail by id. It fills the
 * form from that detail, lets the user pick an address on BaiduMapActivity and take a photo, which
 * is uploaded at once. Confirming sends the form, the uploaded image path and any picked
 * coordinates with deviceEditExpand, and the screen finishes on success. Async callbacks fill
 * deviceDetail, positionModel and imgUrl, and tvConfirmClickedPro reads them later, so a submit
 * only sees what has already arrived.
 */
package com.iot.potelectric.ui.adddevice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.iot.potelectric.reponsitory.api.HttpHelper;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.DeviceInstallSubmitBinding;
import com.iot.potelectric.model.ScanResultModel;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.api.FileResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceDetail;
import com.iot.potelectric.reponsitory.model.DeviceExpand;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceEditExpand;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResUploadImage;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.PotToast;
import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.UTakePhoto;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SubmitAddDeviceActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = "SubmitAddDeviceActivity";
    DeviceInstallSubmitBinding binding;
    ViewToolBar viewToolBar;
    EditText etAddr;
    EditText etName;
    EditText etGroup;
    EditText etColdStorageArea;
    EditText etFloorSpace;
    EditText etCompressor;
    EditText etAirCooler;
    EditText etSupplyVoltage;
    EditText etElectricControlPanel;
    ImageView ivSelectAddr;
    ImageView ivDisplayImage;
    TextView tvDefault;
    TextView tvSelect;
    TextView tvConfirm;
    TextView tvCancel;

    ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Stays null until the map screen returns a position. Only then does a submit carry latitude
     * and longitude.
     */
    PositionModel positionModel;
    ScanResultModel scanResultModel;
    FileResponsitory fileResponsitory = new FileResponsitory();
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    private String latitude = "";
    private String longitude = "";
    /**
     * Holds the server-relative path of the last successful upload on this screen, and is empty
     * before one.
     */
    private String imgUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: scanResultModel is parsed before the views are bound, the launcher is
        // registered during creation, and setupData runs last because it needs both the model and
        // the bound views.
        binding = DeviceInstallSubmitBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        initDataBeforeView();
        setupView();
        initStatusBar();
        setContentView(root);
        setupEvent();
        setupData();
    }

    public void setupEvent() {
        // registerForActivityResult must be called before the activity reaches STARTED, otherwise
        // it throws IllegalStateException, so this runs from onCreate.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // the map screen returns no data when it is left without choosing a position
            if (data == null) {
                return;
            }
            // The map screen returns a PositionModel as JSON under "data". Its address replaces
            // whatever etAddr held.
            String res = data.getStringExtra("data");
            if (res != null) {
                positionModel = JSON.parseObject(res, PositionModel.class);
                etAddr.setText(positionModel.getAddr());
            }
        });
    }

    public void setupData() {
        // Without the "data" extra no detail is requested, deviceDetail stays null and confirming
        // does nothing.
        if (scanResultModel != null) {
            // Long.valueOf throws NumberFormatException if deviceId is null or not numeric.
            detail(Long.valueOf(scanResultModel.getDeviceId()));
        }
    }


    public void initDataBeforeView() {
        String res = this.getIntent().getStringExtra("data");
        if (res != null) {
            scanResultModel = JSON.parseObject(res, ScanResultModel.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setupView() {
        viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle(getString(R.string.device_info));
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The toolbar's right icon submits the form, the same as tvConfirm.
        viewToolBar.setIvRight(R.mipmap.icon_device_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvConfirmClickedPro();
            }
        });

        etName = binding.etName;
        etGroup = binding.etGroup;
        etColdStorageArea = binding.etColdStorageArea;
        etFloorSpace = binding.etFloorSpace;
        etCompressor = binding.etCompressor;
        etAirCooler = binding.etAirCooler;
        etSupplyVoltage = binding.etSupplyVoltage;
        etElectricControlPanel = binding.etElectricControlPanel;
        etAddr = binding.etAddr;

        tvDefault = binding.tvDefault;
        // Each of these views is passed to setApplySingleDebouncing with this activity, whose
        // onClick below dispatches on the view id.
        setApplySingleDebouncing(tvDefault, this);
        tvSelect = binding.tvSelect;
        setApplySingleDebouncing(tvSelect, this);
        tvConfirm = binding.tvConfirm;
        setApplySingleDebouncing(tvConfirm, this);
        tvCancel = binding.tvCancel;
        setApplySingleDebouncing(tvCancel, this);
        ivSelectAddr = binding.ivSelectAddr;
        setApplySingleDebouncing(ivSelectAddr, this);
        ivDisplayImage = binding.ivDisplayImage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDefault:
                tvDefaultClickedPro();
                break;
            case R.id.tvSelect:
                tvSelectClickedPro();
                break;
            case R.id.tvConfirm:
                tvConfirmClickedPro();
                break;
            case R.id.tvCancel:
                tvCancelClickedPro();
                break;
            case R.id.ivSelectAddr:
                ivSelectAddrPro();
                break;

        }
    }

    public void ivSelectAddrPro() {
        // Launched through the registered launcher, so the picked position arrives in the callback
        // set up in setupEvent.
        Intent intent = new Intent(SubmitAddDeviceActivity.this, BaiduMapActivity.class);
        activityResultLauncher.launch(intent);
    }

    /**
     * Reads the whole file into a buffer sized by available() and Base64-encodes it.
     * Base64.DEFAULT wraps lines at 76 characters. If the file cannot be opened, data stays null
     * and null is returned.
     */
    public String GetImageStr(String imgFilPath) {
        InputStream in = null;
        byte[] data = null;
        try {
            in = new FileInputStream(imgFilPath);
            data = new byte[in.available()];
            in.read(data);

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data == null ? null : Base64.encodeToString(data, Base64.DEFAULT);
    }

    public void tvSelectClickedPro() {
        // Opens the camera with a default compression config. On success the photo is uploaded
        // right away, before any submit.
        UTakePhoto.with(SubmitAddDeviceActivity.this)
                .openCamera()
                .setCompressConfig(new CompressConfig.Builder().create())
                .build(new ITakePhotoResult() {
                    @Override
                    public void takeSuccess(List<? extends Uri> list) {
                        // Only the first returned image is used, and its Uri path is handed to the
                        // upload as a file path.
                        Uri x = list.get(0);
                        String displayImagePath = x.getPath();
                        fileResponsitory.uploadImage(displayImagePath, new DataCallback<ResUploadImage>() {
                            @Override
                            public void fun(@NonNull ResUploadImage dataResBase) {
                                if (dataResBase.getCode() != 200) {
                                    PotToast.show(getApplicationContext(), dataResBase.getMsg());
                                    return;
                                }
                                // For a returned url u, Glide shows baseUrl + "/prod-api" + u,
                                // while imgUrl keeps only u for the submit request.
                                Glide.with(getApplicationContext())
                                        .load(HttpHelper.baseUrl + "/prod-api" + dataResBase.getUrl())
                                        .into(ivDisplayImage);
                                // Set only after a successful upload, so a failed upload keeps the
                                // previous path.
                                imgUrl = dataResBase.getUrl();
                                Log.e(TAG, "上传成功");
                            }
                        });
                    }

                    // A failed or cancelled capture leaves the shown image and imgUrl unchanged.
                    @Override
                    public void takeFailure(@org.jetbrains.annotations.Nullable TakeException e) {

                    }

                    @Override
                    public void takeCancel() {

                    }
                });
    }

    public void tvDefaultClickedPro() {
    }

    public void tvConfirmClickedPro() {
        ReqDeviceEditExpand reqDeviceEditExpand = new ReqDeviceEditExpand();
        // Taps before the detail response has arrived do nothing, because id and serial number
        // come from deviceDetail.
        if (deviceDetail == null) {
            return;
        }
        // Example: a 21-character address shows the length message and sends nothing, while 20
        // characters pass.
        if (etAddr.getText().toString().length() > 20) {
            PotToast.show(mContext, "地址最大长度为不超过20");
            return;
        }

        reqDeviceEditExpand.setDeviceName(etName.getText().toString());
        // The address is what etAddr shows (prefilled, typed or picked). Without a picked map
        // position the request carries no coordinates, so the stored ones stay.
        reqDeviceEditExpand.setNetworkAddress(etAddr.getText().toString());
        // The id and serial number come from the loaded detail, not from the scan model, and are
        // repeated on the expand object.
        reqDeviceEditExpand.setDeviceId(deviceDetail.getDeviceId());
        reqDeviceEditExpand.setSerialNumber(deviceDetail.getSerialNumber());
        DeviceExpand deviceExpand = new DeviceExpand();
        deviceExpand.setColdStorageCapacity(etColdStorageArea.getText().toString());
        deviceExpand.setFloorSpace(etFloorSpace.getText().toString());
        deviceExpand.setCompressor(etCompressor.getText().toString());
        deviceExpand.setAirCooler(etAirCooler.getText().toString());
        deviceExpand.setSupplyVoltage(etSupplyVoltage.getText().toString());
        deviceExpand.setElectricControlBox(etElectricControlPanel.getText().toString());
        deviceExpand.setDeviceId(deviceDetail.getDeviceId());
        deviceExpand.setSerialNumber(deviceDetail.getSerialNumber());

        reqDeviceEditExpand.setDeviceExpand(deviceExpand);
        // imgUrl is sent as is. It is empty unless a photo was uploaded on this screen, because
        // updateView shows the stored image but does not copy its path here.
        reqDeviceEditExpand.setImgUrl(imgUrl);
        if (positionModel != null) {
            reqDeviceEditExpand.setLatitude(String.valueOf(positionModel.getLatitude()));
            reqDeviceEditExpand.setLongitude(String.valueOf(positionModel.getLongitude()));
        }


        deviceResponsitory.deviceEditExpand(reqDeviceEditExpand, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(@NonNull ResBase<String> stringResBase) {
                // On failure the server message is shown and the form stays open for another try.
                // Only code 200 closes the screen.
                if (stringResBase.getCode() != 200) {
                    PotToast.show(getApplicationContext(), stringResBase.getMsg());
                    return;
                }
                finish();
            }
        });
    }

    public void tvCancelClickedPro() {
        goBack();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The map result comes back through activityResultLauncher, not through this override.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null until detail succeeds. tvConfirmClickedPro uses it as the gate for submitting.
     */
    DeviceDetail deviceDetail;

    public void detail(Long id) {
        // The callback takes a raw ResBase, so the data has to be cast to DeviceDetail before
        // updateView uses it.
        deviceResponsitory.detail(id, new DataCallback<ResBase<DeviceDetail>>() {
            @Override
            public void fun(@NonNull ResBase dataResBase) {
                if (dataResBase.getCode() != 200) {
                    PotToast.show(mContext, dataResBase.getMsg());
                    return;
                }
                deviceDetail = (DeviceDetail) dataResBase.getData();
                updateView(deviceDetail);
            }
        });
    }

    public void updateView(DeviceDetail deviceDetail) {
        etName.setText(deviceDetail.getDeviceName());
        // The name is always filled. The expand fields, the address and the image are filled only
        // when the detail carries a DeviceExpand.
        if (deviceDetail.getDeviceExpand() != null) {
            DeviceExpand deviceExpand = deviceDetail.getDeviceExpand();

            etColdStorageArea.setText(deviceExpand.getColdStorageCapacity());
            etFloorSpace.setText(deviceExpand.getFloorSpace());
            etCompressor.setText(deviceExpand.getCompressor());
            etAirCooler.setText(deviceExpand.getAirCooler());
            etSupplyVoltage.setText(deviceExpand.getSupplyVoltage());
            etElectricControlPanel.setText(deviceExpand.getElectricControlBox());
            etAddr.setText(deviceDetail.getNetworkAddress());
            // The stored image is loaded with the application context from the same baseUrl +
            // "/prod-api" prefix used after an upload.
            if (!deviceDetail.getImgUrl().isEmpty()) {
                String res = HttpHelper.baseUrl + "/prod-api" + deviceDetail.getImgUrl();
                Glide.with(App.getInstance().getApplicationContext())
                        .load(res)
                        .into(ivDisplayImage);
            }
        }
    }
}
