/*
 * Binds the parsed actions of one job into the nested list of a job row, showing each action's
 * name beside its value name.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.JobAction;

import java.util.List;

public class JobListItemAdapter extends BaseQuickAdapter<JobAction, BaseViewHolder> {
    private Context mContext;

    public JobListItemAdapter(Context c, List<JobAction> items) {
        super(R.layout.item_job_list_item, items);
        mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobAction item) {
        // Both texts come straight from the JobAction. No click handlers are set, and the Context
        // is only stored.
        TextView tvJobExeName = helper.getView(R.id.tvJobExeName);
        TextView tvJobExeNameExt = helper.getView(R.id.tvJobExeNameExt);

        tvJobExeName.setText(item.getName());
        tvJobExeNameExt.setText(item.getValueName());
    }
}
