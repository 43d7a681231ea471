/*
 * Lets the user share a device with others by phone number and role, and list or remove existing
 * shares. onCreate parses the device from the "data" intent extra, binds the views and the
 * adapter, then loads the roles for the device's product. Only after the roles load successfully
 * is the share list fetched, so the adapter gets the role list together with the shares. Adding a
 * share sends the entered phone and the selected role id. Removing one goes through a confirmation
 * dialog, and both actions reload the share list on success. roleModelList, selectValue and
 * shareList are shared by the request callbacks and the click handlers.
 */
package com.iot.potelectric.ui.devicedetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.DeviceShareAdapter;
import com.iot.potelectric.databinding.DeviceShareBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.api.ShareResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShare;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.ResUserDetail;
import com.iot.potelectric.reponsitory.model.RoleModel;
import com.iot.potelectric.reponsitory.model.req.ReqAddDeviceUser;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResDeviceShare;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareActivity extends BaseActivity implements View.OnClickListener  {

    public static String TAG = "DeviceDetailActivity";
    private DeviceShareBinding binding;
    private View rootView;

    TabLayout tlDeviceFunc;
    HorizontalScrollView hsvTal;
    Fragment curFragment;
    ResUserDetail userDetail;
    DeviceShort deviceShort;

    public final int overview_index = 0;
    public final int chat_index = 1;
    public final int record_index = 2; // 记录
    public final int push_set_index = 3; // 推送设置
    public final int parameter_set_index = 4; // 参数设置
    public final int device_info_index = 5;
    public final int device_map_index = 6;
    public final int device_log_index = 7;

    ResDeviceShare deviceShare;
    TextView tvQuanXianMingCheng;
    TextView tvCount;

    EditText etPhone;
    RecyclerView rvShareList;

    TextView tvCancel;
    TextView tvConfirm;

    DeviceShareAdapter adapter;
    ShareResponsitory responsitory = new ShareResponsitory();
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    List<RoleModel> roleModelList = new ArrayList<>();
    /**
     * Backing list of adapter; httpGetShareList refills it in place.
     */
    List<DeviceShare>shareList = new ArrayList<>();

    /**
     * Set by an item click just before delete() opens its dialog; the dialog's confirm handler
     * reads it.
     */
    DeviceShare deleteDeviceShare;
    /**
     * Role id sent with a new share. It stays -1 until the roles load, and with an empty role list
     * it is sent as the string "-1".
     */
    Long selectValue = -1l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: deviceShort must be parsed before setupData reads its ids, and setuiView
        // must create tvCount, tvQuanXianMingCheng and adapter before the callbacks write to them.
        binding = DeviceShareBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        initStatusBar();
        setContentView(rootView);
        initDataBeforeView();
        setuiView();
        setupData();

    }

    public void initDataBeforeView() {
        // Without a "data" extra, deviceShort stays null and the later role request fails on it;
        // callers must pass the device as JSON.
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            deviceShort = JSON.parseObject(data, DeviceShort.class);
        }
        userDetail = App.getInstance().getUserDetail();

    }
    public void setupData() {
        httpGetQuanXianlist();

    }

    public void httpGetQuanXianlist(){

        // Roles are fetched per product id; a non-200 code shows the message and stops, so the
        // share list is not loaded either.
        responsitory.get(deviceShort.getProductId(), new DataCallback<ResBase< List<RoleModel>>>() {
            @Override
            public void fun(ResBase< List<RoleModel>> res) {
                if(res.getCode() != 200){
                    Toast.makeText(getApplicationContext(),res.getMsg(),Toast.LENGTH_SHORT).show();
                    return;
                }
                roleModelList = res.getData();
                // The first role becomes the default selection and its name is shown in the picker
                // field; an empty list keeps the -1 default.
                if(roleModelList.size() > 0){
                    selectValue = roleModelList.get(0).getId();
                    tvQuanXianMingCheng.setText(roleModelList.get(0).getName());
                }
                // Chained here so the share list is shown only together with the roles the adapter
                // needs.
                httpGetShareList();
            }
        });
    }

    public void httpGetShareList(){
        // Shares are looked up by the logged-in user's id and this device's id.
        int userId = App.getInstance().getUserDetail().getUser().getUserId();

        responsitory.getSharelist(userId,deviceShort.getDeviceId(), new DataCallback<ResBase<ResDeviceShare>>() {
            @Override
            public void fun(ResBase<ResDeviceShare> resBase) {
                // A null message gets a fixed fallback toast; in both cases the list is left
                // unchanged.
                if(resBase.getCode() != 200){
                    if(resBase.getMsg()!=null){
                        Toast.makeText(CrashReport.getContext(),resBase.getMsg(),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(CrashReport.getContext(),"getSharelist 返回空值",Toast.LENGTH_SHORT).show();
                    }

                    return;
                }
                deviceShare = resBase.getData();
                // Shows used over allowed; for example, 2 shares with a share count of 5 reads
                // "2/5".
                String text = "" +deviceShare.getShareList().size()+"/"+deviceShare.getShareCount();
                tvCount.setText(text);
                // Cleared and refilled rather than reassigned, because the adapter holds this same
                // list instance.
                shareList.clear();
                shareList.addAll(deviceShare.getShareList());
                adapter.setRoleModelList(roleModelList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setuiView() {
        ViewToolBar viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle("分享设备");
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });


        tvCount = binding.tvCount;
        rvShareList = binding.rvShareList;
        adapter = new DeviceShareAdapter(getApplicationContext(),shareList);
        rvShareList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any row starts the delete flow for that share; nothing is removed until
                // the dialog's confirm button is pressed.
                deleteDeviceShare=   shareList.get(position);
                delete();
            }
        });


        rvShareList.addItemDecoration(new VerticalLinearDecoration(8));

        tvConfirm = binding.tvConfirm;
        // Uses the blankj global debounce, so clicks within 2000 ms of a previous globally
        // debounced click are ignored; accepted clicks reach this activity's onClick.
        ClickUtils.applyGlobalDebouncing(tvConfirm,2000, DeviceShareActivity.this);

        tvCancel = binding.tvCancel;
        // Cancel has no debounce and is wired directly.
        tvCancel.setOnClickListener(this);

        etPhone = binding.etPhone;

        tvQuanXianMingCheng = binding.tvQuanXianMingCheng;
        ClickUtils.applyGlobalDebouncing(tvQuanXianMingCheng,2000, DeviceShareActivity.this);


    }


    @Override
    public void onClick(View v) {
        // Routes the three wired views; confirm and the role field arrive through the debounced
        // listeners set in setuiView.
        int id = v.getId();
        switch (id) {
            case R.id.tvCancel:
                goBack();
                break;
            case R.id.tvConfirm:
                clickedConfirmPro();
                break;

            case R.id.tvQuanXianMingCheng:
                clickedQuanXianPro();
                break;
        }
    }

    public void clickedConfirmPro() {
        // Only emptiness is checked; the phone text is sent as typed.
        if (etPhone.getText().toString().isEmpty()) {
            Toast.makeText(CrashReport.getContext(), "手机号码不能空", Toast.LENGTH_SHORT).show();
            return;
        }

        ReqAddDeviceUser reqAddDeviceUser = new ReqAddDeviceUser();
        reqAddDeviceUser.setDeviceId(deviceShort.getDeviceId());
        reqAddDeviceUser.setPhonenumber(etPhone.getText().toString());
        // selectValue is converted to text; for example, 3 becomes "3".
        reqAddDeviceUser.setRoleId(String.valueOf(selectValue));
        reqAddDeviceUser.setDeviceName(deviceShort.getDeviceName());
        
        responsitory.addDeviceUser(reqAddDeviceUser, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> resBase) {
               if (resBase.getCode() != 200) {
                    if(resBase.getMsg()!=null){
                        Toast.makeText(CrashReport.getContext(),resBase.getMsg(),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(CrashReport.getContext(),"addDeviceUser 返回空值",Toast.LENGTH_SHORT).show();
                    }
                    return;
               }
               // On success the phone field is cleared and the list reloaded, so the count and
               // rows include the new share; on failure the typed phone is kept.
               etPhone.setText("");
               httpGetShareList();

            }
        });
    }
    public void clickedQuanXianPro(){

        // Titles are built in roleModelList order, so the sheet's button index matches the role
        // index at the moment the sheet opens.
        String[] titleList = new String[roleModelList.size()];
        for(int i=0;i< roleModelList.size();i++){
            titleList[i] = roleModelList.get(i).getName();
        }
        ActionSheet.createBuilder(CrashReport.getContext(), getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(titleList)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The chosen title is matched back by name; if two roles share a name, the
                        // first one's id is taken.
                        String tilte = titleList[index];
                        for (int i = 0; i < roleModelList.size(); i++){
                            if (tilte.equals(roleModelList.get(i).getName())){
                                selectValue =roleModelList.get(i).getId();
                                tvQuanXianMingCheng.setText(roleModelList.get(i).getName());
                                break;
                            }
                        }
                        Log.e(TAG, selectValue+"");
                    }
                }).show();

    }

    public void delete(){
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认  删除分享用户？？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ReqAddDeviceUser reqAddDeviceUser = new ReqAddDeviceUser();
                // The removal request carries the share's phone number, its user id and this
                // device's id.
                reqAddDeviceUser.setPhonenumber(deleteDeviceShare.getPhonenumber());
                reqAddDeviceUser.setDeviceId(deviceShort.getDeviceId());
                Long curUserID = (long) App.getInstance().getUserDetail().getUser().getUserId();
                reqAddDeviceUser.setUserId(deleteDeviceShare.getUserId());
                responsitory.deleteDeviceUser(reqAddDeviceUser, new DataCallback<ResBase<String>>() {
                    @Override
                    public void fun(ResBase<String> resBase) {
                        if(resBase.getCode() != 200){
                            Toast.makeText(CrashReport.getContext(),resBase.getMsg(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Reloads so that the removed row and the count update.
                        httpGetShareList();

                    }
                });

                // The dialog closes as soon as the request is sent, without waiting for the
                // response.
                dialog.dismiss();
            }
        });
        builder.show();
    }






}
