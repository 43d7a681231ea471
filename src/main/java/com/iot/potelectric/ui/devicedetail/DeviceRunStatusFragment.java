/*
 * Shows a device's latest running status as two lists plus the newest upload time. onCreateView
 * binds the views and builds both adapters over lists owned by this fragment, then requests the
 * status. Pulling down on the refresh layout repeats the request. When a successful response
 * carries a non-empty model list, getLastTime picks the newest timestamp for the header, and
 * buildWorkState and buildWorkStateText refill their lists in place and notify their adapters.
 * setDeviceShort must be called before the view is created, because both adapters and the request
 * read the device's product id and device id.
 */
package com.iot.potelectric.ui.devicedetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.iot.potelectric.App;
import com.iot.potelectric.adapter.WorkRunStatusAdapter;
import com.iot.potelectric.adapter.WorkRunStatusTextAdapter;
import com.iot.potelectric.databinding.FragmentDeviceRunStatusBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.api.LogResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.ThingsModel;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceDetail;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResRunStatus;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.view.HorizontalLinearDecoration;
import com.iot.potelectric.util.DateUtil;
import com.iot.potelectric.util.PotToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DeviceRunStatusFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "DeviceEventLogFragment";
    private FragmentDeviceRunStatusBinding binding;
    DeviceShort deviceShort;
    LogResponsitory responsitory = new LogResponsitory();

    WorkRunStatusAdapter adapter;
    /**
     * Backing list of adapter; buildWorkState clears and refills it in place rather than replacing
     * it, so the adapter keeps seeing the same instance.
     */
    List<ThingsModel> workStateThingList = new ArrayList<>();

    WorkRunStatusTextAdapter textAdapter;
    /**
     * Backing list of textAdapter, refilled in place by buildWorkStateText for the same reason.
     */
    List<ThingsModel> workStateTextThingList = new ArrayList<>();


    /**
     * getLastTime does not use this formatter; it builds its own with a date-and-time pattern.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    RecyclerView rvWorkState;
    EasyRefreshLayout easyRefreshLayout;
    TextView tvLastTimeValue;
    RecyclerView rvTextWorkState;

    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    /**
     * Replaced by the response's list on each successful refresh that carries at least one model.
     */
    List<ThingsModel> thingsModelList = new ArrayList<>();

    /**
     * Set at the end of onCreateView; the response callback checks that.isAdded() and stops before
     * touching views once the fragment is no longer attached.
     */
    DeviceRunStatusFragment that;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentDeviceRunStatusBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupView();
        setupViewText();
        // Runs after both setup methods, so both adapters and tvLastTimeValue exist before any
        // response tries to update them.
        setupData();
        that = this;
        return root;
    }

    public void setupViewText() {
        rvTextWorkState = binding.rvTextWorkState;
        textAdapter = new WorkRunStatusTextAdapter(getContext(), workStateTextThingList, deviceShort.getProductId());
        rvTextWorkState.setAdapter(textAdapter);
        rvTextWorkState.addItemDecoration(new HorizontalLinearDecoration(2));
    }

    public void setupView() {
        rvWorkState = binding.rvWorkState;
        // Reads the product id from deviceShort, so setDeviceShort must have been called first; a
        // null deviceShort fails here.
        adapter = new WorkRunStatusAdapter(getContext(), workStateThingList, deviceShort.getProductId());
        rvWorkState.setAdapter(adapter);
        rvWorkState.addItemDecoration(new HorizontalLinearDecoration(2));

        easyRefreshLayout = binding.easyRefreshLayout;
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {


            }

            @Override
            public void onRefreshing() {
                // Pulling down re-fetches the whole status; onLoadMore does nothing, so there is
                // no paging.
                Log.i(TAG, "下拉刷新");
                getRunStatus();

            }
        });

        tvLastTimeValue = binding.tvLastTimeValue;

    }

    public void getRunStatus() {


        // The loading indicator is hidden first thing in the callback, whatever the result.
        PotToast.loadding(App.getInstance());
        ReqDeviceDetail reqDeviceDetail = new ReqDeviceDetail();
        reqDeviceDetail.setDeviceId(deviceShort.getDeviceId());


        deviceResponsitory.getDeviceRunningStatusUrl(reqDeviceDetail
                , new DataCallback<ResBase<ResRunStatus>>() {
                    @Override
                    public void fun(ResBase<ResRunStatus> resBase) {

                        PotToast.hide(App.getInstance());
                        // Both the refresh and the load-more states are closed before the code
                        // check, so the spinner also stops on failures.
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();


                        // Any code other than 200 shows the server message and leaves the lists
                        // and the time as they were.
                        if (resBase.getCode() != 200) {
                            PotToast.show(getContext(), resBase.getMsg());
                            return;
                        }
                        if (!that.isAdded()) {
                            return;
                        }
                        // A null or empty model list leaves the previous display untouched; both
                        // builders read the same list, so the two views stay in step.
                        if (resBase.getData().getThingsModels() != null && resBase.getData().getThingsModels().size()>0 ) {
                            thingsModelList = resBase.getData().getThingsModels();
                            String lastTime = getLastTime(thingsModelList);
                            tvLastTimeValue.setText("最新一次数据上传时间: " + lastTime);
                            buildWorkState(thingsModelList);
                            buildWorkStateText(thingsModelList);


                        }

                    }
                });


    }

    /**
     * Returns the newest ts among the models, reformatted with the same pattern it was parsed
     * with, or an empty string when none can be picked.
     */
    public String getLastTime(List<ThingsModel> thingsModelList) {

        SimpleDateFormat formatter = new SimpleDateFormat(DateUtil.yyyyMMddHHmmss);
        // Starting at 0 means only timestamps after the epoch can win; index stays -1 until one
        // does.
        long maxTime = 0;
        int index = -1;

        try {
            for (int i = 0; i < thingsModelList.size(); ++i) {
                ThingsModel thingsModel = thingsModelList.get(i);
                // Null or empty timestamps are skipped instead of being parsed.
                if (thingsModel.getTs() == null || thingsModel.getTs().isEmpty()) {
                    continue;
                }
                // A single unparsable timestamp throws ParseException and makes the whole method
                // return an empty string. Example: parsed times of 5, 9 and 7 ms select index 1,
                // and on ties the earlier entry is kept because the comparison is strictly
                // greater.
                long time = formatter.parse(thingsModel.getTs()).getTime();
                if (time > maxTime) {
                    maxTime = time;
                    index = i;
                }

            }
            if (index == -1) {
                return "";
            } else {
                // The winning entry is parsed again and formatted, so the header shows the
                // pattern's layout.
                return formatter.format(formatter.parse(thingsModelList.get(index).getTs()));
            }
        } catch (ParseException e) {
            return "";

        }


    }

    public void setupData() {
        getRunStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view hierarchy is destroyed.
        binding = null;
    }


    @Override
    public void onClick(View v) {

        v.getId();

    }

    /**
     * Keeps only models whose isChart equals 1, in response order, then refreshes the text list.
     */
    public void buildWorkStateText(List<ThingsModel> things) {
        workStateTextThingList.clear();

        for (int i = 0; i < things.size(); ++i) {
            if (things.get(i).getIsChart() == 1) {
                workStateTextThingList.add(things.get(i));
            }
        }
        textAdapter.notifyDataSetChanged();
    }
    public void buildWorkState(List<ThingsModel> thingsModelList) {
        // Thirteen fixed six-character ids; a model enters the work-state list only if its id is
        // one of these.
        String [] ids = new String [] {"200000","200001","200002","200003","200004","200006"
                ,"200008","200009","200010","200011","200012","200013","200014"};

        workStateThingList.clear();

        for (int i = 0; i < thingsModelList.size(); ++i) {
            // A model must pass all three checks: type 3, an id of six characters, and membership
            // in ids. Example: id "200005" has six characters but is not in ids, so it is dropped.
            if (thingsModelList.get(i).getType() != 3) {
                continue;
            }
            if (thingsModelList.get(i).getId().length() != 6) {
                continue;
            }
            if( !Arrays.asList(ids).contains(thingsModelList.get(i).getId())) {
                continue;
            }

            workStateThingList.add(thingsModelList.get(i));
        }
        adapter.notifyDataSetChanged();

    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }
    /**
     * Must be called before the fragment's view is created; see setupView and setupViewText.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }

}
