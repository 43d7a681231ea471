/*
 * Binds DeviceShort records to device rows: serial number, name, share icon, online badge, image,
 * a power badge, and a nested list of reported values with the latest upload time. The value
 * payload is a JSON array of ThingsModel entries. The entry with id 200007 drives the power badge
 * and is then removed. The remaining entries feed a DeviceHomeStateAdapter, and getLastTime scans
 * the same entries for the newest timestamp. Taps on the device name go to the listener set
 * through setDeviceItemClickListener.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.reponsitory.api.HttpHelper;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.ThingsModel;
import com.iot.potelectric.util.DateUtil;
import com.ruffian.library.RTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceShort, BaseViewHolder> {
    private Context mContext;
    /**
     * Package-private and null until setDeviceItemClickListener is called; while it is null, name
     * taps are only logged.
     */
    DeviceItemClickListener deviceItemClickListener;

    public DeviceAdapter(Context context, List<DeviceShort> models) {
        super(R.layout.item_device, models);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceShort item) {
        helper.setText(R.id.tvDeviceId, item.getSerialNumber());
        helper.setText(R.id.tvDeviceName, item.getDeviceName());
        ImageView ivShare = helper.getView(R.id.ivShareDevice);
        // The share icon is hidden only when isOwner is exactly 1; a null or any other value shows
        // it.
        if (item.getIsOwner() != null && item.getIsOwner() == 1) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }

        TextView tvDeviceName = helper.getView(R.id.tvDeviceName);
        // A new listener is attached on every bind and captures this row's item, so a recycled
        // view reports the device it currently shows. The field is read at tap time, so a listener
        // set after binding still takes effect.
        tvDeviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("item", "点击");
                if (deviceItemClickListener != null) {
                    deviceItemClickListener.onClick(item);

                }
            }
        });

        List<ThingsModel> thingsModelList = new ArrayList<>();
        //开始处理数据
        setOnlineState(helper, item.getStatus());
        ImageView ivDeviceImage = helper.getView(R.id.ivDeviceImage);
        // A null or empty imgUrl falls back to the bundled display_image. Otherwise the path is
        // appended to HttpHelper.baseUrl plus "/prod-api", so "/img/a.png" loads from baseUrl +
        // "/prod-api/img/a.png".
        if (item.getImgUrl() != null && !item.getImgUrl().equals("")) {
            String ARG = HttpHelper.baseUrl + "/prod-api" + item.getImgUrl();
            Glide.with(App.getInstance().getApplicationContext()).load(ARG).into(ivDeviceImage);
        } else {
            ivDeviceImage.setImageDrawable(App.getInstance().getApplicationContext().getDrawable(R.mipmap.display_image));
        }
        //处理值
        String radioContent = item.getThingsModelValue();
        // With no value payload, the on/off badge is hidden, the state list and last-time text are
        // cleared, and binding stops here.
        if (radioContent == null) {
            helper.getView(R.id.rtOpenCloseState).setVisibility(View.GONE);
            ((RecyclerView) helper.getView(R.id.rvWorkState)).setAdapter(null);
            helper.setText(R.id.tvLastTime, "");
            return;
        }
        // Every entry needs a non-null id, because getId() is dereferenced both in this scan and
        // in removeIf below.
        List<ThingsModel> lis = JSON.parseArray(radioContent, ThingsModel.class);
        ThingsModel powerOnOff = null;
        // Only the first entry with id 200007 drives the badge; removeIf later drops every entry
        // with that id.
        for (int i = 0; i < lis.size(); i++) {
            if (lis.get(i).getId().equals("200007")) {
                powerOnOff = lis.get(i);
                break;
            }
        }
        if (powerOnOff != null) {
            setOpenCloseState(helper, powerOnOff.getValue());
        } else {
            helper.getView(R.id.rtOpenCloseState).setVisibility(View.GONE);
        }

        // Removing the power entry keeps it out of both the state list and getLastTime, so the
        // upload time shown comes only from the remaining entries.
        lis.removeIf(model -> model.getId().equals("200007"));
        // A fresh nested adapter is built on each bind and replaces whatever the recycled row
        // held.
        DeviceHomeStateAdapter deviceHomeStateAdapter = new DeviceHomeStateAdapter(mContext, lis);
        RecyclerView ry = helper.getView(R.id.rvWorkState);
        ry.setAdapter(deviceHomeStateAdapter);
        deviceHomeStateAdapter.notifyDataSetChanged();
        // Freezing postpones layout requests and drops scroll and touch events on the nested list,
        // so it behaves as a static block inside the row.
        ry.setLayoutFrozen(true);

        TextView tvLastTime = helper.getView(R.id.tvLastTime);
        // Returns "" when no entry has a timestamp or any timestamp fails to parse, which blanks
        // the label.
        String lastTimeString = getLastTime(lis);
        if (!lastTimeString.isEmpty()) {
            tvLastTime.setText("最新一次数据上传时间：" + lastTimeString);
        } else {
            tvLastTime.setText("");
        }


    }

    /**
     * 开关机
     *
     * @param helper
     * @param thingsModelValue
     */
    public void setOpenCloseState(BaseViewHolder helper, String thingsModelValue) {
        RTextView rtTextDeviceOpenOrClose = helper.getView(R.id.rtOpenCloseState);
        if (thingsModelValue == null || rtTextDeviceOpenOrClose == null) {
            return;
        }
        // Only "1" shows 关机 in grey; "0" and any other non-null value show 开机 in green. A null
        // value returns early and leaves the badge as it was.
        if (thingsModelValue.equals("0")) {
            //开机
            rtTextDeviceOpenOrClose.setText("开机");
            rtTextDeviceOpenOrClose.setVisibility(View.VISIBLE);
            rtTextDeviceOpenOrClose.setBackgroundColor(0xFF1C8D44); // green
        } else if (thingsModelValue.equals("1")) {
            rtTextDeviceOpenOrClose.setText("关机");
            rtTextDeviceOpenOrClose.setVisibility(View.VISIBLE);
            rtTextDeviceOpenOrClose.setBackgroundColor(0xFF727272);
        } else {
            rtTextDeviceOpenOrClose.setText("开机");
            rtTextDeviceOpenOrClose.setVisibility(View.VISIBLE);
            rtTextDeviceOpenOrClose.setBackgroundColor(0xFF1C8D44);// green
        }
    }

    /**
     * 在线 离线设置
     *
     * @param helper
     * @param status
     */
    public void setOnlineState(BaseViewHolder helper, Long status) {
        RTextView rtDeviceOnline = helper.getView(R.id.rtOnlineState);
        if (status == null || rtDeviceOnline == null) {
            rtDeviceOnline.setVisibility(View.GONE);
            return;
        }
        // 3 shows 在线 in green, 2 shows 禁用 in red, and 4 or any other code shows 离线 in grey; a null
        // status hides the badge.
        if (status == 2) {
            rtDeviceOnline.setVisibility(View.VISIBLE);
            rtDeviceOnline.setText("禁用");
            rtDeviceOnline.setBackgroundColor(0xFFDD2025);
        } else if (status == 3) {
            rtDeviceOnline.setVisibility(View.VISIBLE);
            rtDeviceOnline.setText("在线");
            rtDeviceOnline.setBackgroundColor(0xFF1C8D44);
        } else if (status == 4) {
            rtDeviceOnline.setVisibility(View.VISIBLE);
            rtDeviceOnline.setText("离线");
            rtDeviceOnline.setBackgroundColor(0xFF727272);
        } else {
            rtDeviceOnline.setVisibility(View.VISIBLE);
            rtDeviceOnline.setText("离线");
            rtDeviceOnline.setBackgroundColor(0xFF727272);
        }

    }

    /**
     * Works on the ivStatus and tvStatus views and returns a label. 1 returns 未激活 without touching
     * views. 2 and 3 set the icon, colour and text. 4 sets the views but returns the default 离线.
     * Any other code returns "". The Long is unboxed in the comparisons, so status must not be
     * null.
     */
    public String setTextStatusDesc(BaseViewHolder holder, Long status) {
        String descStatus = "离线";
        if (status == 1) {
            descStatus = "未激活";
        } else if (status == 2) {
            holder.setImageResource(R.id.ivStatus, R.mipmap.icon_device_dis_enable);
            holder.setTextColor(R.id.tvStatus, 0xFF727272);
            holder.setText(R.id.tvStatus, "禁用");
            descStatus = "禁用";
        } else if (status == 3) {
            holder.setImageResource(R.id.ivStatus, R.mipmap.icon_device_online);
            holder.setTextColor(R.id.tvStatus, 0xFF1C8D44);
            holder.setText(R.id.tvStatus, "在线");
            descStatus = "在线";
        } else if (status == 4) {
            holder.setImageResource(R.id.ivStatus, R.mipmap.icon_device_dis_enable);
            holder.setText(R.id.tvStatus, "离线");
            holder.setTextColor(R.id.tvStatus, 0xFF727272);
        } else {
            descStatus = "";
        }
        return descStatus;
    }

    public void setCustomEmptyLayout(Context context) {
        // Inflated with no parent and registered as the view BaseQuickAdapter shows when the data
        // list is empty.
        View emptylayout = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        setEmptyView(emptylayout);
    }

    public DeviceItemClickListener getDeviceItemClickListener() {
        return deviceItemClickListener;
    }

    public void setDeviceItemClickListener(DeviceItemClickListener deviceItemClickListener) {
        this.deviceItemClickListener = deviceItemClickListener;
    }

    /**
     * Keeps the index of the largest epoch time among non-empty ts values, so with times t1 < t2
     * the entry holding t2 wins. The strict > keeps the first of equal times, and starting from 0
     * means a time at or before the epoch is never chosen. A single ParseException returns "" for
     * the whole list, even if other entries parsed.
     */
    public String getLastTime(List<ThingsModel> thingsModelList) {
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.yyyyMMddHHmmss);
        long maxTime = 0;
        int lastIndex = -1;
        try {

            for (int i = 0; i < thingsModelList.size(); i++) {
                ThingsModel model = thingsModelList.get(i);
                if ((model.getTs() == null) || model.getTs().isEmpty()) {
                    continue;
                }
                Date date = sdf.parse(model.getTs());
                long currentTime = date.getTime();

                if (currentTime > maxTime) {
                    maxTime = currentTime;
                    lastIndex = i;
                }
            }
            if (lastIndex == -1) {
                return "";
            }
            // Parsing and re-formatting normalises the string to the DateUtil pattern instead of
            // returning the raw ts.
            String timeStr2 = sdf.format(sdf.parse(thingsModelList.get(lastIndex).getTs()));  // 使用失败返回""

            return timeStr2;
        } catch (ParseException e) {
            return "";
        }
    }
}
