/*
 * Binds weekday entries to checkboxes, each showing the entry's name and checked exactly when the
 * entry is selected.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.model.Week;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<Week, BaseViewHolder> {
    private Context mContext;

    public WeekAdapter(Context c, List<Week> items) {
        super(R.layout.item_week, items);
        mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, Week item) {
        CheckBox cb = helper.getView(R.id.cbWeek);
        // Both cases set the state on every bind, so a recycled checkbox takes the current day's
        // state. No listener is attached here.
        if (item.getIfSelect()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        cb.setText(item.getName());
    }
}
