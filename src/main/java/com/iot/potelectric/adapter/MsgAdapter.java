/*
 * Binds alarm records to message rows showing the alarm text, creation time, device name and
 * serial number, and colours the device name by whether the alarm is handled.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.res.RealAlarm;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<RealAlarm, BaseViewHolder> {
    private Context mContext;

    public MsgAdapter(Context c, List<RealAlarm> items) {
        super(R.layout.msg_list_item, items);
        mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, RealAlarm item) {
        // If any field throws, the error is printed and the remaining
        // views of the row stay unset.
        try {
            helper.setText(R.id.textView3, item.getAlarmtext());
            helper.setText(R.id.textView9, item.getCreatetime());
            helper.setText(R.id.textView, item.getDevname());
            TextView tv = helper.getView(R.id.textView);

            String devStatus = item.getIshandle();
            // Any ishandle containing "1" counts as handled, so "1" and "10" both get the handled
            // colour; null and every other value get the other colour. Context.getColor needs API
            // level 23 or later.
            if (devStatus != null && devStatus.contains("1")) {
                tv.setTextColor(mContext.getColor(R.color.msg_handle_color));
            } else {
                tv.setTextColor(mContext.getColor(R.color.warn_handle_color));
            }

            helper.setText(R.id.textView2, item.getSn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
