/*
 * Binds the editable action rows of a job: each row shows whether the action is the function or
 * the property type, the chosen action and its value, and delete and selection controls. Taps are
 * passed with the row's current adapter position to listeners the owner registers, and the radio
 * group also sends the new type as a string payload. convert stores the row's views in fields, so
 * those fields point at the row bound most recently. The last chosen type is likewise one field
 * shared by all rows.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.JobAction;
import com.iot.potelectric.reponsitory.model.ThingsModel;
import com.iot.potelectric.ui.devicedetail.TaskAddActivity;

import java.util.List;

public class JobRunAdapter extends BaseQuickAdapter<JobAction, BaseViewHolder> {
    private Context mContext;
    ItemClickListener itemDeleteClickListener;
    ItemClickWithPayloadListener itemGpCmdClickWListener;
    ItemClickListener itemSelectActionClickListener;
    ItemClickListener itemSelectValueClickListener;
    /**
     * Reassigned on every bind, so these fields refer to the views of whichever row was bound
     * last, not to a particular item.
     */
    RadioButton rbActionType;
    RadioButton rbPropertyType;
    TextView tvSelectValue;
    TextView tvSelectAction;
    ImageView ivSelectAction;
    TextView tvDelete;
    RadioGroup gpCmdType;
    ImageView ivSelectValue;
    public final String selectActionTip = "请选择类型";
    public final String selectValueTip = "请输入参数";
    /**
     * Shared by all rows and starts as the action type. Each radio change overwrites it before
     * reporting it.
     */
    Long thingsModelType = TaskAddActivity.ThingsModel_Type_Action;
    String selectCurValue;
    ThingsModel selectThindModel;

    public JobRunAdapter(Context c, List<JobAction> items) {
        super(R.layout.item_job_run, items);
        mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobAction job) {
        rbActionType = helper.getView(R.id.rbActionType);
        rbPropertyType = helper.getView(R.id.rbPropertyType);
        tvSelectValue = helper.getView(R.id.tvSelectValue);
        tvSelectAction = helper.getView(R.id.tvSelectAction);
        ivSelectAction = helper.getView(R.id.ivSelectAction);
        tvDelete = helper.getView(R.id.tvDelete);
        gpCmdType = helper.getView(R.id.gpCmdType);
        ivSelectValue = helper.getView(R.id.ivSelectValue);

        Long curJobType = job.getType();
        // Only the matching radio button is checked. A type that is neither leaves the group as
        // the recycled row last had it.
        if (curJobType == TaskAddActivity.ThingsModel_Type_Action) {
            rbActionType.setChecked(true);
        } else if (curJobType == TaskAddActivity.ThingsModel_Type_Property) {
            rbPropertyType.setChecked(true);
        }
        tvSelectValue.setText(job.getValueName());
        tvSelectAction.setText(job.getName());
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDeleteClickListener != null) {
                    itemDeleteClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });
        gpCmdType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is looked up in this row by id and classified by its visible
                // text: the label compared here means the action type, and any other label means
                // the property type. The listener then gets the position and the type, converted
                // with String.valueOf.
                int rgChangeId = group.getCheckedRadioButtonId();
                RadioButton rb = helper.getView(rgChangeId);
                String cmdType = rb.getText().toString();
                if (cmdType.equals("功能")) {
                    thingsModelType = TaskAddActivity.ThingsModel_Type_Action;
                } else {
                    thingsModelType = TaskAddActivity.ThingsModel_Type_Property;
                }

                if (itemGpCmdClickWListener != null) {
                    itemGpCmdClickWListener.onClick(helper.getAdapterPosition(), String.valueOf(thingsModelType));
                }
            }
        });
        // The icon and the text both open action selection, so either tap sends the same position
        // to the same listener.
        ivSelectAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectActionClickListener != null) {
                    itemSelectActionClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });
        tvSelectAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectActionClickListener != null) {
                    itemSelectActionClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });

        // As with the action controls, the value text and its icon share one listener.
        tvSelectValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectValueClickListener != null) {
                    itemSelectValueClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });
        ivSelectValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectValueClickListener != null) {
                    itemSelectValueClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Writes into tvSelectValue, which belongs to the row bound last. An empty value also clears
     * selectCurValue. This must run after at least one bind, since before that tvSelectValue is
     * still null.
     */
    public void updateSelectValueView(String value) {
        tvSelectValue.setText(value);
        if (value.isEmpty()) {
            selectCurValue = null;
        }
    }

    public void setItemDeleteClickListener(ItemClickListener itemDeleteClickListener) {
        this.itemDeleteClickListener = itemDeleteClickListener;
    }

    public ItemClickWithPayloadListener getItemGpCmdClickWListener() {
        return itemGpCmdClickWListener;
    }

    public void setItemGpCmdClickWListener(ItemClickWithPayloadListener itemGpCmdClickWListener) {
        this.itemGpCmdClickWListener = itemGpCmdClickWListener;
    }

    public void setItemSelectActionClickListener(ItemClickListener itemSelectActionClickListener) {
        this.itemSelectActionClickListener = itemSelectActionClickListener;
    }

    public void setItemSelectValueClickListener(ItemClickListener itemSelectValueClickListener) {
        this.itemSelectValueClickListener = itemSelectValueClickListener;
    }
}
