/*
 * Lets the user pick which devices belong to one group and saves that choice. On start it reads
 * the group from the "group_key" extra and fetches the group's current members as one large page
 * into allSelectRows. Only in that callback does it fetch the first page of all devices, so the
 * members are known before any row can be ticked. Each page that arrives goes into deviceList, and
 * updateSelect ticks the rows that are already members. Tapping a row flips its flag, and Save
 * sends the chosen ids to updateDeviceGroups, closing the screen on success.
 */
package com.iot.potelectric.ui.group;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.SelectDeviceForGroupAdapter;
import com.iot.potelectric.databinding.LayoutGroupAddDeviceBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.api.GroupResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceGroup;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceBindGroup;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.reponsitory.model.res.ResDeviceShort;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.PotToast;

import java.util.ArrayList;
import java.util.List;

public class GroupAddDeviceActivity extends BaseActivity {
    public static String TAG = "GroupDetailActivity";

    private LayoutGroupAddDeviceBinding binding;

    ViewToolBar viewToolBar;
    RecyclerView rcGroupDeviceList;
    TextView tvSave;

    private SelectDeviceForGroupAdapter deviceAdapter;
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    GroupResponsitory groupResponsitory = new GroupResponsitory();

    /**
     * Backs the adapter. It is changed in place with clear and addAll, and each change is followed
     * by a notify call.
     */
    private List<DeviceShort> deviceList = new ArrayList<>();
    DeviceGroup deviceGroup;
    /**
     * Current members of the group, replaced as a whole when the member request succeeds. While it
     * is empty, updateSelect ticks nothing.
     */
    List<DeviceShort> allSelectRows = new ArrayList<>();

    /**
     * pageNum is the page last requested and starts at 1. total is the server's row count.
     * selectFrom is the index of the first row updateSelect has not checked yet.
     */
    int pageNum = 1;
    int total = 0;
    int selectFrom = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LayoutGroupAddDeviceBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        // The adapter must exist before setupData starts requests, because their callbacks notify
        // it.
        setupView();
        setupData();
        initStatusBar();
        setContentView(root);
    }

    public void setupView() {
        viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle("选择设备");
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        rcGroupDeviceList = binding.rcGroupDeviceList;
        rcGroupDeviceList.setNestedScrollingEnabled(false);

        deviceAdapter = new SelectDeviceForGroupAdapter(mContext, deviceList);
        View headerView = getLayoutInflater().inflate(R.layout.header_select_device_for_group, (ViewGroup) rcGroupDeviceList.getParent(), false);
        deviceAdapter.addHeaderView(headerView);
        View footerView = getLayoutInflater().inflate(R.layout.space_200px, (ViewGroup) rcGroupDeviceList.getParent(), false);
        deviceAdapter.addFooterView(footerView);
        deviceAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Log.i(TAG, "查看详情");
                        // Only the model's flag changes; the adapter reads it again when the row
                        // is rebound.
                        deviceList.get(position).setIfSelect(!deviceList.get(position).getIfSelect());
                        // +1 skips the header view
                        deviceAdapter.notifyItemChanged(position + 1);
                    }
                });

        deviceAdapter.setCustomEmptyLayout(mContext);
        rcGroupDeviceList.setAdapter(deviceAdapter);
        rcGroupDeviceList.addItemDecoration(new VerticalLinearDecoration(8));

        tvSave = binding.tvSave;
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proSave();
            }
        });
    }

    public void setupData() {
        String key = getIntent().getStringExtra("group_key");
        if (key != null) {
            deviceGroup = JSON.parseObject(key, DeviceGroup.class);
        }
        // Only the member request starts here; httpDevicelist is chained from its success
        // callback.
        httpAllSelectDevicelist();
    }

    public void httpDevicelist() {
        DeviceShort deviceShort = new DeviceShort();
        deviceShort.setPageNum(pageNum);

        // The loading indicator is shown for the first page only, and it is hidden in the callback
        // before the code is checked.
        PotToast.loadding(App.getInstance());

        deviceResponsitory.getShortList(deviceShort, new DataCallback<ResDeviceShort>() {
            @Override
            public void fun(ResDeviceShort data) {
                PotToast.hide(App.getInstance());
                if (data.getCode() != ResDeviceShort.success) {
                    PotToast.show(mContext, data.getMsg());
                    return;
                }

                // setDeviceList resets selectFrom to 0, so updateSelect then checks the whole
                // first page.
                setDeviceList(data.getRows());
                total = data.getTotal();
                enableLoadMore();
                updateSelect();
            }
        });
    }

    public void enableLoadMore() {
        // For example, with total 25 and 20 rows loaded, 25 > 20, so paging stays on. Once 25 rows
        // are loaded it is switched off.
        if (total > deviceList.size()) {
            deviceAdapter.setEnableLoadMore(true);
            deviceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, rcGroupDeviceList);
        } else {
            deviceAdapter.setEnableLoadMore(false);
        }
    }

    public void setDeviceList(List<DeviceShort> list) {
        deviceList.clear();
        selectFrom = 0;
        if (list != null && list.size() > 0) {
            deviceList.addAll(list);
        }
        deviceAdapter.notifyDataSetChanged();
    }

    public void loadMore() {
        // Stops the request when the listener fires after every counted row is already loaded.
        if (deviceList.size() >= total) {
            return;
        }
        pageNum += 1;
        DeviceShort params = new DeviceShort();
        params.setPageNum(pageNum);

        deviceResponsitory.getShortList(params, new DataCallback<ResDeviceShort>() {
            @Override
            public void fun(ResDeviceShort data) {
                if (data.getCode() != ResDeviceShort.success) {
                    // Undoes the increment so that the next attempt asks for the same page again.
                    pageNum -= 1;
                    deviceAdapter.loadMoreFail();
                    PotToast.show(mContext, data.getMsg());
                    return;
                }

                // New rows go after the old ones, and selectFrom still marks where the old rows
                // ended, so updateSelect checks only the new rows.
                deviceList.addAll(data.getRows());
                deviceAdapter.notifyDataSetChanged();
                deviceAdapter.loadMoreComplete();
                enableLoadMore();
                updateSelect();
            }
        });
    }

    /**
     * The ticked rows among the pages loaded so far are sent, with the current members on pages not
     * loaded yet. With none ticked, a prompt is shown and no request is made.
     */
    public void proSave() {
        List<Long> deviceIds = new ArrayList<>();
        // First pass: ids of loaded rows whose flag is set, including members the user left
        // ticked.
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).getIfSelect()) {
                deviceIds.add(deviceList.get(i).getDeviceId());
            }
        }
        // Second pass: a member is kept if it matches no loaded row. A loaded member that was
        // unticked is dropped, because the first pass skipped it. For example, with members [1, 5]
        // and loaded rows 1, 2 and 3, where 1 is unticked and 2 is ticked, the ids sent are [2,
        // 5].
        for (DeviceShort member : allSelectRows) {
            boolean loaded = false;
            for (DeviceShort row : deviceList) {
                // With |= the loop checks every loaded row rather than stopping at the first
                // match.
                loaded |= row.getDeviceId().equals(member.getDeviceId());
            }
            if (!loaded) {
                deviceIds.add(member.getDeviceId());
            }
        }

        if (deviceIds.size() == 0) {
            PotToast.show(mContext, "请选择设备");
            return;
        }

        ReqDeviceBindGroup deviceBindGroup = new ReqDeviceBindGroup();
        deviceBindGroup.setGroupId(deviceGroup.getGroupId());
        deviceBindGroup.setDeviceIds(deviceIds);

        groupResponsitory.updateDeviceGroups(deviceBindGroup, new DataCallback<ResDataBase>() {
            @Override
            public void fun(ResDataBase data) {
                // A code other than 200 shows the server message and leaves the screen open, so
                // the user can retry.
                if (data.getCode() != 200) {
                    PotToast.show(mContext, data.getMsg());
                    return;
                }
                finish();
            }
        });
    }

    public void httpAllSelectDevicelist() {
        DeviceShort deviceShort = new DeviceShort();
        deviceShort.setPageNum(pageNum);
        // A page size of 10000 reads the whole membership as a single page. pageNum is still 1 at
        // this point.
        deviceShort.setPageSize(10000);
        deviceShort.setGroupId(deviceGroup.getGroupId());

        deviceResponsitory.getShortList(deviceShort, new DataCallback<ResDeviceShort>() {
            @Override
            public void fun(ResDeviceShort data) {
                if (data.getCode() != ResDeviceShort.success) {
                    PotToast.show(mContext, data.getMsg());
                    return;
                }

                // Only after the members are stored is the first page of devices requested.
                allSelectRows = data.getRows();
                httpDevicelist();
            }
        });
    }

    /**
     * Ticks every newly loaded row whose id belongs to the group. It only ever sets flags to true,
     * never clears them, and after each page is appended it visits only the new rows.
     */
    public void updateSelect() {
        for (int i = selectFrom; i < deviceList.size(); i++) {
            for (int m = 0; m < allSelectRows.size(); m++) {
                DeviceShort deviceShort = deviceList.get(i);
                DeviceShort allSelectShort = allSelectRows.get(m);
                if (deviceShort.getDeviceId().equals(allSelectShort.getDeviceId())) {
                    deviceList.get(i).setIfSelect(true);
                    break;
                }
            }
        }
        // For example, after a first page of 10 rows selectFrom becomes 10. After a second page of
        // 10 is appended, the loop runs i = 10..19 and selectFrom becomes 20.
        selectFrom = deviceList.size();
        deviceAdapter.notifyDataSetChanged();
    }
}
