/*
 * Lists device groups with name, a date formatted by DateUtil.getDateString, and the device count.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.DeviceGroup;
import com.iot.potelectric.util.DateUtil;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<DeviceGroup, BaseViewHolder> {
    private Context mContext;

    public GroupAdapter(Context context, List<DeviceGroup> models) {
        super(R.layout.item_group, models);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceGroup item) {
        helper.setText(R.id.tvGroupName, item.getGroupName());
        // The update time is preferred, and the creation time is used only when the update time is
        // null.
        String dateString = item.getUpdateTime() != null ? item.getUpdateTime() : item.getCreateTime();
        helper.setText(R.id.tvCreateTime, DateUtil.getDateString(dateString));
        // A null devNum leaves tvDeviceNum untouched, so it keeps the layout's text or a recycled
        // row's count.
        if (item.getDevNum() != null) {
            helper.setText(R.id.tvDeviceNum, String.valueOf(item.getDevNum()));
        }

    }

    public void setCustomEmptyLayout(Context context) {
        // Inflated with no parent and set as the view shown when there are no groups.
        View emptylayout = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        setEmptyView(emptylayout);

    }

}
