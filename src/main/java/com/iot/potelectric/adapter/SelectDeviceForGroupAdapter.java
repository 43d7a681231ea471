/*
 * Binds short device records to selectable rows showing serial number and name, with the checkbox
 * mirroring each item's selection flag. It sets no click handlers itself.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.DeviceShort;

import java.util.List;

public class SelectDeviceForGroupAdapter extends BaseQuickAdapter<DeviceShort, BaseViewHolder> {
    private Context mContext;
    DeviceItemClickListener deviceItemClickListener;

    public SelectDeviceForGroupAdapter(Context c, List<DeviceShort> items) {
        super(R.layout.item_select_device_for_group, items);
        mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceShort item) {
        helper.setText(R.id.tvDeviceNum, item.getSerialNumber());
        helper.setText(R.id.tvDeviceName,item.getDeviceName());

        CheckBox cbSelect = helper.getView(R.id.cbSelect);
        // Both branches set the state explicitly, so a recycled row never keeps the previous
        // item's check.
        if (item.getIfSelect()) {
            cbSelect.setChecked(true);
        } else {
            cbSelect.setChecked(false);
        }

    }

    public void setCustomEmptyLayout(Context context) {
        // Inflated without a parent and shown by BaseQuickAdapter while the device list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        setEmptyView(emptyView);
    }

}
