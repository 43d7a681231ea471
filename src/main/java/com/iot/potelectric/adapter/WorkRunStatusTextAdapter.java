/*
 * Binds each ThingsModel row of item_device_run_status_text to two texts: the state name, and
 * either a fixed masked label or the value followed by its data type's unit.
 */
package com.iot.potelectric.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.ThingsModel;

import java.util.List;

public class WorkRunStatusTextAdapter extends BaseQuickAdapter<ThingsModel, BaseViewHolder> {

    private Context mContext;

    public Long productId;

    public WorkRunStatusTextAdapter(Context context, List<ThingsModel> data, Long productId) {
        super(R.layout.item_device_run_status_text, data);
        this.productId = productId;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThingsModel item) {
        helper.setText(R.id.ivWorkState, item.getName());
        // "-99.9" marks a masked sensor value
        if (item.getValue().contains("-99.9")){
            helper.setText(R.id.tvWorkState, "屏蔽");
        }else {
            // Example: value "25" with unit "℃" shows "25℃". getDatatype must be non-null.
            helper.setText(R.id.tvWorkState, item.getValue() + item.getDatatype().getUnit());
        }

    }
}
