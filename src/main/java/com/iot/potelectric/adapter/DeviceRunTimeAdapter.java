/*
 * Lists Event items in item_devcie_run_table rows, showing only each event's name in tvLable; the
 * stored context is not read during binding.
 */
package com.iot.potelectric.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.Event;

import java.util.List;

public class DeviceRunTimeAdapter extends BaseQuickAdapter<Event, BaseViewHolder> {
    private Context mContext;


    public DeviceRunTimeAdapter(Context context, List<Event> events) {
        super(R.layout.item_devcie_run_table, events);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Event item) {
        helper.setText(R.id.tvLable, item.getName());
    }
}
