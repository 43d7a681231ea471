/*
 * Builds the screen that creates or edits a device's weekly scheduled job, which is made of one or
 * more device actions. The intent extra "data" is a JSON payload: its type, "create" or "update",
 * picks the mode, and its payload carries the device. onCreate parses it, builds the seven weekday
 * items and wires the views, then asks for the device running status. That response fills
 * thingsModelList and, in update mode, triggers the job detail load that restores the name, time,
 * weekdays, status and actions. Action rows live in jobActionList, which JobRunAdapter shares, and
 * row callbacks open pickers that write into each JobAction. Saving validates the form, builds a
 * cron string of "second minute hour ? * days", sends it through JobResponsitory add or update,
 * and finishes the activity on success.
 */
package com.iot.potelectric.ui.devicedetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.ItemClickListener;
import com.iot.potelectric.adapter.ItemClickWithPayloadListener;
import com.iot.potelectric.adapter.JobRunAdapter;
import com.iot.potelectric.adapter.WeekAdapter;
import com.iot.potelectric.databinding.LayoutTaskAddBinding;
import com.iot.potelectric.model.Week;
import com.iot.potelectric.reponsitory.Job;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.api.JobResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.FluffyEnumList;
import com.iot.potelectric.reponsitory.model.JobAction;
import com.iot.potelectric.reponsitory.model.ThingsModel;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceDetail;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.reponsitory.model.res.ResRunStatus;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.ParameterSetDialogFragment;
import com.iot.potelectric.ui.state.UITransPayload;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.PotToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建或更新设备的按星期循环执行的定时任务场景
 */
public class TaskAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used as the log tag and as the fragment tag when the parameter dialog is shown.
     */
    public static String TAG = "TaskAddActivity";
    LayoutTaskAddBinding binding;

    ViewToolBar viewToolBar;

    ImageView ivSelectTime;
    TextView tvSelectTime;
    /**
     * Shown until a time is picked; both save methods compare the label text with this string to
     * detect that no time was chosen.
     */
    public final String SelectTimeTip = "请选择时间";

    EditText tvTaskNameValue;
    TextView tvDelete;    // 删除
    TextView tvUpdateSave;   // 保存

    TextView tvSave;   // 保存

    RadioGroup gpTaskState;
    RadioButton rbNormal;    // 状态 正常
    RadioButton rbStop;    // 状态 停用
    /**
     * Status codes sent as the job status. updateView checks the radio button that matches, and
     * any other value leaves both buttons as they were.
     */
    public static String State_Normal = "0";    // 正常
    public static String State_Stop = "1";    // 停用
    /**
     * Starts as an empty DeviceShort so its getters can be called even when the intent has no
     * "data" extra; it is replaced by the parsed payload otherwise.
     */
    DeviceShort deviceShort = new DeviceShort();
    /**
     * Stays null when the "data" extra is absent, but setupView, the save paths and delete read
     * its type or id directly, so the screen needs that extra.
     */
    UITransPayload transPayload;
    JobResponsitory responsitory = new JobResponsitory();
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    /**
     * Starts as normal and follows the state radio group; it is written into the job on save.
     */
    public String status = State_Normal;

    //　--- 一周的循环执行
    RecyclerView rvWeek;
    WeekAdapter adapter;
    /**
     * Seven Week entries in Monday to Sunday order, shared with WeekAdapter. Each entry's selected
     * flag is toggled by taps and set from a loaded cron string.
     */
    List<Week> weekList = new ArrayList<>();

    // ---- 执行动作
    public final String selectActionTip = "请选择类型";
    /**
     * A JobAction whose name still equals selectActionTip, or whose valueName still equals this
     * tip, counts as unfilled and blocks saving.
     */
    public final String selectValueTip = "请输入参数";
    ImageView ivAddCmd;
    JobRunAdapter jobRunAdapter;

    /**
     * Filled only by getRunStatus. The pickers look entries up by name, and updateJobActionView
     * looks them up by id.
     */
    List<ThingsModel> thingsModelList = new ArrayList<>();

    TextView tvSelectAction;
    /**
     * Holds the model last resolved by proSelectValue or updateJobActionView; the enum sheet
     * listener reads it when an option is pressed.
     */
    ThingsModel selectThindModel;
    TextView tvSelectValue;
    String selectCurValue;

    /**
     * Inserted into the cron string as they are. The time picker writes zero-padded values, and a
     * loaded job writes its raw cron fields. mSecond is only set here, so the seconds field is
     * always "0".
     */
    String mHour = "0";
    String mMin = "0";
    String mSecond = "0";

    /**
     * Type codes compared with ThingsModel.getType and JobAction.getType; 1 is a property and 2 is
     * an action.
     */
    public static Long ThingsModel_Type_Action = 2L;
    public static Long ThingsModel_Type_Property = 1L;
    Long thingsModelType = ThingsModel_Type_Action;

    RadioGroup gpCmdType;
    RadioButton rbActionType;
    RadioButton rbPropertyType;
    /**
     * One JobAction per row. The same list instance is handed to JobRunAdapter, so edits appear
     * after a notify call, and the whole list is serialized to JSON as the job's actions.
     */
    List<JobAction> jobActionList = new ArrayList<>();

    RecyclerView rvJobRun;
    ImageView ivSelectAction;
    ImageView ivSelectValue;

    /**
     * Only starts the running-status request; everything else is loaded from its callback.
     */
    public void setupData() {
        getRunStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutTaskAddBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        // initDataBeforeView must run before setupView, because setupView reads transPayload's
        // type to choose the title and buttons. buildWeeks must also run first, so the WeekAdapter
        // receives a filled list.
        initDataBeforeView();
        buildWeeks();
        setupView();
        initStatusBar();
        setContentView(root);
        setupEvent();
        setupData();
    }

    /**
     * Requests the device's running status and rebuilds thingsModelList from its models. The
     * pickers and the restore of saved actions depend on that list.
     */
    public void getRunStatus() {
        ReqDeviceDetail reqDeviceDetail = new ReqDeviceDetail();
        reqDeviceDetail.setDeviceId(deviceShort.getDeviceId());
        deviceResponsitory.getDeviceRunningStatusUrl(
                reqDeviceDetail,
                new DataCallback<ResBase<ResRunStatus>>() {
                    @Override
                    public void fun(ResBase<ResRunStatus> resData) {
                        // The detail request is sent before the response code is checked, so in
                        // update mode the job still loads when the status call reports an error.
                        if (transPayload != null) {
                            if (transPayload.getType().equals("update")) {
                                detail(transPayload.getId()); // 获取 Job Detail
                            }
                        }
                        if (resData.getCode() != 200) {
                            PotToast.show(mContext, resData.getMsg());
                            return;
                        }

                        // The list is cleared first so that a repeated call does not duplicate
                        // entries.
                        thingsModelList.clear();
                        for (int i = 0; i < resData.getData().getThingsModels().size(); i++) {
                            ThingsModel item = (ThingsModel) resData.getData().getThingsModels().get(i);
                            // Read-only models are dropped unless their id equals this literal,
                            // history models are always dropped, and only type 1 or 2 models are
                            // kept.
                            if (item.getIsReadonly() == 1L) {
                                if (!item.getId().equals("2013")) {
                                    continue;
                                }
                            }
                            if (item.getIsHistory() == 1) {
                                continue;
                            }
                            if (item.getType() == 1 || item.getType() == 2) {
                                thingsModelList.add(item);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Fills the form from a loaded job: its name, time and weekdays from the cron string, its
     * status radio, and its saved actions.
     */
    public void updateView(Job job) {
        tvTaskNameValue.setText(job.getJobName());
        updateWeekAndTimeView(job.getCronExpression());
        status = job.getStatus();
        if (status.equals(State_Normal)) {
            rbNormal.setChecked(true);
        } else if (status.equals(State_Stop)) {
            rbStop.setChecked(true);
        }

        // Appends the parsed actions. In update mode initDataBeforeView adds no placeholder row,
        // so the list holds only the saved actions.
        jobActionList.addAll(JSON.parseObject(job.getActions(), new TypeReference<List<JobAction>>() {
        }));
        jobRunAdapter.notifyDataSetChanged();
    }

    /**
     * Restores the first action into the single-action widgets and appends every parsed action to
     * the rows. It returns at once on a null or empty string.
     */
    public void updateJobActionView(String actionsJson) {
        if (actionsJson == null || actionsJson.isEmpty()) {
            return;
        }

        List<JobAction> data = JSON.parseObject(actionsJson, new TypeReference<List<JobAction>>() {
        });

        if (data != null && data.size() > 0) {
            JobAction item = data.get(0);
            Long iType = item.getType();
            // The first action's type decides which type radio is checked. Any type other than 1
            // or 2 leaves both radios as they were.
            if (iType == ThingsModel_Type_Action) // 功能
            {
                rbActionType.setChecked(true);
            } else if (iType == ThingsModel_Type_Property) { // 属性
                rbPropertyType.setChecked(true);
            }

            selectCurValue = item.getValue();
            tvSelectValue.setText(selectCurValue);
            tvSelectAction.setText(item.getName());
            // Matches by id against thingsModelList, so selectThindModel is only found if the
            // status response has already arrived.
            for (int i = 0; i < thingsModelList.size(); i++) {
                if (thingsModelList.get(i).getId().equals(item.getId())) {
                    selectThindModel = thingsModelList.get(i);
                    break;
                }
            }
        }

        jobActionList.addAll(data);
        jobRunAdapter.notifyDataSetChanged();
    }

    /**
     * Splits the cron on spaces. For example, "0 30 08 ? * 1,3" gives fields 0, 30, 08, ?, * and
     * 1,3, so hour is "08", minute is "30" and the label shows 08:30. Strings with three or fewer
     * fields change nothing.
     */
    public void updateWeekAndTimeView(String cronExpression) {
        String[] splitList = cronExpression.split(" ");
        if (splitList.length <= 3) {
            return;
        }
        mHour = splitList[2];
        mMin = splitList[1];
        tvSelectTime.setText(mHour + ":" + mMin);
        // The last field is the weekday list. It is compared with each Week's value, so "1,3"
        // selects Monday and Wednesday and clears the rest.
        String weekStr = splitList[splitList.length - 1];
        String[] weekArray = weekStr.split(",");
        for (int i = 0; i < weekList.size(); i++) {
            weekList.get(i).setIfSelect(false);

            for (int j = 0; j < weekArray.length; j++) {
                if (weekList.get(i).getValue().equals(weekArray[j])) {
                    weekList.get(i).setIfSelect(true);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Parses the intent payload into transPayload and deviceShort, and adds an empty action row
     * when creating.
     */
    public void initDataBeforeView() {
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            transPayload = JSON.parseObject(data, UITransPayload.class);
            deviceShort = JSON.parseObject(transPayload.getPayload(), DeviceShort.class);
            if (transPayload.getType().equals("create")) {
                // Adds one blank action before the adapter exists; proAddCmd skips its notify and
                // toast in that case. The adapter built in setupView wraps the same list, so the
                // row still appears.
                proAddCmd();
            }
        }

    }

    /**
     * Loads a job by id and passes it to updateView when the code is 200; otherwise it shows the
     * server message.
     */
    public void detail(Long id) {
        responsitory.detail(id,
                new DataCallback<ResBase<Job>>() {
                    @Override
                    public void fun(ResBase<Job> resData) {
                        if (resData.getCode() != 200) {
                            PotToast.show(mContext, resData.getMsg());
                            return;
                        }
                        updateView(resData.getData());
                    }
                });
    }

    /**
     * Binds the views and attaches every listener. The title and the visible buttons depend on
     * whether transPayload's type is "update".
     */
    public void setupView() {

        viewToolBar = binding.viewToolBar;
        viewToolBar.setIvLeft(R.mipmap.icon_back, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                goBack();
            }
        });
        // The right toolbar icon is a save shortcut that routes to whichever save button the
        // current mode shows.
        viewToolBar.setIvRight(R.mipmap.icon_device_info, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                tvConfirmClickedPro();
            }
        });
        ivSelectTime = binding.ivSelectTime;
        ivSelectTime.setOnClickListener(this);
        tvSelectTime = binding.tvSelectTime;
        tvSelectTime.setOnClickListener(this);
        tvSelectTime.setText(SelectTimeTip);

        tvTaskNameValue = binding.tvTaskNameValue;

        tvDelete = binding.tvDelete;
        // ClickUtils debouncing ignores repeat taps within 1000 ms, so a quick double tap does not
        // send two requests.
        ClickUtils.applyGlobalDebouncing(tvDelete, 1000, this);
        tvUpdateSave = binding.tvUpdateSave;
        ClickUtils.applyGlobalDebouncing(tvUpdateSave, 1000, this);
        tvSave = binding.tvSave;
        ClickUtils.applyGlobalDebouncing(tvSave, 1000, this);
        // Update mode shows delete and update-save; create mode shows only save. The hidden
        // buttons keep their space because they are INVISIBLE rather than GONE.
        if (transPayload.getType().equals("update")) {
            viewToolBar.setTextTitle("更新定时任务场景");
            tvDelete.setVisibility(View.VISIBLE);
            tvUpdateSave.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.INVISIBLE);
        } else {
            viewToolBar.setTextTitle("创建定时任务场景");
            tvDelete.setVisibility(View.INVISIBLE);
            tvUpdateSave.setVisibility(View.INVISIBLE);
            tvSave.setVisibility(View.VISIBLE);
        }

        gpTaskState = binding.gpTaskState;
        gpTaskState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Status is taken from the checked button's text: "正常" maps to State_Normal, and
                // any other text maps to State_Stop.
                int selectId = radioGroup.getCheckedRadioButtonId();
                RadioButton rb = findViewById(selectId);
                String text = rb.getText().toString();
                Log.e(TAG, text);
                if (text.equals("正常")) { // 正常
                    status = State_Normal;
                } else {
                    status = State_Stop;
                }
            }
        });
        adapter = new WeekAdapter(mContext, weekList);
        rvWeek = binding.rvWeek;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // A tap flips that weekday's selected flag and redraws only that item.
                weekList.get(position).setIfSelect(!weekList.get(position).getIfSelect());
                Log.e(TAG, "" + weekList.get(position).getIfSelect());
                adapter.notifyItemChanged(position);
            }
        });
        rvWeek.setAdapter(adapter);

        ivSelectAction = binding.ivSelectAction;
        ivSelectAction.setOnClickListener(this);
        tvSelectAction = binding.tvSelectAction;
        tvSelectAction.setOnClickListener(this);

        gpCmdType = binding.gpCmdType;
        // Switching between function and property sets thingsModelType and resets the
        // single-action labels to their placeholder tips.
        gpCmdType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectId = group.getCheckedRadioButtonId();
                RadioButton rb = findViewById(selectId);
                String text = rb.getText().toString();
                Log.e(TAG, text);
                if (text.equals("功能")) {
                    thingsModelType = ThingsModel_Type_Action;
                } else {
                    thingsModelType = ThingsModel_Type_Property;
                }
                tvSelectAction.setText(selectActionTip);
                updateSelectValueView(selectValueTip);
            }
        });

        // ------ 执行动作
        tvSelectValue = binding.tvSelectValue;
        tvSelectValue.setOnClickListener(this);
        ivSelectValue = binding.ivSelectValue;
        ivSelectValue.setOnClickListener(this);
        rbActionType = binding.rbActionType;
        rbPropertyType = binding.rbPropertyType;

        rbNormal = binding.rbNormal;
        rbStop = binding.rbStop;

        rvJobRun = binding.rvJobRun;
        jobRunAdapter = new JobRunAdapter(mContext, jobActionList);

        jobRunAdapter.setItemDeleteClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                // Refuses to delete when only one row is left, so a job always keeps at least one
                // action.
                if (jobActionList.size() == 1) {
                    PotToast.show(mContext, "至少一个执行动作, 不能进行删除");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("确认 删除吗？？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the row at the position captured when delete was tapped, then
                        // animates that single removal.
                        jobActionList.remove(position);
                        jobRunAdapter.notifyItemRemoved(position);
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        // The adapter passes the new type as a numeric string. Name and valueName are reset to the
        // placeholder tips, so save forces both to be picked again for the new type.
        jobRunAdapter.setItemGpCmdClickWListener(new ItemClickWithPayloadListener() {
            @Override
            public void onClick(int position, String data) {
                JobAction jobAction = jobActionList.get(position);
                jobAction.setType(Long.valueOf(data));
                jobAction.setName(selectActionTip);
                jobAction.setValueName(selectValueTip);
                jobRunAdapter.notifyDataSetChanged();
            }
        });

        // The action and value pickers receive the row's JobAction object itself and write their
        // choices straight into it.
        jobRunAdapter.setItemSelectActionClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                proSelectAction(jobActionList.get(position));
            }
        });
        jobRunAdapter.setItemSelectValueClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                proSelectValue(jobActionList.get(position));
            }
        });

        rvJobRun.setAdapter(jobRunAdapter);
        rvJobRun.addItemDecoration(new VerticalLinearDecoration(8));
        ivAddCmd = binding.ivAddCmd;
        ClickUtils.applyGlobalDebouncing(ivAddCmd, 1000, this);
    }

    @Override
    public void onClick(android.view.View v) {
        // Both the time icon and its label open the time picker. Delete, save and add go through
        // the debounced wrappers attached in setupView.
        switch (v.getId()) {
            case R.id.tvConfirm:
                tvConfirmClickedPro();
                break;
            case R.id.tvDefault:
                tvDefaultClickedPro();
                break;
            case R.id.tvCancel:
                tvCancelClickedPro();
                break;
            case R.id.ivSelectTime:
            case R.id.tvSelectTime:
                proSelectTimer();
                break;
            case R.id.ivAddCmd:
                proAddCmd();
                break;
            case R.id.tvSave:
                proTvSave();
                break;
            case R.id.tvUpdateSave:  // 更新-保存
                proUpdateSave();
                break;
            case R.id.tvDelete:
                proDelete();
        }
    }

    /**
     * Appends a blank action row of type action with both placeholder tips.
     */
    public void proAddCmd() {
        JobAction jobAction = new JobAction();
        jobAction.setType(ThingsModel_Type_Action);    // 动作
        jobAction.setValueName(selectValueTip);
        jobAction.setName(selectActionTip);
        jobActionList.add(jobAction);
        // jobRunAdapter is still null when this runs from initDataBeforeView, so the notify and
        // the toast are skipped then.
        if (jobRunAdapter != null) {
            jobRunAdapter.notifyDataSetChanged();
            PotToast.show(mContext, "添加执行动作");
        }
    }

    /**
     * Opens the value editor that fits the datatype of the model whose name matches the row. It
     * returns silently when no model matches, for example while the name is still the placeholder.
     */
    public void proSelectValue(JobAction jobAction) {
        String name = jobAction.getName();
        int position = -1;
        // Takes the first model with an equal name, so models sharing a name always resolve to the
        // earliest one.
        for (int i = 0; i < thingsModelList.size(); i++) {
            if (name.equals(thingsModelList.get(i).getName())) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            return;
        }
        selectThindModel = thingsModelList.get(position);
        // Read-only models get no editor, and the row's value stays as it was.
        if (selectThindModel.getIsReadonly() == 1) {
            return;
        }

        String type = selectThindModel.getDatatype().getType();
        // decimal and integer use the parameter dialog, enum and bool use an action sheet, and any
        // other type only shows its type name in a toast.
        if ("decimal".equals(type) || "integer".equals(type)) {
            ParameterSetDialogFragment fragment = new ParameterSetDialogFragment();
            fragment.setDialogListener(new DialogListener() {
                @Override
                public void onResult(int option, String value) {
                    // An option of -1 returns without dismissing the dialog or changing the
                    // action. Any other option stores the entered text as both the value and the
                    // label.
                    if (option == -1) {
                        return;
                    }
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    jobAction.setValue(value);
                    jobAction.setValueName(value);
                    jobRunAdapter.notifyDataSetChanged();
                }
            });
            fragment.setThingsModel(selectThindModel);
            fragment.showNow(getSupportFragmentManager(), TAG);
        } else if ("enum".equals(type)) {
            // Sheet titles follow the order of the enum list, so a pressed index maps back to a
            // text.
            String[] titleList = new String[selectThindModel.getDatatype().getEnumList().size()];
            for (int i = 0; i < selectThindModel.getDatatype().getEnumList().size(); i++) {
                titleList[i] = ((FluffyEnumList) selectThindModel.getDatatype().getEnumList().get(i)).getText();
            }

            ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(titleList)
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // Maps the text back to the value of the first enum entry with equal
                            // text. If none matches, the value is stored as an empty string.
                            String itemText = titleList[index];
                            String itemValue = "";
                            for (int i = 0; i < selectThindModel.getDatatype().getEnumList().size(); i++) {
                                if (itemText.equals(((FluffyEnumList) selectThindModel.getDatatype().getEnumList().get(i)).getText())) {
                                    itemValue = ((FluffyEnumList) selectThindModel.getDatatype().getEnumList().get(i)).getValue();
                                    break;
                                }
                            }
                            jobAction.setValue(itemValue);
                            jobAction.setValueName(itemText);
                            jobRunAdapter.notifyDataSetChanged();
                        }
                    }).show();
        } else if ("bool".equals(type)) {
            String[] titleList = new String[]{
                    selectThindModel.getDatatype().getFalseText(),
                    selectThindModel.getDatatype().getTrueText()
            };
            ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(titleList)
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // The label is the display text (false text at index 0, true text at
                            // index 1); the value is the index, "0" or "1", as ParameterSetFragment sends.
                            jobAction.setValue(String.valueOf(index));
                            jobAction.setValueName(titleList[index]);
                            jobRunAdapter.notifyDataSetChanged();
                        }
                    }).show();
        } else {
            PotToast.show(mContext, type);
        }
    }

    /**
     * Sets the value label; the current value is cleared only when the tip is empty, so passing
     * selectValueTip keeps it.
     */
    public void updateSelectValueView(String tip) {
        tvSelectValue.setText(tip);
        if (tip.isEmpty()) {
            selectCurValue = null;
        }
    }

    /**
     * Offers the names of the models whose type equals the row's type; for example, a row of type
     * 2 lists only action models.
     */
    public void proSelectAction(JobAction jobAction) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < thingsModelList.size(); i++) {
            if (thingsModelList.get(i).getType() == jobAction.getType().longValue()) {
                data.add(thingsModelList.get(i).getName());
            }
        }

        OptionPicker picker = new OptionPicker(this);
        picker.setData(data);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                Log.e(TAG, JSON.toJSONString(item) + " position = " + position);
                ThingsModel tMode = null;
                for (int i = 0; i < thingsModelList.size(); i++) {
                    // Resolves the picked name to the first model with that name, and does nothing
                    // if none is found.
                    if (thingsModelList.get(i).getName().equals(item.toString())) {
                        tMode = thingsModelList.get(i);
                        break;
                    }
                }
                if (tMode == null) {
                    return;
                }
                // The parent id and name repeat the model's own id and name, and the device fields
                // come from the payload. The row's existing value is not reset here.
                jobAction.setId(tMode.getId());
                jobAction.setName(tMode.getName());
                jobAction.setType(tMode.getType());
                jobAction.setDeviceName(deviceShort.getDeviceName());
                jobAction.setDeviceId(deviceShort.getDeviceId());
                jobAction.setParentId(tMode.getId());
                jobAction.setParentName(tMode.getName());


                jobRunAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    /**
     * Validates the form and creates the job: name, then time, then weekdays, then every action
     * row. The first failing check shows a toast and stops.
     */
    public void proTvSave() {
        if (tvTaskNameValue.getText().toString().isEmpty()) {
            PotToast.show(mContext, "定时名称空");
            return;
        }
        if (tvSelectTime.getText().toString().equals(SelectTimeTip)) {
            PotToast.show(mContext, "请选择执行时间");
            return;
        }
        String weekStr = "";
        // Day numbers are position + 1, which matches the Week values only because buildWeeks adds
        // Monday first. Selecting Monday and Wednesday gives "1,3".
        for (int i = 0; i < weekList.size(); i++) {
            if (weekList.get(i).getIfSelect()) {
                if (weekStr.isEmpty()) {
                    weekStr = String.valueOf(i + 1);
                } else {
                    weekStr = weekStr + "," + (i + 1);
                }
            }
        }
        if (weekStr.isEmpty()) {
            PotToast.show(mContext, "请选择执行星期");
            return;
        }

        // With the picker set to 08:30 and days "1,3", this yields "0 30 08 ? * 1,3".
        String cronExpression = mSecond + " " + mMin + " " + mHour +
                " ? * " + weekStr;

        Job job = new Job();
        job.setJobName(tvTaskNameValue.getText().toString());
        job.setCronExpression(cronExpression);
        job.setStatus(status);

        job.setDeviceId(deviceShort.getDeviceId());
        job.setSerialNumber(deviceShort.getSerialNumber());

        // Any row that still has a placeholder name or value stops the save before the request is
        // sent.
        for (int i = 0; i < jobActionList.size(); i++) {
            if (jobActionList.get(i).getName().equals(selectActionTip)) {
                PotToast.show(mContext, "请选择执行动作");
                return;
            }
            if (jobActionList.get(i).getValueName().equals(selectValueTip)) {
                PotToast.show(mContext, "请选择定时参数");
                return;
            }
        }
        job.setProductId(deviceShort.getProductId());
        job.setProductName(deviceShort.getProductName());
        job.setActions(JSON.toJSONString(jobActionList));

        // A code of 200 closes the screen; any other code shows the server message and keeps the
        // form.
        responsitory.add(
                job,
                new DataCallback<ResDataBase>() {
                    @Override
                    public void fun(ResDataBase resData) {
                        if (resData.getCode() != 200) {
                            PotToast.show(mContext, resData.getMsg());
                            return;
                        }
                        finish();
                    }
                });
    }

    /**
     * Same checks and cron building as proTvSave, but it carries the job id from the payload and
     * calls update instead of add.
     */
    public void proUpdateSave() {
        if (tvTaskNameValue.getText().toString().isEmpty()) {
            PotToast.show(mContext, "定时名称空");
            return;
        }
        if (tvSelectTime.getText().toString().equals(SelectTimeTip)) {
            PotToast.show(mContext, "请选择执行时间");
            return;
        }
        String weekStr = "";
        for (int i = 0; i < weekList.size(); i++) {
            if (weekList.get(i).getIfSelect()) {
                if (weekStr.isEmpty()) {
                    weekStr = String.valueOf(i + 1);
                } else {
                    weekStr = weekStr + "," + (i + 1);
                }
            }
        }
        if (weekStr.isEmpty()) {
            PotToast.show(mContext, "请选择执行星期");
            return;
        }
        String cronExpression = mSecond + " " + mMin + " " + mHour +
                " ? * " + weekStr;
        Log.e(TAG, "cronExpression = " + cronExpression);
        Job job = new Job();
        job.setJobId(transPayload.getId());
        job.setJobName(tvTaskNameValue.getText().toString());
        job.setCronExpression(cronExpression);
        job.setStatus(status);

        job.setDeviceId(deviceShort.getDeviceId());
        job.setSerialNumber(deviceShort.getSerialNumber());

        for (int i = 0; i < jobActionList.size(); i++) {
            if (jobActionList.get(i).getName().equals(selectActionTip)) {
                PotToast.show(mContext, "请选择执行动作");
                return;
            }
            if (jobActionList.get(i).getValueName().equals(selectValueTip)) {
                PotToast.show(mContext, "请选择定时参数");
                return;
            }
        }
        job.setProductId(deviceShort.getProductId());
        job.setProductName(deviceShort.getProductName());
        job.setActions(JSON.toJSONString(jobActionList));

        responsitory.update(
                job,
                new DataCallback<ResDataBase>() {
                    @Override
                    public void fun(ResDataBase resData) {
                        if (resData.getCode() != 200) {
                            PotToast.show(mContext, resData.getMsg());
                            return;
                        }
                        finish();
                    }
                });
    }

    /**
     * Asks for confirmation, and only the confirm button starts the delete request.
     */
    public void proDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认  删除定时场景？？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteConfirm();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The toast is shown before the request is sent. Success is judged against
     * ResDataBase.success, and on success the screen closes.
     */
    public void deleteConfirm() {
        Toast.makeText(
                mContext,
                "删除定时场景", Toast.LENGTH_SHORT
        ).show();

        responsitory.delete(transPayload.getId(), new DataCallback<ResDataBase>() {
            @Override
            public void fun(ResDataBase resBase) {
                if (resBase.getCode() != ResDataBase.success) {
                    Toast.makeText(mContext, resBase.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Only the hour and minute are kept; the picked second is ignored, so the cron seconds stay at
     * mSecond.
     */
    public void proSelectTimer() {
        TimePicker picker = new TimePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String hourStr = padding2Len(hour);
                String minuteStr = padding2Len(minute);
                String time = hourStr + ":" + minuteStr;
                mHour = hourStr;
                mMin = minuteStr;
                tvSelectTime.setText(time);

            }
        });
        picker.show();
    }

    /**
     * Left-pads to two digits: 7 becomes "07", while 10 stays "10".
     */
    public String padding2Len(int x) {
        return (x > 9 ? "" : "0") + x;
    }


    public void tvDefaultClickedPro() {
    }


    /**
     * Triggers the click listener of the save button that matches the mode, so the shortcut runs
     * the same checks.
     */
    public void tvConfirmClickedPro() {
        if (transPayload.getType().equals("update")) {
            tvUpdateSave.callOnClick();
        } else {
            tvSave.callOnClick();
        }
    }


    public void tvCancelClickedPro() {
    }

    /**
     * Values "1" to "7" equal each entry's position + 1, and the save methods rely on that to
     * build the cron day list.
     */
    public void buildWeeks() {
        weekList.add(new Week("星期一", "1"));
        weekList.add(new Week("星期二", "2"));
        weekList.add(new Week("星期三", "3"));
        weekList.add(new Week("星期四", "4"));
        weekList.add(new Week("星期五", "5"));
        weekList.add(new Week("星期六", "6"));
        weekList.add(new Week("星期日", "7"));
    }

    public void setupEvent() {
    }
}
