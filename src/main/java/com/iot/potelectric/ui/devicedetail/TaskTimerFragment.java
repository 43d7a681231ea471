/*
 * Lists the scheduled jobs of one device in a paged, searchable RecyclerView and lets the user
 * open, create, run or toggle them. onResume clears isInitFinish and calls list, which empties
 * taskList, fetches the first page through JobResponsitory and then lets showNoJobView decide
 * whether to overlay TaskTimerEmptyFragment. loadMore appends further pages while taskList holds
 * fewer rows than total, and enableLoadMore switches the adapter's load-more trigger on or off
 * after each response. Item taps and the add icon start TaskAddActivity with a UITransPayload
 * carrying deviceShort as JSON. Every request and payload reads deviceShort, which stays an empty
 * DeviceShort until setDeviceShort replaces it.
 */
package com.iot.potelectric.ui.devicedetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.ItemClickListener;
import com.iot.potelectric.adapter.JobAdapter;
import com.iot.potelectric.databinding.FragmentTaskBinding;
import com.iot.potelectric.reponsitory.Job;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.JobResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.reponsitory.model.res.ResPageData;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.state.UITransPayload;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.util.PotToast;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class TaskTimerFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "RecordFragment";
    /**
     * Set in onCreateView and cleared in onDestroyView; the view fields below are taken from it in
     * setupView.
     */
    private FragmentTaskBinding binding;
    RecyclerView rvTask;
    JobAdapter adapter;
    EditText etKeyword;
    TextView rtSearch;
    Group gpSearch;
    ImageView ivAddJob;
    /**
     * Assigned at the end of onCreateView; list's callback checks its isAdded before touching
     * views or the activity.
     */
    TaskTimerFragment that;
    /**
     * Overlay shown when the first page comes back empty; kept so showNoJobView can later remove
     * it or re-add it.
     */
    TaskTimerEmptyFragment emptyFragment;

    DeviceShort deviceShort = new DeviceShort();
    /**
     * Backing list shared with the adapter, so every change to it is followed by a notify call on
     * the adapter.
     */
    List<Job> taskList = new ArrayList<>();
    /**
     * Reset to 1 by search and list, and incremented by loadMore for each further page.
     */
    int pageNum = 1;
    /**
     * Row count reported by the last first-page response; loadMore and enableLoadMore compare
     * taskList.size() against it.
     */
    int total = 0;
    /**
     * One-shot guard so showNoJobView acts only once per onResume, which clears it.
     */
    Boolean isInitFinish = false;

    JobResponsitory responsitory = new JobResponsitory();
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Not attached to container here; the returned root is attached by the fragment framework.
        binding = FragmentTaskBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        setupView();
        setupData();
        that = this;
        return root;
    }

    public void setupView() {
        rvTask = binding.rvTask;
        adapter = new JobAdapter(getContext(), taskList);
        // Tapping a row opens TaskAddActivity in "update" mode with that job's id, wrapped in a
        // UITransPayload under the "data" extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TaskTimerFragment.this.getContext(), TaskAddActivity.class);
                Bundle bundle = new Bundle();
                UITransPayload payload = new UITransPayload();
                payload.setType("update");
                payload.setId(taskList.get(position).getJobId());
                payload.setPayload(JSON.toJSONString(deviceShort));
                bundle.putString("data", JSON.toJSONString(payload));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The run-once button asks for confirmation first; only the positive button calls run with
        // the job at that position.
        adapter.setItemRunOnceClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
                alertDialog.setMessage("确认  执行一次吗？？");
                alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        run(taskList.get(position));
                        dialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        });
        adapter.setItemStatusClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                // Picks one of two prompts depending on whether the status is "0"; proUpdateSave
                // flips the status between "0" and "1".
                String title = taskList.get(position).getStatus().equals("0") ? "确认  停用吗？？" : "确认  启用吗？？";
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
                alertDialog.setMessage(title);
                alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rebinding the row redraws its status control from the unchanged job,
                        // undoing any visual change the tap made.
                        adapter.notifyItemChanged(position);
                        dialog.dismiss();
                    }
                });
                alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        proUpdateSave(position);
                        dialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        });
        rvTask.setAdapter(adapter);
        rvTask.addItemDecoration(new VerticalLinearDecoration(8));
        // Scrolling rvTask near the end fires loadMore; enableLoadMore registers the same listener
        // again after each page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvTask);

        etKeyword = binding.etKeyword;
        rtSearch = binding.tvSearch;
        // Debounced to one click per second; search restarts from the first page using the current
        // keyword.
        ClickUtils.applyGlobalDebouncing(rtSearch, 1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                list();
            }
        });
        gpSearch = binding.gpSearch;
        ivAddJob = binding.ivAddJob;
        // The add icon routes through this fragment's onClick, which only reacts to R.id.ivAddJob.
        ClickUtils.applyGlobalDebouncing(ivAddJob, 1000L, this);
    }

    /**
     * Any status other than "0" becomes "0", and "0" becomes "1". Because job is the same object
     * held in taskList, the flip is visible in the list as soon as it is made; the success branch
     * only rebinds the row.
     */
    public void proUpdateSave(int jobIndex) {
        Job job = taskList.get(jobIndex);
        job.setStatus(job.getStatus().equals("0") ? "1" : "0");
        this.responsitory.update(job, new DataCallback<ResDataBase>() {
            @Override
            public void fun(ResDataBase data) {
                if (data.getCode() != 200) {
                    PotToast.show(TaskTimerFragment.this.getContext(), data.getMsg());
                    return;
                }
                taskList.get(jobIndex).setStatus(job.getStatus());
                adapter.notifyItemChanged(jobIndex);
            }
        });
    }

    /**
     * Asks the server to run the job once; a non-200 code shows the server's message, otherwise a
     * fixed success toast appears.
     */
    public void run(Job job) {
        this.responsitory.run(job, new DataCallback<ResDataBase>() {
            @Override
            public void fun(ResDataBase data) {
                if (data.getCode() != 200) {
                    PotToast.show(TaskTimerFragment.this.getContext(), data.getMsg());
                    return;
                }
                PotToast.show(TaskTimerFragment.this.getContext(), "执行成功");
            }
        });
    }

    /**
     * Queries by device id, plus the keyword as job name when the field is not empty. The list is
     * cleared and redrawn before the request, so it stays empty while waiting.
     */
    public void list() {
        Job job = new Job();
        pageNum = 1;
        job.setDeviceId(deviceShort.getDeviceId());
        if (!etKeyword.getText().toString().isEmpty()) {
            job.setJobName(etKeyword.getText().toString());
        }
        taskList.clear();
        adapter.notifyDataSetChanged();

        responsitory.list(job, new DataCallback<ResPageData<Job>>() {
            @Override
            public void fun(ResPageData<Job> data) {
                if (data.getCode() != 200) {
                    PotToast.show(TaskTimerFragment.this.getContext(), data.getMsg());
                    return;
                }
                // Drops responses that arrive after the fragment is detached, because
                // showNoJobView calls requireActivity.
                if (!that.isAdded()) {
                    return;
                }
                // For example, total 25 with 10 rows returned leaves load-more enabled.
                total = data.getTotal();
                taskList.addAll(data.getRows());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                showNoJobView(data.getRows());
                enableLoadMore();
            }
        });
    }

    /**
     * Acts only on the first call after isInitFinish is cleared. A non-empty page removes an
     * existing overlay without a back-stack entry. An empty page adds TaskTimerEmptyFragment to
     * R.id.detail_fragment_main, or removes and re-adds the existing one with the current device.
     * A begun transaction that isn't committed is simply discarded.
     */
    public void showNoJobView(List<Job> jobList) {
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        if (!isInitFinish) {
            isInitFinish = true;
            if (jobList.size() > 0) {
                if (emptyFragment != null) {
                    fragmentTransaction.remove(emptyFragment);
                    emptyFragment = null;
                    fragmentTransaction.commit();
                    Log.e(TAG, "添加成功移除");
                }

                return;
            }
            if (emptyFragment == null) {
                emptyFragment = new TaskTimerEmptyFragment();
                emptyFragment.setDeviceShort(deviceShort);
                fragmentTransaction.add(R.id.detail_fragment_main, emptyFragment);
                Log.e(TAG, "添加");
            } else {
                emptyFragment.setDeviceShort(deviceShort);
                fragmentTransaction.remove(emptyFragment);
                fragmentTransaction.add(R.id.detail_fragment_main, emptyFragment);
                Log.e(TAG, "返回 移除再添加");
                /// 返回 移除再添加
            }

            // The back-stack entry lets the back button pop the overlay.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Returns at once when all rows are loaded, e.g. 20 of total 20. The new query filters by the
     * device's serial number and the keyword. On failure, loadMoreFail lets the adapter footer
     * show a retry.
     */
    public void loadMore() {
        if (taskList.size() >= total) {
            return;
        }

        Job job = new Job(); // 创建新的查询条件

        pageNum++;
        job.setSerialNumber(deviceShort.getSerialNumber());
        if (!etKeyword.getText().toString().isEmpty()) {
            job.setJobName(etKeyword.getText().toString());
        }

        responsitory.list(job, new DataCallback<ResPageData<Job>>() {
            @Override
            public void fun(ResPageData<Job> data) {
                if (data.getCode() != 200) {
                    adapter.loadMoreFail();
                    PotToast.show(TaskTimerFragment.this.getContext(), data.getMsg());
                    return;
                }
                taskList.addAll(data.getRows());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                enableLoadMore();
            }
        });
    }

    /**
     * For example, total 25 with 20 rows loaded keeps loading on; at 25 of 25 it is switched off.
     */
    public void enableLoadMore() {
        if (total > taskList.size()) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, rvTask);
        } else {
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAddJob) {
            proIvAddJob();
        }
    }

    /**
     * Opens TaskAddActivity in "create" mode, carrying only the device payload and no job id.
     */
    public void proIvAddJob() {

        Intent intent = new Intent(getContext(), TaskAddActivity.class);
        Bundle bundle = new Bundle();
        UITransPayload payload = new UITransPayload();
        payload.setPayload(JSON.toJSONString(deviceShort));
        payload.setType("create");
        bundle.putString("data", JSON.toJSONString(payload));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void setupData() {

    }

    /**
     * Each return to the fragment, including coming back from TaskAddActivity, refetches the first
     * page and re-evaluates the empty overlay.
     */
    @Override
    public void onResume() {
        super.onResume();
        isInitFinish = false;
        list();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding when the view is destroyed; onCreateView inflates a new one.
        binding = null;
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Replaces the device used by later queries and payloads; the list is not refetched until list
     * runs again.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }
}
