/*
 * Binds a list of AlertType items to item_alert_type rows: each row shows the model name in one
 * TextView and is styled as selected or unselected from the item's flag. convert calls select or
 * unselect on every bind, so a recycled row always gets both its colour and its background reset.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.AlertType;

import java.util.List;

public class AlertTypeAdapter extends BaseQuickAdapter<AlertType, BaseViewHolder> {
    private Context mContext;

    public AlertTypeAdapter(Context context, List<AlertType> models) {
        super(R.layout.item_alert_type, models);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertType item) {
        TextView view = helper.getView(R.id.tvAlertType);
        view.setText(item.getModelName());
        if (item.getIfSelect()) {
            select(view);
        } else {
            unselect(view);
        }
    }

    /**
     * Public, so a caller can restyle a view directly. It does not change the item's flag, so the
     * next rebind follows getIfSelect again.
     */
    public void select(TextView view) {
        view.setTextColor(0xFF0087CB);
        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vector_select));
    }

    public void unselect(TextView view) {
        view.setTextColor(0xBABBBBBB);
        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vector_un_select));
    }

}
