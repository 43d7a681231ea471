/*
 * Shows a device's writable parameters in a list and lets the user change them one at a time.
 * onCreateView wires up the list and the debounced search button, registers an MQTT listener, then
 * loads the run status. getRunStatus rebuilds the shared thingsModelList from the server: it drops
 * chart entries and types other than 1 or 2, and applies the keyword filter. Tapping a row stores
 * the model in selectThindModel and opens an editor that fits its datatype. httpSetPara sends the
 * chosen value, and after a 200 reply updateMemory patches the local copy. setDeviceShort should
 * be called before the view is created, because setupData uses its device id at once.
 */
package com.iot.potelectric.ui.devicedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.ParameterAdapter;
import com.iot.potelectric.databinding.FragmentDeviceParameterSetBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.ThingsModel;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceDetail;
import com.iot.potelectric.reponsitory.model.req.ReqServiceInvoke;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResRunStatus;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.ParameterSetDialogFragment;
import com.iot.potelectric.util.MQTT;
import com.iot.potelectric.util.MqttPayloadListener;
import com.iot.potelectric.util.PotToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParameterSetFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "ParameterSetFragment";

    /**
     * Starts empty and is replaced through setDeviceShort; its serial number, product id and
     * device id go into every request made here.
     */
    DeviceShort deviceShort = new DeviceShort();
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();

    RecyclerView rvParameterList;
    ParameterAdapter adapter;
    /**
     * The adapter holds this same list, so getRunStatus clears and refills it in place instead of
     * replacing it.
     */
    List<ThingsModel> thingsModelList = new ArrayList<>();

    private FragmentDeviceParameterSetBinding binding;
    TextView tvKeyWordSearch;
    EditText etKeyword;
    /**
     * Points to this fragment; the getRunStatus callback reads it to check isAdded before touching
     * the list.
     */
    ParameterSetFragment that;

    /**
     * The shadow flag from the last run-status reply, passed on with each write; it is null until
     * the first load succeeds.
     */
    Boolean gIsShadow;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDeviceParameterSetBinding.inflate(inflater, container, false);

        View root = binding.getRoot();

        // setupView must run first so the adapter exists before getRunStatus fills the list.
        setupView();
        setupData();

        that = this;
        return root;
    }


    public void setupView() {

        rvParameterList = binding.rvParameterList;
        adapter = new ParameterAdapter(getContext(), thingsModelList);
        rvParameterList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Stored in a field because the dialog callbacks, httpSetPara and updateMemory all
                // run later and need to know which parameter was tapped.
                selectThindModel = thingsModelList.get(position);
                if (selectThindModel.getIsReadonly() == 1) return;// 只读无法调试

                String target = selectThindModel.getDatatype().getType();


                // The dialog itself is passed to httpSetPara, so it closes only after the server
                // accepts the value; after a rejected write it stays open for another try.
                if ("decimal".equals(target) || "integer".equals(target)) {   // 小数、整数
                    ParameterSetDialogFragment parSetDialog = new ParameterSetDialogFragment();
                    parSetDialog.setDialogListener(new DialogListener() {
                        @Override
                        public void onResult(int code, String payload) {
                            if (code == -1) {//取消
                                return;
                            }

                            httpSetPara(parSetDialog, payload);
                        }
                    });
                    parSetDialog.setThingsModel(selectThindModel);
                    parSetDialog.showNow(getActivity().getSupportFragmentManager(), TAG);

                } else if ("enum".equals(target)) {// 枚举

                    // Labels are copied in enum order, so a button's index matches the enum list
                    // position.
                    String[] titleList = new String[selectThindModel.getDatatype().getEnumList().size()];
                    for (int i = 0; i < selectThindModel.getDatatype().getEnumList().size(); i++) {
                        titleList[i] = selectThindModel.getDatatype().getEnumList().get(i).getText();
                    }

                    ActionSheet.createBuilder(getContext(), getParentFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles(titleList)
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {


                                    // The value is found by matching label text, and the first
                                    // match wins; with two entries sharing a label, the first
                                    // entry's value is sent.
                                    String result = titleList[index];
                                    String SendValue = "";
                                    for (int i = 0; i < selectThindModel.getDatatype().getEnumList().size(); i++) {
                                        if (result.equals(selectThindModel.getDatatype().getEnumList().get(i).getText())) {
                                            SendValue = selectThindModel.getDatatype().getEnumList().get(i).getValue();
                                            break;
                                        }
                                    }

                                    httpSetPara(null, SendValue);
                                }
                            }).show();

                } else if ("bool".equals(target)) {// 布尔

                    // False label first and true label second, so button 0 sends "0" and button 1
                    // sends "1".
                    String[] titleList = new String[]{
                            selectThindModel.getDatatype().getFalseText(),
                            selectThindModel.getDatatype().getTrueText()
                    };

                    ActionSheet.createBuilder(getContext(), getParentFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles(titleList)
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    httpSetPara(null, String.valueOf(index));
                                }
                            }).show();
                } else {
                    // For an unrecognised datatype, the raw type name is shown as a toast.
                    PotToast.show(getContext(), target);// 未识别类型
                }

            }
        });


        tvKeyWordSearch = binding.tvKeyWordSearch;
        // Debounced for 1000 ms, so several taps within a second cause one reload; the tap is
        // handled in onClick.
        ClickUtils.applySingleDebouncing(tvKeyWordSearch, 1000, this);
        etKeyword = binding.etKeyword;

    }


    @Override
    public void onClick(View v) {
        // Search only reloads; the keyword filter itself is applied inside getRunStatus.
        if (v.getId() == R.id.tvKeyWordSearch) {
            getRunStatus();
        }
    }

    /**
     * 更新参数值
     */
    public void updateMemory(String payload) {

        // The match is by id against selectThindModel; if a reload has left that item out of the
        // list, cursor stays -1 and nothing is refreshed.
        int cursor = -1;
        for (int i = 0; i < thingsModelList.size(); i++) {
            if (thingsModelList.get(i).getId().equals(selectThindModel.getId())) {
                thingsModelList.get(i).setValue(payload);
                cursor = i;
                break;
            }
        }

        if (-1 != cursor) adapter.notifyItemChanged(cursor);//刷新

    }

    ThingsModel selectThindModel;

    /**
     * fragment is null for enum and bool choices, which have no dialog to close. The request is
     * keyed by regId, both as identifier and as the only key in remoteCommand; for example, regId
     * "temp" with payload "25" gives {"temp":"25"}.
     */
    public void httpSetPara(ParameterSetDialogFragment fragment, String payload) {

        ReqServiceInvoke req = new ReqServiceInvoke();
        req.setSerialNumber(deviceShort.getSerialNumber());
        req.setProductId(deviceShort.getProductId());
        req.setIdentifier(selectThindModel.getRegId());

        Map<String, String> remoteCommand = new HashMap();
        remoteCommand.put(selectThindModel.getRegId(), payload);
        req.setRemoteCommand(remoteCommand);
        req.setShadow(gIsShadow);

        req.setModelName(selectThindModel.getName());
        req.setType(selectThindModel.getType());

        deviceResponsitory.IotServiceInvoke(req, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> resBase) {
                // Any code other than 200 shows the server message and leaves both the dialog and
                // the local value unchanged.
                if (resBase.getCode() != 200) {
                    PotToast.show(getContext(), resBase.getMsg());
                    return;
                }

                if (null!=fragment){
                    fragment.dismiss();
                }
                PotToast.show(getContext(), "设置成功!");
                // The list is patched from the sent payload instead of being reloaded from the
                // server.
                updateMemory(payload);
            }
        });

    }


    public void setupData() {
        // The listener is registered before the first load, so messages arriving during that load
        // also trigger a reload.
        initMqttWsService();
        getRunStatus();
    }


    public void initMqttWsService() {
        MQTT.getInstance().setWsServiceListener(new MqttPayloadListener() {
            @Override
            public void onResult(String topic, String payload) {

                // Every message triggers a full reload while this view exists, whatever its topic
                // or payload.
                if (binding != null) {
                    getRunStatus();
                }

            }
        });
    }


    public void getRunStatus() {
        ReqDeviceDetail req = new ReqDeviceDetail();
        req.setDeviceId(deviceShort.getDeviceId());
        // The loading indicator uses the application context; the callback hides it first,
        // whatever the result code.
        PotToast.loadding(App.getInstance());
        deviceResponsitory.getDeviceRunningStatusUrl(req, new DataCallback<ResBase<ResRunStatus>>() {
            @Override
            public void fun(ResBase<ResRunStatus> objectResBase) {
                PotToast.hide(App.getInstance());

                if (objectResBase.getCode() != 200) {
                    PotToast.show(getContext(), objectResBase.getMsg());
                    return;
                }

                // Checked after the error toast, so a reply that arrives once the fragment is
                // removed leaves the list alone.
                if (!that.isAdded()) return;// fragment 已移除时不再刷新

                thingsModelList.clear();
                gIsShadow = objectResBase.getData().getIsShadow();
                for (int i = 0; i < objectResBase.getData().getThingsModels().size(); i++) {
                    ThingsModel thinModel = objectResBase.getData().getThingsModels().get(i);
                    // Chart parameters are skipped, and then only types 1 and 2 are kept. The
                    // keyword test is a case-sensitive substring match on the name: "Temp" keeps
                    // "Temperature" but not "temperature".
                    if (thinModel.getIsChart() == 1) continue;//过滤图表参数

                    if (thinModel.getType() == 1 || thinModel.getType() == 2) {

                        if (etKeyword.getText().toString().isEmpty()) {// 空
                            thingsModelList.add(thinModel);
                        } else {// 关键字
                            if (thinModel.getName().contains(etKeyword.getText().toString())) {
                                thingsModelList.add(thinModel);
                            }
                        }
                    }
                }
                // A full refresh is needed because the list was rebuilt from scratch.
                adapter.notifyDataSetChanged();

            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes the MQTT listener's null check stop triggering reloads once the
        // view is gone.
        binding = null;
    }


    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Only the reference is replaced; requests made after this call use the new device's ids.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }
}
