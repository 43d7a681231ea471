/*
 * Binds thing-model properties to parameter rows, formatting each value by its data type and
 * showing the next arrow only for entries that are not read-only.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.FluffyEnumList;
import com.iot.potelectric.reponsitory.model.ThingsModel;

import java.util.List;

public class ParameterAdapter extends BaseQuickAdapter<ThingsModel, BaseViewHolder> {
    private Context mContext;
    public String TAG = "ParameterAdapter";
    public ParameterAdapter(Context c, List<ThingsModel> items) {
        super(R.layout.item_parameter, items);
        mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThingsModel item) {
        helper.setText(R.id.tvLable, item.getName());
        String dataType = item.getDatatype().getType();
        // An empty value is replaced by "0" in the model itself, so the change stays after the
        // bind and the branches below compare a non-empty string.
        if (item.getValue().isEmpty()) {
            item.setValue("0");
        }
        if ("decimal".equals(dataType) || "integer".equals(dataType)) {//"integer"、"decimal" 类型处理
            // For numbers and strings, the value "-99.9" is shown as a fixed label instead of
            // value and unit. Otherwise value and unit are joined by a space, so "12.5" and "V"
            // give "12.5 V".
            if (item.getValue().equals("-99.9")) {
                helper.setText(R.id.tvValue, "屏蔽");
            } else {
                helper.setText(R.id.tvValue, item.getValue() + " " + item.getDatatype().getUnit());
            }
        } else if ("string".equals(dataType)) {//"string"类型处理
            if (item.getValue().equals("-99.9")) {
                helper.setText(R.id.tvValue, "屏蔽");
            } else {
                helper.getView(R.id.ivNext).setVisibility(View.INVISIBLE);
                helper.setText(R.id.tvValue, item.getValue() + " " + item.getDatatype().getUnit());
            }
        } else if ("enum".equals(dataType)) {
            List<FluffyEnumList> enumLists = item.getDatatype().getEnumList();
            String text = "";
            // A linear search for the first enum entry whose value equals the model value. With no
            // match the text stays empty, so only a space and the unit are shown.
            for (int i = 0; i < enumLists.size(); i++) {
                FluffyEnumList eL = enumLists.get(i);
                if (eL.getValue().equals(item.getValue())) {
                    text = eL.getText();
                    break;
                }
            }
            helper.setText(R.id.tvValue, text + " " + item.getDatatype().getUnit());
        } else if ("bool".equals(dataType)) {
            String text = "";
            String value = item.getValue();
            // Only "1" picks the true text. Any other value, including the "0" set above, picks
            // the false text.
            if (value.equals("1")) {
                text = item.getDatatype().getTrueText();
            } else {
                text = item.getDatatype().getFalseText();
            }
            helper.setText(R.id.tvValue, text + " " + item.getDatatype().getUnit());
        } else {
            helper.setText(R.id.tvValue, dataType);
        }
        // This runs after the type branches and overrides them: a string row that is not
        // read-only, whose arrow was hidden above, has it shown again here.
        if (item.getIsReadonly() == 1) {
            helper.getView(R.id.ivNext).setVisibility(View.INVISIBLE);
            Log.e(TAG, item.getName());
        } else {
            helper.getView(R.id.ivNext).setVisibility(View.VISIBLE);
        }
    }
}
