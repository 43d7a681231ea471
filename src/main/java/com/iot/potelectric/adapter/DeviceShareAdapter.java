/*
 * Lists the users a device is shared with: phone number, share date cut to its date part, and a
 * role name. The role name is looked up by role id in the list given through setRoleModelList.
 * That list must be set before rows bind, or the role stays blank.
 */
package com.iot.potelectric.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.DeviceShare;
import com.iot.potelectric.reponsitory.model.RoleModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DeviceShareAdapter extends BaseQuickAdapter<DeviceShare, BaseViewHolder> {
    private Context mContext;
    /**
     * Package-private and null until setRoleModelList is called; it holds the caller's list
     * reference, so later changes to that list show up on the next bind.
     */
    List<RoleModel> roleModelList;

    public DeviceShareAdapter(Context context, List<DeviceShare> models) {
        super(R.layout.item_device_share, models);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceShare item) {
        // Any exception, such as a createTime not matching the pattern or an unset role list, is
        // printed and skips every remaining step for the row; the date and role are then empty.
        helper.setText(R.id.tvDateTime, "");
        helper.setText(R.id.tvPhone, item.getPhonenumber());
        try {
            // A createTime matching yyyy-MM-dd HH:mm:ss is parsed, then formatted with only the
            // date part, which drops the time of day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(item.getCreateTime());
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            String result = simpleDateFormat2.format(date);
            helper.setText(R.id.tvDateTime, result);
            Long roleKey = item.getRoleId();
            String name = "";

            // The first role whose id matches roleKey supplies the name.
            for (int i = 0; i < roleModelList.size(); i++) {
                if (roleKey == roleModelList.get(i).getId()) {
                    name = roleModelList.get(i).getName();
                    break;
                }
            }
            // When no role matches, tvQuanXian is not written, so the view keeps its previous
            // text.
            if (!name.isEmpty()) {
                helper.setText(R.id.tvQuanXian, name);
            }

        } catch (Exception e) {
            helper.setText(R.id.tvQuanXian, "");
            e.printStackTrace();
        }
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Replaces the stored context; convert does not read it.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public List<RoleModel> getRoleModelList() {
        return roleModelList;
    }

    public void setRoleModelList(List<RoleModel> roleModelList) {
        this.roleModelList = roleModelList;
    }
}
