/*
 * Runs the device home screen: it wires the toolbar, the filter and search controls and the map
 * toggle, then starts three separate requests whose callbacks fill the group list, the four
 * circular counters with the pie chart, and the map markers. The paged device list is loaded again
 * on each resume, pull-to-refresh, search, filter change or name edit. Each reload resets pageNum
 * to 1 and increments reloadSeq, and loadMore then appends pages while the server total exceeds
 * the loaded rows, dropping replies whose sequence is out of date. The group and status filters
 * are held in selectGroupId and stateOnLine, where 0 means no filter, and both list requests read
 * them together with the keyword field. The map view gets its lifecycle calls from onResume,
 * onPause and onDestroyView.
 */
package com.iot.potelectric.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.DeviceAdapter;
import com.iot.potelectric.adapter.DeviceItemClickListener;
import com.iot.potelectric.databinding.FragmentHomeBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.api.GroupResponsitory;
import com.iot.potelectric.reponsitory.model.AlertType;
import com.iot.potelectric.reponsitory.model.DeviceGroup;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceSort;
import com.iot.potelectric.reponsitory.model.res.Annular;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResDeviceShort;
import com.iot.potelectric.reponsitory.model.res.ResGroup;
import com.iot.potelectric.reponsitory.model.res.ResOverview;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.adddevice.AddDeviceActivity;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.EditDeviceNameDialogFragment;
import com.iot.potelectric.ui.dialog.SelectDeviceDialogFragment;
import com.iot.potelectric.ui.view.CircularProgressBar;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.PotToast;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    private FragmentHomeBinding binding;
    private Context mContext;
    private ViewToolBar viewToolBar;
    private RecyclerView recyclerViewDevice;
    private DeviceAdapter deviceAdapter;
    /**
     * Backing rows for deviceAdapter. setDeviceList and loadMore change this same instance in
     * place and then call notifyDataSetChanged, so the list handed to the adapter is never
     * replaced.
     */
    private List<DeviceShort> deviceList = new ArrayList<>();
    DeviceResponsitory responsitory = new DeviceResponsitory();
    List<DeviceGroup> groupList = new ArrayList<>();//分组列表
    GroupResponsitory groupResponsitory = new GroupResponsitory();
    ImageView ivAddDevice;
    EditText etKeyword;
    TextView tvSearch;
    Group groupAddDevice;
    Group groupDeviceList;

    ImageView ivGroup;
    TextView tvGroupName;
    ImageView ivUp;
    ImageView ivDown;
    PieChart pieChart;
    /**
     * Set only by the getDeviceOverview callback and read by initPieChart, so initPieChart has to
     * run after that assignment.
     */
    ResOverview resOverview;
    /**
     * Refers to this fragment so the anonymous callbacks can check isAdded() before they touch
     * views.
     */
    HomeFragment that;
    EasyRefreshLayout easyRefreshLayout;
    /**
     * 0 selects every group and leaves groupId off the request. Any other value is sent as the
     * groupId filter.
     */
    long selectGroupId = 0l;
    /**
     * 0 sends no status filter. Any other value comes from the filter dialog and is sent as the
     * status.
     */
    long stateOnLine = 0l;
    CircularProgressBar cpbFirst;
    CircularProgressBar cpbSecond;
    CircularProgressBar cpbThird;

    CircularProgressBar cpbFour;

    /**
     * Row count taken from a reload reply. It decides whether the add-device prompt or the device
     * list is shown.
     */
    int deviceTotalNum = 0;
    Boolean isInitFinish = false;//初始化 是否完成标志位
    /**
     * Page index sent to getShortList, starting at 1. Reloads reset it, loadMore advances it, and
     * a failed page rolls it back.
     */
    int pageNum = 1;
    /**
     * Incremented by every httpDevicelist call so a loadMore reply started before a reload can
     * tell that it is out of date.
     */
    int reloadSeq = 0;
    /**
     * Row total reported by the last reload. enableLoadMore and loadMore compare it with
     * deviceList.size().
     */
    int total = 0;
    MapView mMapView = null;
    BaiduMap mBaiduMap = null;
    UiSettings mUiSettings = null;
    /**
     * When true, the map and the pie chart are hidden. The toolbar map icon toggles it, and ivUp
     * and ivDown set it directly.
     */
    Boolean ifBaiduMapHide = true;
    /**
     * Coordinates gathered by getDeviceAll. The map's loaded callback fits its first view to them.
     */
    List<LatLng> polylineOptions = new ArrayList<LatLng>();

    boolean ifHasQuanXian=false;//是否有权限

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getContext();
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        that = this;
        // Binds every view field, so it has to run before anything that uses them, including
        // initDeviceListView and setupData.
        setupView();

        ConstraintLayout root = binding.getRoot();

        initDeviceListView();
        // With no stored username, null is returned and no requests are started, although the
        // views and the list adapter have already been set up.
        if (StoreDataApi.getInstance().getUsername() == null) {
            return null;
        }

        setupData();
        return root;
    }

    //请求后台服务
    public void setupData() {


        // The three requests are not chained. Each callback updates only its own views, so they
        // can finish in any order.
        getGroupList();

        getDeviceOverview();

        getDeviceAll();
    }

    public void setupView() {
        viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle(getString(R.string.tab_device));
        viewToolBar.setTvRightFirst(" 添加设备", new View.OnClickListener() {//添加设备
            @Override
            public void onClick(View view) {
                goActivityPage(AddDeviceActivity.class);
            }
        });
        viewToolBar.setIvLeft(R.mipmap.icon_map, new View.OnClickListener() {//地图
            @Override
            public void onClick(View view) {
                Log.i(TAG, "地图");
                // Flips the visibility state and reapplies it, so one icon both opens and closes
                // the map panel.
                ifBaiduMapHide = !ifBaiduMapHide;
                setBaiduMapShowState();
            }
        });

        ivAddDevice = binding.ivAddDevice;
        ivAddDevice.setOnClickListener(this);
        etKeyword = binding.etKeyword;
        tvSearch = binding.tvSearch;
        tvSearch.setOnClickListener(this);
        groupAddDevice = binding.groupAddDevice;
        groupDeviceList = binding.groupDeviceList;
        ivGroup = binding.ivGroup;
        ivGroup.setOnClickListener(this);
        tvGroupName = binding.tvGroupName;
        tvGroupName.setOnClickListener(this);

        ivUp = binding.ivUp;
        ivUp.setOnClickListener(this);

        ivDown = binding.ivDown;
        ivDown.setOnClickListener(this);
        cpbFirst = binding.cpbFirst;
        cpbSecond = binding.cpbSecond;
        cpbThird = binding.cpbThird;
        cpbFour = binding.cpbFour;

        // Must come before setBaiduMapShowState, which dereferences mMapView without a null check.
        initBaiduMapView();

        // pieChart is still null at this point, so only the map and the arrow icons change here.
        setBaiduMapShowState();

        easyRefreshLayout = binding.easyRefreshLayout;
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                Log.i(TAG, "加载更多");
            }

            @Override
            public void onRefreshing() {
                Log.i(TAG, "下拉刷新");
                // Pull-to-refresh starts again from the first page with the current keyword and
                // filters.
                pageNum = 1;
                httpDevicelist();
            }
        });

    }

    public void initPieChart() {
        // The chart reference is bound here rather than in setupView. Until the overview callback
        // reaches this line, setBaiduMapShowState skips the chart.
        pieChart = binding.pieChart;

        List<Annular> annularMap = resOverview.getAnnularMap();
        // With an empty product breakdown the chart is left unconfigured and without data.
        if (annularMap.size() == 0) {//无设备时
            return;
        }
        // Slices are drawn as percentages of the summed device counts instead of raw counts.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 15, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);//图形 内环 背景颜色
        pieChart.setTransparentCircleColor(Color.WHITE);//实心阴影内部背景颜色
        pieChart.setHoleRadius(58f);//实心内半径
        pieChart.setTransparentCircleRadius(101);//实心阴影半径 内环半径

        pieChart.setDrawCenterText(true);

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Sums every product's device count for the centre text. For example, counts 3 and 5 give
        // the centre text "设备总数:8" and slices of 37.5% and 62.5%.
        Long deviceAllNum = Long.valueOf(0);//设备数量
        for (int i = 0; i < annularMap.size(); i++) {
            Annular annular = annularMap.get(i);//设备信息
            entries.add(new PieEntry(annular.getDeviceCount(), annular.getProductName()));
            deviceAllNum += annular.getDeviceCount();
        }
        pieChart.setCenterText("设备总数:" + deviceAllNum);


        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(true);
        legend.setYEntrySpace(0f);//样例之间的距离
        legend.setYOffset(0f);//样例到图形的距离
        legend.setXOffset(-2);//样例水平偏移

        // Product names appear only in the legend, so slice labels are switched off to keep the
        // chart from getting crowded.
        pieChart.setDrawEntryLabels(false);


        PieDataSet dataSet = new PieDataSet(entries, "");
        // PercentFormatter is given the chart so the slice values are shown as percentages.
        dataSet.setValueFormatter(new PercentFormatter(pieChart));

        PieData data = new PieData(dataSet);
        // The fixed colour values are assigned to the slices in entry order.
        dataSet.setColors(-14905089, -7942404, -5185303, -16728321, -14906044, -11121215, -1745737, -7700234, -8225095
                , -8368529, -4856188, -2530511);

        // invalidate() makes the chart redraw with the new data straight away.
        pieChart.setData(data);
        pieChart.invalidate();


    }

    public void initBaiduMapView() {

        mMapView = binding.bmapView;// 获取地图控件引用
        mBaiduMap = mMapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);// 是否显示指南针 默认显示
        // Rotation is disabled so the map keeps its orientation while the user pans.
        mUiSettings.setRotateGesturesEnabled(false);//旋转手势 默认允许

        mMapView.showZoomControls(false);//是否显示缩放控件 false 禁用，true 启用，默认为启用


        //地图加载完成的回调，地图初始化完成才能使用地图
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng position : polylineOptions) {
                    builder.include(position);
                }
                // The bounds only cover the points getDeviceAll has collected by the time the map
                // finishes loading. Markers that arrive later are fitted by getDeviceAll.
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                mBaiduMap.setMapStatus(u);

                u = MapStatusUpdateFactory.zoomBy(-0.8f);
                mBaiduMap.setMapStatus(u);

            }
        });

    }

    public void setBaiduMapShowState() {
        if (ifBaiduMapHide) {
            mMapView.setVisibility(View.GONE);
            // pieChart stays null until initPieChart has run, so it is checked before use.
            if (pieChart != null)
                pieChart.setVisibility(View.GONE);
            ivUp.setVisibility(View.GONE);
            // The down arrow shows while the panel is collapsed and the up arrow while it is
            // expanded, matching the ivDown and ivUp handlers in onClick.
            ivDown.setVisibility(View.VISIBLE);
        } else {
            mMapView.setVisibility(View.VISIBLE);
            if (pieChart != null)
                pieChart.setVisibility(View.VISIBLE);
            ivUp.setVisibility(View.VISIBLE);
            ivDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment lifecycle to the MapView so the map resumes rendering.
        mMapView.onResume();
        // Reloads the first page on every return to the screen, so devices added or changed on
        // other screens show up.
        pageNum = 1;
        httpDevicelist();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    public void httpDevicelist() {
        // Marks every page request still in flight from an earlier list as out of date.
        reloadSeq++;
        DeviceShort ds = new DeviceShort();
        // The keyword is sent only when the field is not empty, so a blank field means no text
        // filter.
        if (!etKeyword.getText().toString().isEmpty())
            ds.setSearchValue(etKeyword.getText().toString());
        ds.setPageNum(pageNum);
        if (selectGroupId != 0)//groupId==0 全部分组
            ds.setGroupId(selectGroupId);
        if (stateOnLine != 0)
            ds.setStatus(stateOnLine);//全部状态 无
        // The loading indicator is shown on the application context and is hidden when the reply
        // arrives.
        PotToast.loadding(App.getInstance());
        responsitory.getShortList(ds, new DataCallback<ResDeviceShort>() {
            @Override
            public void fun(ResDeviceShort rds) {
                // The indicator is hidden and the refresh spinner stopped before the result code
                // is checked, so a failed request also clears both.
                PotToast.hide(App.getInstance());
                easyRefreshLayout.refreshComplete();
                if (rds.getCode() != ResDeviceShort.success) {
                    PotToast.show(mContext, rds.getMsg());
                    return;
                }
                // Checked after the error toast, so a detached fragment still shows server errors
                // but never touches its views.
                if (!that.isAdded()) {
                    return;
                }
                // The total device count is captured from the first page that comes back, and again
                // while it is 0, so a first device added later replaces the add-device prompt.
                // Later searches or filters that return nothing do not bring the prompt back.
                if (!isInitFinish || deviceTotalNum == 0) {//初始化判断 当前登录用户是否有设备
                    isInitFinish = true;
                    deviceTotalNum = rds.getRows().size();
                }
                if (deviceTotalNum > 0) {
                    groupAddDevice.setVisibility(View.GONE);
                    groupDeviceList.setVisibility(View.VISIBLE);
                } else {
                    groupAddDevice.setVisibility(View.VISIBLE);
                    groupDeviceList.setVisibility(View.GONE);
                }

                // Replaces the rows with the first page and records the server total that decides
                // whether load-more is switched on.
                setDeviceList(rds.getRows());
                total = rds.getTotal();
                if (rds.getRows().size() == 0)
                    PotToast.show(mContext, "无数据");

                enableLoadMore();
            }
        });
    }

    //判断是否启用加载更多
    public void enableLoadMore() {
        // Turns on paging while rows remain on the server. For example, with a total of 45 and 20
        // rows loaded it is enabled; once pages 2 and 3 bring the rows to 45, it is switched off.
        if (total > deviceList.size()) {// 是否加载更多
            deviceAdapter.setEnableLoadMore(true);//启用 加载更多
            // The listener is registered again on each call that enables paging, bound to this
            // RecyclerView.
            deviceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerViewDevice);
        } else
            deviceAdapter.setEnableLoadMore(false);
    }

    /**
     * Every search or filter change restarts at page 1 through a full reload.
     */
    public void tvSearchPro() {
        pageNum = 1;
        httpDevicelist();
    }

    public void disableSrollVertically(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 禁止RecyclerView滚动
                return false;
            }
        });
    }

    public void initDeviceListView() {
        recyclerViewDevice = binding.rcDeviceList;
        // Nested scrolling is turned off so the list scrolls together with its enclosing layout.
        recyclerViewDevice.setNestedScrollingEnabled(false);

        deviceAdapter = new DeviceAdapter(mContext, deviceList);
        // A spacer footer is inflated against the list's parent for layout parameters but not
        // attached (false), then added after the last row.
        View view = getLayoutInflater().inflate(R.layout.space_200px, (ViewGroup) recyclerViewDevice.getParent(), false);
        deviceAdapter.addFooterView(view);
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看详情
                Log.i(TAG, "查看详情");
                // Passes the tapped row to the detail screen as a JSON string under the "data"
                // key.
                Intent intent = new Intent(getContext(), DeviceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", JSON.toJSONString(deviceList.get(position)));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        recyclerViewDevice.setAdapter(deviceAdapter);
        recyclerViewDevice.addItemDecoration(new VerticalLinearDecoration(8));
        // The per-row action opens a dialog for editing the device's name and number.
        deviceAdapter.setDeviceItemClickListener(new DeviceItemClickListener() {
            @Override
            public void onClick(DeviceShort ds) {
                EditDeviceNameDialogFragment fragment = new EditDeviceNameDialogFragment();
                fragment.setDeviceShort(ds);
                fragment.setDialogListener(new DialogListener() {
                    @Override
                    public void onResult(int code, String data) {
                        // Only result code 0 goes on to the server update. The dialog's data is
                        // JSON that is parsed into ReqDeviceSort.
                        if (code != 0)
                            return;
                        ReqDeviceSort reqDeviceSort = JSON.parseObject(data, ReqDeviceSort.class);
                        responsitory.EditDeviceSort(reqDeviceSort, new DataCallback<ResBase<String>>() {
                            @Override
                            public void fun(ResBase<String> resBase) {
                                // On failure the toast is shown and the dialog stays open so the
                                // user can try again.
                                if (resBase.getCode() != 200) {
                                    PotToast.show(getContext(), resBase.getMsg());
                                    return;
                                }
                                // Reloads from page 1 so the edited row appears in its new
                                // position, then closes the dialog.
                                pageNum = 1;//修改编号后 修改 查询页数为1
                                httpDevicelist();
                                fragment.dismiss();
                            }
                        });
                    }
                });
                // showNow commits the dialog transaction at once instead of queuing it.
                fragment.showNow(getActivity().getSupportFragmentManager(), "HomeFragment");
            }
        });

    }

    public void loadMore() {
        // Nothing is requested when every reported row is already loaded.
        if (deviceList.size() >= total) {//已全部加载
            return;
        }
        // The page number is advanced before the request, so the failure branch subtracts it back
        // to keep the next retry on the same page.
        pageNum += 1;//页数加1
        DeviceShort ds = new DeviceShort();
        if (!etKeyword.getText().toString().isEmpty())
            ds.setSearchValue(etKeyword.getText().toString());
        ds.setPageNum(pageNum);
        if (selectGroupId != 0)//groupId==0 全部分组
            ds.setGroupId(selectGroupId);
        if (stateOnLine != 0)
            ds.setStatus(stateOnLine);
        // Captures the reload sequence so a page that arrives after a pull-to-refresh or search is
        // ignored.
        final int seq = reloadSeq;
        responsitory.getShortList(ds, new DataCallback<ResDeviceShort>() {
            @Override
            public void fun(ResDeviceShort rds) {
                // A page asked before the list was reloaded is dropped.
                if (seq != reloadSeq) {
                    return;
                }
                if (rds.getCode() != ResDeviceShort.success) {
                    pageNum -= 1;
                    deviceAdapter.loadMoreFail();
                    PotToast.show(mContext, rds.getMsg());
                    return;
                }
                // New rows are appended to the existing list rather than replacing it.
                deviceList.addAll(rds.getRows());
                deviceAdapter.notifyDataSetChanged();
                // Ends the adapter's loading state before enableLoadMore decides whether another
                // page may be requested.
                deviceAdapter.loadMoreComplete();

                enableLoadMore();
            }
        });
    }

    public void setDeviceList(List<DeviceShort> alertList) {
        deviceList.clear();
        // A null or empty reply leaves the list empty while still refreshing the adapter.
        if (alertList != null && alertList.size() > 0) {
            deviceList.addAll(alertList);
        }
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping either the group icon or the group name opens the combined group and status
            // filter dialog.
            case R.id.ivGroup:
            case R.id.tvGroupName:
                proAlarmType();
                break;
            case R.id.ivAddDevice:
                ivAddDeviceClickedPro();
                break;
            case R.id.ivDown:
                ifBaiduMapHide = false;
                setBaiduMapShowState();
                break;
            case R.id.ivUp:
                ifBaiduMapHide = true;
                setBaiduMapShowState();
                break;
            case R.id.tvSearch:
                tvSearchPro();
                break;
        }
    }

    public void ivAddDeviceClickedPro() {
        goActivityPage(AddDeviceActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the map together with the fragment's view.
        mMapView.onDestroy();
        // Drops the binding reference once the view is destroyed.
        binding = null;
    }

    public void getGroupList() {
        DeviceGroup query = new DeviceGroup();
        groupResponsitory.getGroupList(query, new DataCallback<ResGroup>() {
            @Override
            public void fun(ResGroup resDeviceGroup) {
                if (resDeviceGroup.getCode() != ResGroup.success) {
                    PotToast.show(getContext(), resDeviceGroup.getMsg());
                    return;
                }
                if (!that.isAdded()) {
                    return;
                }
                // Replaces the group list that proAlarmType uses to build the filter options.
                groupList = resDeviceGroup.getRows();
            }
        });

    }

    public void getDeviceOverview() {
        responsitory.getDeviceOverview(new DataCallback<ResBase<ResOverview>>() {
            @Override
            public void fun(ResBase<ResOverview> resOverviewResBase) {
                if (resOverviewResBase.getCode() != ResGroup.success) {
                    PotToast.show(getContext(), resOverviewResBase.getMsg());
                    return;
                }
                if (!that.isAdded()) {
                    return;
                }
                resOverview = resOverviewResBase.getData();
                // Skipped when the device count is null or 0, which also prevents dividing by zero
                // in the percentages below.
                if (resOverview.getDeviceCount() != null && resOverview.getDeviceCount() != 0) {
                    cpbFirst.setText(String.valueOf(resOverview.getDeviceCount()));
                    // The total-device counter is shown as full.
                    cpbFirst.setProgress(100f);

                    Log.e(TAG, resOverview.getDeviceCount() + "设备数量");
                    cpbSecond.setText(String.valueOf(resOverview.getDeviceOnlineCount()));
                    // Long arithmetic truncates before the conversion to float. For example, 6
                    // online devices out of 8 gives 600 / 8 = 75.
                    float progress = resOverview.getDeviceOnlineCount() * 100L / resOverview.getDeviceCount();
                    cpbSecond.setProgress(progress);

                    // Offline count is the total minus the online count. For 8 devices with 6
                    // online, that is 2, giving 2 * 100 / 8 = 25.
                    long deviceCount = resOverview.getDeviceCount() - resOverview.getDeviceOnlineCount();
                    progress = (deviceCount * 100L / resOverview.getDeviceCount());
                    cpbThird.setProgress(progress);
                    cpbThird.setText(String.valueOf(deviceCount));

                    cpbFour.setText(String.valueOf(resOverview.getAlertCount()));
                    // The alert counter is scaled by the device count in the same way as the other
                    // counters.
                    cpbFour.setProgress(resOverview.getAlertCount()*100L / resOverview.getDeviceCount());
                }
                // Runs even when the counters were skipped. initPieChart returns early by itself
                // when the product breakdown is empty.
                initPieChart();

            }
        });
    }

    public void mark(double lat, double lang) {
        // 构建myLatLng对象
        LatLng myLatLng = new LatLng(lat, lang);
        // 构建Icon
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark);//设置标点
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(myLatLng)
                .scaleX(0.4f).scaleY(0.4f)
                .icon(bitmap);

        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    public void setAllInMap(List<DeviceShort> deviceList) {
        // The check counts every row, including rows without coordinates that the loop below
        // skips.
        if (deviceList.size() <= 1)
            return;//点小于等于1 不能用移动
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < deviceList.size(); i++) {
            DeviceShort deviceShort = deviceList.get(i);
            if (deviceShort.getLatitude() == null || deviceShort.getLongitude() == null)
                continue;

            builder.include(new LatLng(deviceShort.getLatitude(), deviceShort.getLongitude()));

        }
        LatLngBounds bounds = builder.build();
        // Padding keeps markers near the bounds from sitting against the map edges.
        mBaiduMap.setPadding(50, 50, 50, 50);

        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLngBounds(bounds);
        // Animates to the fitted bounds over 50 milliseconds.
        mBaiduMap.animateMapStatus(u, 50);
    }

    public void getDeviceAll() {
        responsitory.getDeviceAll(new DataCallback<ResDeviceShort>() {
            @Override
            public void fun(ResDeviceShort resDeviceShort) {
                if (resDeviceShort.getCode() != ResGroup.success) {
                    PotToast.show(getContext(), resDeviceShort.getMsg());
                    return;
                }
                if (!that.isAdded()) {
                    return;
                }
                List<DeviceShort> list = resDeviceShort.getRows();
                // A failed or empty reply adds no markers and leaves the map view as it is.
                if (list == null || list.size() == 0)
                    return;

                for (int i = 0; i < resDeviceShort.getRows().size(); i++) {
                    DeviceShort deviceShort = resDeviceShort.getRows().get(i);
                    // Rows without a latitude or a longitude get no marker.
                    if (deviceShort.getLatitude() == null || deviceShort.getLongitude() == null)
                        continue;
                    mark(deviceShort.getLatitude(), deviceShort.getLongitude());
                    LatLng item = new LatLng(deviceShort.getLatitude(), deviceShort.getLongitude());
                    // The coordinates are also kept for the map's loaded callback, in case the map
                    // finishes loading after this reply.
                    polylineOptions.add(item);
                }
                // Fits the view to the new markers; this also covers a map that was already loaded
                // before this reply.
                setAllInMap(list);

            }
        });
    }

    public void groupNameClick() {
        if (groupList.size() == 0)
            return;
        String[] s = new String[groupList.size() + 1];
        s[0] = "全部";
        String[] titleList = s;
        for (int i = 0; i < groupList.size(); i++) {
            titleList[i + 1] = groupList.get(i).getGroupName();
        }

        ActionSheet.createBuilder(getContext(), getParentFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(titleList)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        String groupName = titleList[index];
                        tvGroupName.setText(groupName);

                        if (groupName.equals("全部")) {
                            selectGroupId = 0;
                        } else {
                            for (int i = 0; i < groupList.size(); i++) {
                                if (groupName.equals(groupList.get(i).getGroupName()) && groupList.get(i).getGroupId() != null) {
                                    selectGroupId = groupList.get(i).getGroupId();
                                    break;
                                }
                            }
                        }
                        tvSearchPro();
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).show();

    }

    /**
     * Builds three status options with identifiers "0", "3" and "4" and marks the one equal to
     * stateOnLine as selected. The identifier chosen is what proAlarmType parses back into
     * stateOnLine.
     */
    public List<AlertType> getStateList() {
        List<AlertType> list = new ArrayList<>();

        AlertType show = new AlertType();
        show.setModelName("全部状态");
        show.setIdentifier("0");
        if (stateOnLine == 0)
            show.setIfSelect(true);
        list.add(show);

        show = new AlertType();
        show.setModelName("在线设备");
        show.setIdentifier("3");
        if (stateOnLine == 3)
            show.setIfSelect(true);
        list.add(show);

        show = new AlertType();
        show.setModelName("离线设备");
        show.setIdentifier("4");
        if (stateOnLine == 4)
            show.setIfSelect(true);
        list.add(show);
        return list;
    }

    public void proAlarmType() {
        SelectDeviceDialogFragment fragment = new SelectDeviceDialogFragment();
        // The dialog gets the required context, so this must run only while the fragment is
        // attached.
        fragment.setmContext(requireContext());
        List<AlertType> list = new ArrayList<>();

        AlertType all = new AlertType();
        all.setModelName("全部分组");
        // Identifier "0" matches the selectGroupId value that means no group filter.
        all.setIdentifier("0");
        if (selectGroupId == 0)
            all.setIfSelect(true);
        list.add(all);
        for (int i = 0; i < groupList.size(); i++) {
            AlertType show = new AlertType();
            show.setModelName(groupList.get(i).getGroupName());
            // Each group option's identifier is its id as text, so the dialog can hand it back for
            // parsing with Long.valueOf.
            show.setIdentifier(String.valueOf(groupList.get(i).getGroupId()));
            if (groupList.get(i).getGroupId() == selectGroupId)
                show.setIfSelect(true);
            list.add(show);
        }

        fragment.setList(list);
        fragment.setStateList(getStateList());

        fragment.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int code, String data) {
                if (code == 0) {//选择
                    // The dialog returns "groupId,status" as two numbers. For example, "12,3" sets
                    // selectGroupId to 12 and stateOnLine to 3.
                    String[] groupInfo = data.split(",");
                    selectGroupId = Long.valueOf(groupInfo[0]);
                    stateOnLine = Long.valueOf(groupInfo[1]);
                    // The group label is found by matching the returned id against the option
                    // identifiers. No label is updated for the status.
                    for (AlertType group : list) {
                        if (group.getIdentifier().equals(groupInfo[0]))
                            tvGroupName.setText(group.getModelName());
                    }
                    // Reloads from page 1 with the new filters.
                    tvSearchPro();
                }
            }
        });
        fragment.show(getParentFragmentManager(), "SelectDeviceDialogFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reloads the first page, whatever the request or result code.
        tvSearchPro();
    }
}
