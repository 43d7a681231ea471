/*
 * Shows and edits the alarm push settings of one device: which channels send alerts, how many
 * times and how often, which contacts receive them, and the alarm level and alarm types. Loading
 * is a chain of three requests: alarm levels, then alarm types for the device and product, then
 * the saved setting. Each request starts only from the previous one's success callback, so the
 * level and type lists exist before saved values are mapped onto them. User edits collect in the
 * shared mResNotifySet and the channel flags. The save button turns them into one add or update
 * request, followed by a reload.
 */
package com.iot.potelectric.ui.devicedetail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ClickUtils;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.PushPersonAdapter;
import com.iot.potelectric.databinding.FragmentDevicePushSetBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LogResponsitory;
import com.iot.potelectric.reponsitory.api.NotifySetResponsitory;
import com.iot.potelectric.reponsitory.model.AlertLevel;
import com.iot.potelectric.reponsitory.model.AlertType;
import com.iot.potelectric.reponsitory.model.Contact;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqAlertType;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResNotifySet;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.dialog.CheckboxChangeListener;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.EditChangeListener;
import com.iot.potelectric.ui.dialog.SelectWarnTypeDialogFragment;
import com.iot.potelectric.ui.login.InterestWeChatActivity;
import com.iot.potelectric.util.PotToast;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushSetFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "OverviewFragment";
    /**
     * Device whose settings are shown. It starts empty and is replaced by setDeviceShort. Its
     * device and product ids scope the requests, and it is passed on to the type dialog and the
     * WeChat screen.
     */
    DeviceShort deviceShort = new DeviceShort();
    private FragmentDevicePushSetBinding binding;
    NotifySetResponsitory responsitory = new NotifySetResponsitory();
    LogResponsitory logResponsitory = new LogResponsitory();
    TextView tvVioceValue;
    TextView tvSMSValue;
    TextView rtPushRepeatCount;
    ImageView ivPushRepeatCount;
    TextView rtPushTime;
    ImageView ivPushTime;
    TextView btnAdd;
    TextView tvSMSTi, tvEmail, tvWechat, tvVoice;


    TextView tvPushStyle;
    /**
     * Channel selection flags. The chip clicks toggle them, initNotifyView sets them from the
     * loaded setting, and getSendType reads them when saving.
     */
    Boolean ifSelectSms = false;
    Boolean ifSelectEmail = false;
    Boolean ifSelectWechat = false;
    Boolean ifSelectVoice = false;
    RecyclerView rvPushPerson;
    PushPersonAdapter adapter;
    /**
     * The same list object is handed to the adapter, so changes made here appear after
     * notifyDataSetChanged. It is kept at five entries or fewer by hiding the add footer.
     */
    List<Contact> pushPersonList = new ArrayList<>();
    EditChangeListener editChangeListener;
    CheckboxChangeListener checkboxChangeListener;
    View footer;
    /**
     * Replaced by the level request. It supplies the labels and values offered by the level action
     * sheet.
     */
    List<AlertLevel> alertLevelList = new ArrayList<>();
    /**
     * Filled by httpAlertType. Each entry's select flag mirrors mAleretType after
     * updateAlertTypeView runs.
     */
    List<AlertType> alertTypeList = new ArrayList<>();
    TextView rtvAlarmLevelValue;
    ImageView ivAlarmLevel;
    Switch tvPushSwitch;
    TextView rtvAlarmTypeValue;
    ImageView ivAlarmType;
    /**
     * Chosen alarm types in the form sent to the server: either "all" or identifiers joined by
     * commas. It comes from the loaded setting or from the type dialog's result.
     */
    String mAleretType = "";
    /**
     * True when the server holds no usable setting, so the next save must create one with add
     * instead of update.
     */
    Boolean ifAddNotify = false;

    /**
     * Working copy of the setting. The pickers and the switch write into it, creating it if no
     * load has finished yet, and proSaveClick sends it.
     */
    ResNotifySet mResNotifySet;
    Long selectAlarmLevelId;

    ImageView ivInterstWeChat;
    TextView tvInterstWeChatTip;
    private IWXAPI api;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDevicePushSetBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Views and listeners must exist before setupData starts the request chain, because the
        // callbacks write into these views and the adapter.
        setupView();
        setupData();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG,"恢复");
    }

    public void setupView() {
        tvVioceValue = binding.tvVioceValue;
        tvSMSValue = binding.tvSMSValue;
        rtPushRepeatCount = binding.rtPushRepeatCount;
        ivPushRepeatCount = binding.ivPushRepeatCount;
        // Debounced with a 2000 ms global window, so a quick double tap opens one sheet or sends
        // one save. The other views use plain listeners.
        ClickUtils.applyGlobalDebouncing(rtPushRepeatCount, 2000L, this);
        ClickUtils.applyGlobalDebouncing(ivPushRepeatCount, 2000L, this);
        btnAdd = binding.btnAdd;
        ClickUtils.applyGlobalDebouncing(btnAdd, 2000L, this);
        tvPushStyle = binding.tvPushStyle;

        tvSMSTi = binding.tvSMSTi;
        tvSMSTi.setOnClickListener(this);
        tvEmail = binding.tvEmail;
        tvEmail.setOnClickListener(this);
        tvWechat = binding.tvWechat;
        tvWechat.setOnClickListener(this);
        tvVoice = binding.tvVoice;
        tvVoice.setOnClickListener(this);
        rtPushTime = binding.rtPushTime;
        rtPushTime.setOnClickListener(this);
        ivPushTime = binding.ivPushTime;
        ivPushTime.setOnClickListener(this);

        ivInterstWeChat = binding.ivInterstWeChat;
        ivInterstWeChat.setOnClickListener(this);
        tvInterstWeChatTip = binding.tvInterstWeChatTip;
        tvInterstWeChatTip.setOnClickListener(this);

        // Called by the adapter when a row's phone or email text changes. The row is found by its
        // local uuid, not by position, and type picks the field; any other type leaves the contact
        // unchanged.
        editChangeListener = new EditChangeListener() {
            @Override
            public void onResult(String type, String instr, String value) {
                for (int i = 0; i < pushPersonList.size(); i++) {
                    Contact tmp = pushPersonList.get(i);
                    if (tmp.getUuid().equals(instr)) {
                        if (type.equals("PHONE")) {
                            tmp.setPhone(value);
                        } else if (type.equals("EMAIL")) {
                            tmp.setEmail(value);
                        }
                    }
                }

            }
        };
        // Stores whether a contact is included. proSaveClick sends only contacts whose flag is
        // true.
        checkboxChangeListener = new CheckboxChangeListener() {
            @Override
            public void onResult(String instr, Boolean tmp) {
                for (int i = 0; i < pushPersonList.size(); i++) {
                    Contact tp = pushPersonList.get(i);
                    if (tp.getUuid().equals(instr)) {
                        tp.setIfChecked(tmp);
                    }
                }
            }
        };
        rvPushPerson = binding.rvPushPerson;
        adapter = new PushPersonAdapter(getContext(), pushPersonList);
        // Inflated against the list's parent for layout parameters but not attached; addFooterView
        // places it after the rows.
        footer = getLayoutInflater().inflate(R.layout.item_push_persion_add, (ViewGroup) rvPushPerson.getParent(), false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Adds a blank contact named with the next number; with two contacts, the new one
                // gets 3. The random uuid is what the edit and checkbox listeners match on.
                Contact tmp = new Contact();
                tmp.setName("联系人" + (pushPersonList.size() + 1));
                tmp.setUuid(UUID.randomUUID().toString());

                pushPersonList.add(tmp);

                adapter.notifyDataSetChanged();

                // Once the fifth contact exists the footer disappears, so no more rows can be
                // added. httpGetNotifySet recomputes this after each reload.
                if (pushPersonList.size() >= 5) {
                    footer.setVisibility(View.GONE);
                }
            }
        });
        adapter.addFooterView(footer);

        adapter.setEditChangeListener(editChangeListener);
        adapter.setCheckboxChangeListener(checkboxChangeListener);

        rvPushPerson.setAdapter(adapter);

        rtvAlarmLevelValue = binding.rtvAlarmLevelValue;
        ivAlarmLevel = binding.ivAlarmLevel;
        rtvAlarmLevelValue.setOnClickListener(this);
        ivAlarmLevel.setOnClickListener(this);

        tvPushSwitch = binding.switch1;
        // Creates mResNotifySet if no setting has loaded yet, so the status can still be saved.
        // Checked maps to status 1 and unchecked to 0. A setChecked call in httpGetNotifySet that
        // changes the state also runs this, writing back the status it just read.
        tvPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mResNotifySet == null) {
                    mResNotifySet = new ResNotifySet();
                }
                if (isChecked) {
                    mResNotifySet.setStatus(1l);
                } else {
                    mResNotifySet.setStatus(0L);
                }
            }
        });

        rtvAlarmTypeValue = binding.rtvAlarmTypeValue;
        ivAlarmType = binding.ivAlarmType;
        rtvAlarmTypeValue.setOnClickListener(this);
        ivAlarmType.setOnClickListener(this);

    }


    public void setupData() {

        // Only the first link of the chain starts here. httpAlertType and httpGetNotifySet follow
        // from success callbacks.
        httpAlertLevel();

        api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID", true);
    }

    public void sendToWx() {
        // Opens the WeChat follow screen, passing the device serialized to JSON under the "data"
        // extra.
        Intent intent = new Intent(getContext(), InterestWeChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", JSON.toJSONString(deviceShort));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void httpAlertLevel() {
        responsitory.getIotAlertLevel(new DataCallback<ResBase<List<AlertLevel>>>() {
            @Override
            public void fun(ResBase<List<AlertLevel>> data) {
                // On a non-200 code the message is shown and the chain stops. Types and the saved
                // setting are then never loaded, and the screen keeps its defaults.
                if (data.getCode() != 200) {
                    PotToast.show(getContext(), data.getMsg());
                    return;
                } else {
                    // Takes the server's list reference as is, so proAlarmLevel offers exactly
                    // those entries in server order.
                    alertLevelList = data.getData();

                    //获取所有警告列表
                    httpAlertType();
                }
            }
        });
    }

    /**
     * Loads the device's saved setting and redraws every control from it. It also runs after each
     * successful save, so the screen shows what the server stored.
     */
    public void httpGetNotifySet() {
        responsitory.get(deviceShort.getDeviceId(), new DataCallback<ResBase<ResNotifySet>>() {
            @Override
            public void fun(ResBase<ResNotifySet> data) {
                if (data.getCode() != 200) {
                    PotToast.show(getContext(), data.getMsg());
                    return;
                } else {
                    if (data.getData() != null || mResNotifySet == null) {
                        mResNotifySet = data.getData();
                    }

                    // No stored setting means the next save must create one. The early return
                    // leaves the controls as they are.
                    ifAddNotify = false;
                    if (data.getData() == null) {
                        ifAddNotify = true;
                        return;
                    } else {
                        // A setting that lacks a user or device id is also treated as new, so
                        // saving uses add.
                        if (mResNotifySet.getUserId() == null || mResNotifySet.getDeviceId() == null) {
                            ifAddNotify = true;
                        }
                    }
                    if (mResNotifySet.getSmsAvailableQuantity() != null) {
                        tvSMSValue.setText(String.valueOf(mResNotifySet.getSmsAvailableQuantity()));
                    }
                    if (mResNotifySet.getVoiceAvailableQuantity() != null) {
                        tvVioceValue.setText(String.valueOf(mResNotifySet.getVoiceAvailableQuantity()));
                    }

                    // Contacts are rebuilt from the server on every load, which drops rows that
                    // were never saved.
                    pushPersonList.clear();
                    if (mResNotifySet.getContacts() != null) {
                        // Contacts are stored as a JSON array string. Each parsed contact gets a
                        // fresh uuid so the adapter listeners can find it.
                        List<Contact> contactList = JSON.parseArray(mResNotifySet.getContacts(), Contact.class);


                        for (int i = 0; i < contactList.size(); i++) {
                            Contact tmp = contactList.get(i);
                            tmp.setUuid(UUID.randomUUID().toString());
                        }

                        pushPersonList.addAll(contactList);


                        adapter.notifyDataSetChanged();
                    } else {
                        // Without stored contacts, one empty row numbered 1 is offered so the user
                        // has somewhere to type.
                        Contact tmp = new Contact();
                        tmp.setName("联系人" + 1);
                        tmp.setUuid(UUID.randomUUID().toString());
                        pushPersonList.add(tmp);
                        adapter.notifyDataSetChanged();
                    }

                    footer.setVisibility(pushPersonList.size() >= 5 ? View.GONE : View.VISIBLE);

                    updateView();

                    initNotifyView();
                    if (mResNotifySet.getStatus() != null) {
                        if (mResNotifySet.getStatus() == 1) {
                            tvPushSwitch.setChecked(true);
                        } else {
                            tvPushSwitch.setChecked(false);
                        }
                    }
                    // Maps the loaded type string onto alertTypeList. This is why the types must
                    // be fetched before the setting.
                    mAleretType = mResNotifySet.getAlarmType();
                    updateAlertTypeView(mAleretType);
                    updateAlertList(mResNotifySet.getAlarmType());

                    // The level is stored as a number and shown through the fixed labels in
                    // updateAlarmLevelValue.
                    if (mResNotifySet.getAlarmLevel() != null) {
                        updateAlarmLevelValue(String.valueOf(mResNotifySet.getAlarmLevel()));
                    }
                }

            }
        });
    }

    /**
     * Marks the types named in aleretType as selected, without clearing other flags first. Null or
     * empty input returns with nothing changed, and "all" selects every type. Otherwise the string
     * is split on commas and each type whose identifier equals one part is marked; with types a, b
     * and c, "a,c" marks a and c.
     */
    public void updateAlertList(String aleretType) {
        if (aleretType == null) {
            return;
        }
        if (aleretType.equals("")) {
            return;
        }

        if (aleretType.equals("all")) {
            for (int i = 0; i < alertTypeList.size(); i++) {
                alertTypeList.get(i).setIfSelect(true);
            }
        } else {
            String[] tmpArr = aleretType.split(",");
            if (tmpArr.length == 0) {
                return;
            }
            for (int i = 0; i < alertTypeList.size(); i++) {
                for (int j = 0; j < tmpArr.length; j++) {
                    if (alertTypeList.get(i).getIdentifier().equals(tmpArr[j])) {
                        alertTypeList.get(i).setIfSelect(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The request is scoped by both device and product id. Results replace the contents of
     * alertTypeList, and only then is the saved setting loaded.
     */
    public void httpAlertType() {
        ReqAlertType reqAlertType = new ReqAlertType();
        reqAlertType.setDeviceId(deviceShort.getDeviceId());

        reqAlertType.setProductId(deviceShort.getProductId());


        logResponsitory.getAlertType(reqAlertType, new DataCallback<ResBase<List<AlertType>>>() {
            @Override
            public void fun(ResBase<List<AlertType>> data) {
                if (data.getCode() != 200) {
                    PotToast.show(getContext(), data.getMsg());
                    return;
                } else {
                    alertTypeList.clear();
                    // 过滤掉在线状态类告警和 200115
                    for (int i = 0; i < data.getData().size(); i++) {
                        AlertType tmp = data.getData().get(i);
                        if (!tmp.getIdentifier().contains("online") && !tmp.getIdentifier().equals("200115")) {
                            alertTypeList.add(tmp);
                        }
                    }
                    // The saved setting is requested only after the filtered type list is in
                    // place.
                    httpGetNotifySet();
                }

            }
        });
    }


    /**
     * Matches each channel by substring on the stored send type. For example, "sms,voice" selects
     * the SMS and voice chips and unselects email and wechat.
     */
    public void initNotifyView() {
        if (mResNotifySet == null) {
            return;
        }
        if (mResNotifySet.getSendType().contains("sms")) {
            select(tvSMSTi);
            ifSelectSms = true;
        } else {
            unselect(tvSMSTi);
        }
        if (mResNotifySet.getSendType().contains("email")) {
            ifSelectEmail = true;
            select(tvEmail);
        } else {
            unselect(tvEmail);
        }
        if (mResNotifySet.getSendType().contains("wechat")) {
            ifSelectWechat = true;
            select(tvWechat);
        } else {
            unselect(tvWechat);
        }

        if (mResNotifySet.getSendType().contains("voice")) {
            ifSelectVoice = true;
            select(tvVoice);
        } else {
            unselect(tvVoice);
        }
    }

    /**
     * Shows a chip as chosen by text colour and background drawable. The selection itself lives in
     * the ifSelect flags, not in the view, and a null view is ignored.
     */
    public void select(TextView tmp) {
        if (null == tmp) {
            return;
        }
        tmp.setTextColor(0xFF0087CB);
        tmp.setBackground(ContextCompat.getDrawable(App.getInstance().getApplicationContext(), R.drawable.vector_select));
    }

    public void unselect(TextView tmp) {
        if (null == tmp) {
            return;
        }
        tmp.setTextColor(0xBABBBBBB);
        tmp.setBackground(ContextCompat.getDrawable(App.getInstance().getApplicationContext(), R.drawable.vector_un_select));
    }


    /**
     * Writes the repeat count and interval labels from mResNotifySet with their unit suffix,
     * leaving the interval label as it was when unset. Both pickers call this after storing a
     * value.
     */
    public void updateView() {
        if (mResNotifySet == null) {
            return;
        }
        rtPushRepeatCount.setText(mResNotifySet.getSendNum() + "次");

        if (mResNotifySet.getSendInterval() != null) {
            rtPushTime.setText(mResNotifySet.getSendInterval() + "分钟");
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. The label and icon of a row share one case, so either of them
        // opens the same picker.
        switch (v.getId()) {
            case R.id.tvSMSTi:
                proTvSMSTiClick();
                break;
            case R.id.tvEmail:
                proTvEmailClick();
                break;
            case R.id.rtPushRepeatCount:
            case R.id.ivPushRepeatCount:
                proPushRepeatCount();
                break;
            case R.id.ivPushTime:
            case R.id.rtPushTime:
                proPushTimeInterval();
                break;
            case R.id.tvWechat:
                proTvWechatlick();
                break;
            case R.id.tvVoice:
                proTvVoiceClick();
                break;
            case R.id.btnAdd:
                proSaveClick();
                break;
            case R.id.rtvAlarmLevelValue:
            case R.id.ivAlarmLevel:
                proAlarmLevel();
                break;
            case R.id.rtvAlarmTypeValue:
            case R.id.ivAlarmType:
                proAlarmType();
                break;
            case R.id.ivInterstWeChat:
            case R.id.tvInterstWeChatTip:
                sendToWx();
                break;
            default:
                break;
        }

    }

    /**
     * The dialog gets new AlertType objects holding only the flag, identifier and name. Ticking
     * boxes in the dialog therefore leaves alertTypeList as it is until a result is applied.
     */
    public void proAlarmType() {
        SelectWarnTypeDialogFragment dialog = new SelectWarnTypeDialogFragment();
        dialog.setDeviceShort(deviceShort);
        dialog.setmContext(requireContext());


        List<AlertType> list1 = new ArrayList<>();
        for (int i = 0; i < alertTypeList.size(); i++) {
            AlertType tmp = new AlertType();
            AlertType tmp1 = alertTypeList.get(i);
            tmp.setIfSelect(tmp1.getIfSelect());
            tmp.setIdentifier(tmp1.getIdentifier());
            tmp.setModelName(tmp1.getModelName());

            list1.add(tmp);
        }

        dialog.setList(list1);

        dialog.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int index, String backMsg) {

                // Only index 0 applies backMsg as the new type string; any other index leaves the
                // selection as it was. updateAlertTypeView then re-marks alertTypeList from it.
                if (index == 0) {
                    mAleretType = backMsg;
                    updateAlertTypeView(mAleretType);
                }

            }
        });

        dialog.show(getParentFragmentManager(), "SelectWarnTypeDialogFragment");

    }

    /**
     * Maps the stored level number to a fixed label. "1" and "2" have their own labels; "3" and
     * any other value, such as "7", keep the initial default, which equals the "3" label. These
     * labels come from this method, not from alertLevelList.
     */
    public void updateAlarmLevelValue(String no) {
        String value = "严重警告";
        if (no.equals("1")) {
            value = "提醒通知";
        } else if (no.equals("2")) {
            value = "轻微问题";
        } else if (no.equals("3")) {
            value = "严重警告";
        }
        rtvAlarmLevelValue.setText(value);

    }

    /**
     * Clears every select flag first, so the result reflects only aleretType; null leaves all
     * flags cleared and the label unchanged. "all" shows the all label and selects every type. Any
     * other value shows the custom label and marks each type whose identifier equals one
     * comma-separated part.
     */
    public void updateAlertTypeView(String aleretType) {
        for (int i = 0; i < alertTypeList.size(); i++) {
            alertTypeList.get(i).setIfSelect(false);
        }

        if (aleretType == null) {
            return;
        }
        if (aleretType.equals("all")) {
            rtvAlarmTypeValue.setText("全部");
            for (int i = 0; i < alertTypeList.size(); i++) {
                alertTypeList.get(i).setIfSelect(true);
            }
        } else {
            rtvAlarmTypeValue.setText("自定义");
            String[] tmpArr = aleretType.split(",");
            for (int i = 0; i < alertTypeList.size(); i++) {
                for (int j = 0; j < tmpArr.length; j++) {
                    if (alertTypeList.get(i).getIdentifier().equals(tmpArr[j])) {
                        alertTypeList.get(i).setIfSelect(true);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Toggles the flag and the chip look together. The email, wechat and voice handlers below work
     * the same way.
     */
    public void proTvSMSTiClick() {
        if (ifSelectSms) {
            ifSelectSms = false;
            unselect(tvSMSTi);
        } else {
            ifSelectSms = true;
            select(tvSMSTi);
        }
    }

    public void proTvEmailClick() {
        if (ifSelectEmail) {
            ifSelectEmail = false;
            unselect(tvEmail);
        } else {
            ifSelectEmail = true;
            select(tvEmail);
        }
    }

    public void proTvWechatlick() {
        if (ifSelectWechat) {
            ifSelectWechat = false;
            unselect(tvWechat);
        } else {
            ifSelectWechat = true;
            select(tvWechat);
        }
    }

    public void proTvVoiceClick() {
        if (ifSelectVoice) {
            ifSelectVoice = false;
            unselect(tvVoice);
        } else {
            ifSelectVoice = true;
            select(tvVoice);
        }
    }

    /**
     * Joins the chosen channels with commas in the fixed order sms, email, wechat, voice; email
     * and voice give "email,voice". With no channel chosen the result is empty.
     */
    public String getSendType() {
        List<String> sss = new ArrayList<>();
        if (ifSelectSms) {
            sss.add("sms");
        }
        if (ifSelectEmail) {
            sss.add("email");
        }
        if (ifSelectWechat) {
            sss.add("wechat");
        }
        if (ifSelectVoice) {
            sss.add("voice");
        }

        String sendType = "";
        for (int i = 0; i < sss.size(); i++) {
            if (sendType.isEmpty()) {
                sendType = sss.get(i);
            } else {
                sendType = sendType + "," + sss.get(i);
            }
        }

        return sendType;
    }

    public void proSaveClick() {
        // Requires a logged-in user, since the id is read through the app's user detail.
        int userId = App.getInstance().getUserDetail().getUser().getUserId();

        // Creates a setting when none was loaded, so a first save still has an object to fill.
        if (mResNotifySet == null) {
            mResNotifySet = new ResNotifySet();
        }

        mResNotifySet.setUserId((long) userId);
        mResNotifySet.setDeviceId(deviceShort.getDeviceId());
        String sendType = getSendType();
        mResNotifySet.setSendType(sendType);


        // Only ticked contacts are serialized; unticked rows are dropped from the stored setting.
        List<Contact> selectContactList = new ArrayList<>();
        for (int i = 0; i < pushPersonList.size(); i++) {
            if (pushPersonList.get(i).getIfChecked()) {
                selectContactList.add(pushPersonList.get(i));
            }
        }


        mResNotifySet.setContacts(JSON.toJSONString(selectContactList));

        mResNotifySet.setAlarmType(mAleretType);


        // ifAddNotify picks create or update. Both paths reload on success, which also recomputes
        // ifAddNotify from the stored result.
        if (ifAddNotify) {
            responsitory.add(mResNotifySet, new DataCallback<ResBase<String>>() {
                @Override
                public void fun(ResBase<String> data) {
                    if (data.getCode() != 200) {
                        PotToast.show(getContext(), data.getMsg());
                        return;
                    } else {
                        PotToast.show(getContext(), "设置成功");
                        httpGetNotifySet();
                    }

                }
            });

        } else {
            responsitory.update(mResNotifySet, new DataCallback<ResBase<String>>() {
                @Override
                public void fun(ResBase<String> data) {
                    if (data.getCode() != 200) {
                        PotToast.show(getContext(), data.getMsg());
                        return;
                    } else {
                        PotToast.show(getContext(), "设置成功");
                        httpGetNotifySet();
                    }
                }
            });
        }


    }

    public void proPushRepeatCount() {
        // Maps the tapped option to a count by adding one to its index; the third option, index 2,
        // stores 3.
        String[] s = new String[]{"1次", "2次", "3次", "4次", "5次"};
        ActionSheet.createBuilder(getContext(), getParentFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(s)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (mResNotifySet == null) {
                            mResNotifySet = new ResNotifySet();
                        }
                        mResNotifySet.setSendNum(index + 1);

                        updateView();
                    }
                }).show();
    }

    public void proPushTimeInterval() {
        String[] s = new String[]{"10分钟", "15分钟", "20分钟", "30分钟", "45分钟", "60分钟", "90分钟", "120分钟", "180分钟", "240分钟",};
        ActionSheet.createBuilder(getContext(), getParentFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(s)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The number is cut from the label just before the unit. Index 4 gives
                        // "45分钟", then "45", then 45L, so every label here must keep that unit
                        // suffix.
                        String data = s[index];

                        data = data.substring(0, data.indexOf("分钟"));
                        if (mResNotifySet == null) {
                            mResNotifySet = new ResNotifySet();
                        }
                        mResNotifySet.setSendInterval(Long.valueOf(data));

                        updateView();
                    }
                }).show();
    }

    public void proAlarmLevel() {
        // The labels come from the server list in its order. If the level request failed, the
        // sheet shows only the cancel button.
        String[] s = new String[alertLevelList.size()];
        for (int i = 0; i < alertLevelList.size(); i++) {
            s[i] = alertLevelList.get(i).getDictLabel();
        }
        ActionSheet.createBuilder(getContext(), getParentFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(s)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        String tmpAlert = s[index];
                        rtvAlarmLevelValue.setText(tmpAlert);

                        // The picked label is looked up again by its text, and the first entry
                        // with an equal label wins. Its dictValue must parse as a long, or
                        // Long.valueOf throws.
                        for (int i = 0; i < alertLevelList.size(); i++) {
                            if (alertLevelList.get(i).getDictLabel().equals(tmpAlert)) {
                                selectAlarmLevelId = Long.valueOf(alertLevelList.get(i).getDictValue());
                                if (mResNotifySet == null) {
                                    mResNotifySet = new ResNotifySet();
                                }
                                mResNotifySet.setAlarmLevel(selectAlarmLevelId);
                                break;
                            }
                        }
                    }
                }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding together with the view, so it is not held past the view's lifetime.
        binding = null;
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Must be called before onCreateView, because setupData starts requests that read the device
     * and product ids.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }

}
