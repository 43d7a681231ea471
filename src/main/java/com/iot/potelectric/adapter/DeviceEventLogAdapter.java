/*
 * Binds EventLog records to item_device_event_log rows with title, creation time, serial number
 * and logged value; a null model name is shown as 预留.
 */
package com.iot.potelectric.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.res.EventLog;

import java.util.List;

public class DeviceEventLogAdapter extends BaseQuickAdapter<EventLog, BaseViewHolder> {
    private Context mContext;

    public DeviceEventLogAdapter(Context context, List<EventLog> devices) {
        super(R.layout.item_device_event_log, devices);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EventLog item) {
        String modelName = item.getModelName();
        helper.setText(R.id.tvTitle, modelName == null ? "预留" : modelName);
        helper.setText(R.id.tvCreateTimeTip, item.getCreateTime());
        // String concatenation turns a null serial number or value into the text "null" after the
        // label.
        helper.setText(R.id.tvDeviceNumUnit, "设备编码：" + item.getSerialNumber());
        helper.setText(R.id.tvSet, "值：" + item.getLogValue());
    }

}
