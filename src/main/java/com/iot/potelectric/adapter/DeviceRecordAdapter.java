/*
 * Shows alert log entries with alert name, time, device name, a colour-coded handling status and,
 * when present, a detail line. The detail line is built from a JSON string parsed by fastjson.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.res.AlertLogDetail;
import com.iot.potelectric.reponsitory.model.res.AlertLogModel;

import java.util.List;

public class DeviceRecordAdapter extends BaseQuickAdapter<AlertLogModel, BaseViewHolder> {
    private Context mContext;


    public DeviceRecordAdapter(Context context, List<AlertLogModel> devices) {
        super(R.layout.item_device_record, devices);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertLogModel item) {
        helper.setText(R.id.tvTitle, item.getAlertName());
        helper.setText(R.id.tvCreateTime, item.getCreateTime());
        helper.setText(R.id.tvDeviceType, "设备名称：" + item.getDeviceName());

        TextView tvDeviceStatus = helper.getView(R.id.tvStatus);
        // Statuses 1 to 4 update tvStatus (4 is 自恢复, as the state filter names it). Any other code
        // leaves the view's existing text and colour, and only 未处理 is shown in red.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tvStatus, "不需要处理");
            tvDeviceStatus.setTextColor(0xff000000);
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tvStatus, "未处理");
            tvDeviceStatus.setTextColor(0xffff0000);
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tvStatus, "已处理");
            tvDeviceStatus.setTextColor(0xff000000);
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tvStatus, "自恢复");
            tvDeviceStatus.setTextColor(0xff000000);
        }
        // When detail is null, tvRemark is not written, so the view keeps whatever text it held
        // before.
        if (item.getDetail() != null) {
            // A detail such as {"id":"1","value":"5","remark":"x"} is shown as "id:1  value:5
            // remark:x", with two spaces between the parts.
            AlertLogDetail alertLogDetail = JSON.parseObject(item.getDetail(), AlertLogDetail.class);
            helper.setText(R.id.tvRemark, "id:" + alertLogDetail.getId() + "  value:" + alertLogDetail.getValue() + "  remark:" + alertLogDetail.getRemark());
        }


    }
}
