/*
 * Renders ThingsModel entries as name and value rows, with an icon chosen from keywords in the
 * name. For some keywords, the raw value is rewritten to 开 or 关. The keyword checks are
 * independent ifs rather than else-if, so the last matching check decides the icon and the text.
 * DeviceAdapter builds one of these per device row.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.ThingsModel;

import java.util.List;

public class DeviceHomeStateAdapter extends BaseQuickAdapter<ThingsModel, BaseViewHolder> {
    private Context mContext;

    public DeviceHomeStateAdapter(Context context, List<ThingsModel> models) {
        super(R.layout.item_device_home_state, models);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThingsModel item) {
        helper.setText(R.id.tvWorkStateName, item.getName());
        helper.setText(R.id.tvWorkStateValue, item.getValue());
        // No default icon is set, so when no keyword matches, the ImageView is left empty.
        ImageView imageView = helper.getView(R.id.ivWorkState);
        // Clearing first matters on recycled views; without it, a row whose name matches no
        // keyword would show the previous row's icon.
        imageView.setImageDrawable(null);
        if (item.getName().contains("化霜")) {
            imageView.setImageResource(R.mipmap.icon_hua_shuang_wen);
        }
        if (item.getName().contains("电流")) {
            imageView.setImageResource(R.mipmap.icon_dian_liu);
        }
        // 制冷 and 停止档 map "1" to 开, while 旋钮 inverts it so "1" is 关; any other value, including
        // "0", gives the opposite. getValue must be non-null wherever equals is called on it.
        if (item.getName().contains("制冷")) {
            imageView.setImageResource(R.mipmap.icon_home_state_zhiling);
            if (item.getValue().equals("1")) {
                helper.setText(R.id.tvWorkStateValue, "开");
            } else {
                helper.setText(R.id.tvWorkStateValue, "关");
            }
        }
        if (item.getName().contains("旋钮")) {
            imageView.setImageResource(R.mipmap.icon_device_list_item_stop);
            if (item.getValue().equals("1")) {
                helper.setText(R.id.tvWorkStateValue, "关");
            } else {
                helper.setText(R.id.tvWorkStateValue, "开");
            }
        }
        // 开关 only sets the icon and keeps the raw value text. For a name such as 制冷开关 with value
        // "1", the text is 开 from the 制冷 check, and the icon comes from this later check.
        if (item.getName().contains("开关")) {
            imageView.setImageResource(R.mipmap.icon_device_list_item_stop);
        }
        if (item.getName().contains("停止档")) {
            imageView.setImageResource(R.mipmap.icon_device_list_item_stop);
            if (item.getValue().equals("1")) {
                helper.setText(R.id.tvWorkStateValue, "开");
            } else {
                helper.setText(R.id.tvWorkStateValue, "关");
            }
        }
    }
}
