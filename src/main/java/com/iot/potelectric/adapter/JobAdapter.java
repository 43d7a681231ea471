/*
 * Binds scheduled jobs to rows that show the job name, a readable trigger line built from its cron
 * expression, its parsed actions in a nested list, and an enable switch. Each bind builds a new
 * JobListItemAdapter for the nested list, using the Context given to the constructor. The detail,
 * run-once and status controls do nothing themselves; they pass the row's current adapter position
 * to the matching ItemClickListener, which the owner sets through the setters. A null listener
 * makes that tap do nothing.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.Job;
import com.iot.potelectric.reponsitory.model.JobAction;

import java.util.List;

public class JobAdapter extends BaseQuickAdapter<Job, BaseViewHolder> {
    private Context mContext;
    ItemClickListener itemDetailClickListener;
    ItemClickListener itemRunOnceClickListener;
    ItemClickListener itemStatusClickListener;
    public JobAdapter(Context context, List<Job> data) {
        super(R.layout.item_time_job, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Job item) {
        helper.setText(R.id.tvJobName, item.getJobName());
        helper.setText(R.id.tvRunTime, getWeekAndTime(item.getCronExpression()));
        TextView tvToDetail = helper.getView(R.id.rtvToDetail);
        tvToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDetailClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows rows that moved after the bind.
                    itemDetailClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });


        String jobActions = item.getActions();
        //解析显示JobActions
        RecyclerView rvJobAction = helper.getView(R.id.rvJobAction);
        // Only a non-empty actions string is parsed. With null or empty, the nested list is
        // cleared in this bind.
        if (jobActions != null && !jobActions.isEmpty()) {
            // The actions string must be a JSON array. The anonymous TypeReference keeps the
            // generic element type so fastjson builds JobAction objects, and malformed text throws
            // out of the bind.
            List<JobAction> actions = JSON.parseObject(jobActions, new TypeReference<List<JobAction>>() {
            });
            JobListItemAdapter jobRunAdapter = new JobListItemAdapter(mContext, actions);
            rvJobAction.setAdapter(jobRunAdapter);
            jobRunAdapter.notifyDataSetChanged();
            // Freezing stops the nested list from scrolling or laying itself out again until it is
            // unfrozen.
            rvJobAction.setLayoutFrozen(true);
        } else {
            rvJobAction.setAdapter(null);
        }

        TextView tvRunOneTime = helper.getView(R.id.rtvRunOneTime);
        tvRunOneTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemRunOnceClickListener != null) {
                    itemRunOnceClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });
        Switch swStatus = helper.getView(R.id.swStatus);
        TextView tvJobStatus = helper.getView(R.id.tvJobStatus);
        swStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemStatusClickListener != null) {
                    itemStatusClickListener.onClick(helper.getAdapterPosition());
                }
            }
        });
        // Status "0" turns the switch on and "1" turns it off, each with its own label. Any other
        // value leaves both views as the recycled row last had them.
        if (item.getStatus().equals("0")) {
            swStatus.setChecked(true);
            tvJobStatus.setText("启用");
        } else if (item.getStatus().equals("1")) {
            swStatus.setChecked(false);
            tvJobStatus.setText("暂停");
        }
    }

    /**
     * Builds the display line from a space-separated cron expression: field 3, a colon, then field
     * 2 (hour and minute in the seconds-first layout), and the last field as a comma list of
     * weekday numbers 1 to 7. For example, "0 30 8 ? * 1,3,5" gives "8:30" and the characters for
     * days 1, 3 and 5. Fewer than four fields returns an empty string, and cronExp must not be
     * null.
     */
    public String getWeekAndTime(String cronExp) {
        String ret = "";
        String[] crns = cronExp.split(" ");
        if (crns.length <= 3) {
            return ret;
        }
        String timeStr = crns[2] + ":" + crns[1];
        String weekStr = "";
        String oriWeekStr = crns[crns.length - 1];
        String[] ws = oriWeekStr.split(",");
        // Only the count is checked: exactly seven entries, whatever their values, give the
        // every-day label.
        if (ws.length == 7) {
            weekStr = "每天";
        } else {
            String resultWeekStr = "";
            for (int i = 0; i < ws.length; i++) {
                String convertStr = "";
                if (ws[i].equals("1")) {
                    convertStr = "一";
                } else if (ws[i].equals("2")) {
                    convertStr = "二";
                } else if (ws[i].equals("3")) {
                    convertStr = "三";
                } else if (ws[i].equals("4")) {
                    convertStr = "四";
                } else if (ws[i].equals("5")) {
                    convertStr = "五";
                } else if (ws[i].equals("6")) {
                    convertStr = "六";
                } else if (ws[i].equals("7")) {
                    convertStr = "日";
                }
                // The first mapped day is taken as is and each later one follows the separator, so
                // the list never starts with a separator.
                if (resultWeekStr.isEmpty()) {
                    resultWeekStr = convertStr;
                } else {
                    resultWeekStr += "、" + convertStr;
                }

            }
            // The trailing space keeps the weekday list apart from the time in the final string.
            weekStr = "星期" + resultWeekStr + " ";
        }

        ret = "定时触发: " + weekStr + timeStr;
        return ret;
    }

    public void setCustomEmptyLayout(Context context) {
        // Inflated with no parent. BaseQuickAdapter shows it in place of rows while the job list
        // is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_timer_task, null);
        setEmptyView(emptyView);
    }

    public ItemClickListener getItemDetailClickListener() {
        return itemDetailClickListener;
    }

    public void setItemDetailClickListener(ItemClickListener itemDetailClickListener) {
        this.itemDetailClickListener = itemDetailClickListener;
    }

    public ItemClickListener getItemRunOnceClickListener() {
        return itemRunOnceClickListener;
    }

    public void setItemRunOnceClickListener(ItemClickListener itemRunOnceClickListener) {
        this.itemRunOnceClickListener = itemRunOnceClickListener;
    }

    public ItemClickListener getItemStatusClickListener() {
        return itemStatusClickListener;
    }

    public void setItemStatusClickListener(ItemClickListener itemStatusClickListener) {
        this.itemStatusClickListener = itemStatusClickListener;
    }
}
