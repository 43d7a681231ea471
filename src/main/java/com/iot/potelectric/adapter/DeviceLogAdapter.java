/*
 * Binds ResDeviceLog entries to item_device_log rows showing model name, time, operator, serial
 * number and function value.
 */
package com.iot.potelectric.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.res.ResDeviceLog;

import java.util.List;

public class DeviceLogAdapter extends BaseQuickAdapter<ResDeviceLog, BaseViewHolder> {
    private Context mContext;


    public DeviceLogAdapter(Context context, List<ResDeviceLog> devices) {
        super(R.layout.item_device_log, devices);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResDeviceLog item) {
        helper.setText(R.id.tvTitle, item.getModelName());
        helper.setText(R.id.tvCreateTimeTip, item.getCreateTime());
        // Concatenation shows a null operator, serial number or value as the text "null" after its
        // label.
        helper.setText(R.id.tvAccount, "操作人:" + item.getCreateBy());
        helper.setText(R.id.tvDeviceNumUnit, "设备编码：" + item.getSerialNumber());
        helper.setText(R.id.tvSet, "值：" + item.getFunValue());
    }
}
