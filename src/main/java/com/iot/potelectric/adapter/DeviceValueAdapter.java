/*
 * Shows DeviceValue name and value pairs in device_value_item rows, with the name in textView and
 * the value in textView2.
 */
package com.iot.potelectric.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.res.DeviceValue;

import java.util.List;

public class DeviceValueAdapter extends BaseQuickAdapter<DeviceValue, BaseViewHolder> {

    /**
     * The context argument is accepted but not kept.
     */
    public DeviceValueAdapter(Context context, List<DeviceValue> list) {
        super(R.layout.device_value_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceValue item) {
        helper.setText(R.id.textView, item.getName());
        helper.setText(R.id.textView2, item.getVal());
    }
}
