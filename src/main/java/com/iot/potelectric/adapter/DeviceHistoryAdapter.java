/*
 * Shows ChatTableDataItem entries as table rows; each bind copies only the time, value and name
 * into their TextViews.
 */
package com.iot.potelectric.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.model.ChatTableDataItem;

import java.util.List;

public class DeviceHistoryAdapter extends BaseQuickAdapter<ChatTableDataItem, BaseViewHolder> {
    private Context mContext;

    /**
     * The list passed here becomes the adapter's data, which BaseQuickAdapter holds for binding.
     */
    public DeviceHistoryAdapter(Context context, List<ChatTableDataItem> chatTableDataItemList) {
        super(R.layout.item_devcie_table, chatTableDataItemList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTableDataItem item) {
        helper.setText(R.id.tvTimeValue, item.getTime());
        helper.setText(R.id.tvResultValue, item.getValue());
        helper.setText(R.id.tvResultLable, item.getName());
    }
}
