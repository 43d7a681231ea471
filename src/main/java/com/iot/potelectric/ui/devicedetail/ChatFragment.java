/*
 * Shows a device's monitor history either as a paged table or as a line chart, and one menu button
 * switches between them. The range buttons, the search button, the monitor tabs and
 * pull-to-refresh all reach httpByType, which sends the table request or the chart request
 * depending on the current type. Pulling up for more rows calls loadMore instead. Every request
 * reads the shared fields deviceShort, dateType, startDate and endDate, and table requests also
 * read selectIdentity and pageNum. Table replies fill historyMonitoryList behind the adapter,
 * while chart replies fill mBigChatDataList and timeList for initLineChart and the axis formatter.
 * setupView must run before setupData, because setupData clicks the left range button to load the
 * first table page.
 */
package com.iot.potelectric.ui.devicedetail;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.DeviceHistoryAdapter;
import com.iot.potelectric.databinding.FragmentDevcieChatBinding;
import com.iot.potelectric.model.ChatTableDataItem;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.HttpHelper;
import com.iot.potelectric.reponsitory.api.LogResponsitory;
import com.iot.potelectric.reponsitory.model.AlertType;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceHistoryBigChart;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceHistoryMonitor;
import com.iot.potelectric.reponsitory.model.res.BigChatData;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.SelectLineChatDialogFragment;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.util.DateUtil;
import com.iot.potelectric.util.DownLoadApk;
import com.iot.potelectric.util.LineUtil;
import com.iot.potelectric.util.PotToast;
import com.iot.potelectric.util.TimeAndValue;
import com.lingber.mycontrol.datagridview.DataGridView;
import com.ruffian.library.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment is its own click listener for the range buttons, the table menu and the group name,
 * and its own chart selection listener.
 */
public class ChatFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {
    /**
     * Display names for monitor identities; the number in each constant's name matches an identity
     * string in ids.
     */
    public final static String monitor2006Name = "压机平均电流";
    public final static String monitor2007Name = "压机A相电流";
    public final static String monitor2008Name = "压机B相电流";
    public final static String monitor2009Name = "压机C相电流";
    public final static String monitor2015Name = "库温2";
    public final static String monitor2016Name = "风机平均电流";
    public final static String monitor2017Name = "风机A相电流";
    public final static String monitor2018Name = "风机B相电流";
    public final static String monitor2019Name = "风机C相电流";
    public final static String monitor2010Name = "平均库温";
    public final static String monitor2011Name = "化霜温度";
    public final static String monitor2012Name = "冷凝温度";
    public final static String monitor2005Name = "库温1";

    public static String TAG = "ChatFragment";
    DeviceHistoryAdapter adapter;
    private FragmentDevcieChatBinding binding;
    RecyclerView rvHistory;
    ConstraintLayout clChart;
    /**
     * Starts as an empty DeviceShort until setDeviceShort replaces it; each request reads the
     * device id from whatever object is set when the request is built.
     */
    DeviceShort deviceShort = new DeviceShort();
    EasyRefreshLayout easyRefreshLayout;
    /**
     * Custom range bounds kept as strings: setupData writes them as yyyy-MM-dd, the pickers write
     * them unpadded, and requests send them only while dateType is "0".
     */
    String startDate;
    String endDate;
    LogResponsitory responsitory = new LogResponsitory();
    TextView rtvLeft, rtvMid, rtvRight;
    RTextView rtvStartDate, rtvEndDate, rtTableMenu;
    DataGridView mDataGridView;
    RTextView rtSearch;
    public final String Chat_Type = "chat";
    public final String Table_Type = "table";
    /**
     * Starts on the table; proRtTableMenu flips it, and httpByType and updateViewByType branch on
     * it by comparing with the two constants.
     */
    String type = Table_Type;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    List<ChatTableDataItem> historyMonitoryList = new ArrayList<>();
    ChatFragment that;
    /**
     * "0" means a picked custom range and makes requests carry startDate and endDate; the three
     * range buttons set "1", "2" and "3". This initial "3" is overwritten when setupData clicks
     * the left button.
     */
    String dateType = "3";
    /**
     * Page numbers start at 1: httpHistory resets to 1, and loadMore asks for pageNum + 1 but
     * raises pageNum only when that page arrives with code 200.
     */
    int pageNum = 1;
    /**
     * Bumped by each httpHistory call, so a loadMore reply captured under an older value is
     * dropped.
     */
    int reloadSeq = 0;
    /**
     * Number of rows the table can hold in all. It starts at 0, so loadMore does nothing until a
     * first page sets it.
     */
    int total = 0;
    TextView tvGroupName;
    LineChart chart;
    TabLayout tlDeviceFunc;
    /**
     * Identities offered in the line picker dialog; chart series whose identity is not listed here
     * are left out of the options.
     */
    public String[] ids = {"2005", "2006", "2007", "2008", "2009", "2010", "2011", "2012", "2015", "2016", "2017", "2018", "2019",};
    /**
     * Identity sent with table requests; getIdByIndex sets it from the tapped tab.
     */
    String selectIdentity = "2010";
    /**
     * Time strings of the first non-empty series drawn, indexed like the chart's x values, which
     * are point positions.
     */
    List<String> timeList = new ArrayList<>();
    /**
     * Every series from the last chart reply, kept so the line picker can offer and redraw any of
     * them; the ifSelect flags on these objects record the picker's last choice.
     */
    List<BigChatData> mBigChatDataList = new ArrayList<>();
    /**
     * Line colors picked by series position; filled by initColorList.
     */
    public List<Integer> colorList = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentDevcieChatBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // setupView binds the views that setupData writes to, so this order matters; setupData
        // also sends the first table request. The reply callbacks read `that` for their isAdded
        // checks.
        setupView();
        setupData();
        that = this;

        initColorList();
        return root;
    }

    public void initChat() {
        chart = binding.lineChartHistory;
    }

    /**
     * Nine colors. initLineChart gives series index i color i and falls back to the first color
     * from the tenth series on.
     */
    public void initColorList() {
        colorList.add(0xFF3DD8FF);
        colorList.add(0xFF0072CE);
        colorList.add(0xFF5CCAA7);
        colorList.add(0xFF0087CB);
        colorList.add(0xFFD96331);
        colorList.add(0xFFFF00FF);//紫色
        colorList.add(0xFF888888);//灰色
        colorList.add(0xFF444444);//深灰色
        colorList.add(0xFFcccccc);//浅灰色
    }

    /**
     * Draws the given series, replacing what the chart showed. It returns early once the view is
     * gone, because binding is null after onDestroyView. Each list from lineUtil.getDataListList()
     * can become one line, labelled with the name of dataList at the same index.
     */
    public void initLineChart(List<BigChatData> dataList) {
        chart = binding == null ? null : binding.lineChartHistory;
        if (chart == null) {
            return;
        }

        LineUtil lineUtil = new LineUtil();
        lineUtil.build(dataList);
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < lineUtil.getDataListList().size(); i++) {
            List<TimeAndValue> dataList2 = lineUtil.getDataListList().get(i);
            // Lists of two or fewer points are skipped, so a series with two readings draws no
            // line; the label and color still follow index i.
            if (dataList2.size() > 2) {
                ArrayList<Entry> values = new ArrayList<>();

                for (int j = 0; j < dataList2.size(); j++) {
                    // x is the point's position j, not its time; the axis formatter turns j back
                    // into a time through timeList.
                    values.add(new Entry(j, Float.valueOf(dataList2.get(j).getValue())));
                }

                LineDataSet lineDataSet = new LineDataSet(values, dataList.get(i).getName());
                lineDataSet.setLineWidth(2.5f);
                if (i < colorList.size()) {
                    lineDataSet.setColor(colorList.get(i));
                } else {
                    lineDataSet.setColor(colorList.get(0));
                }

                lineDataSet.setDrawCircles(false);
                lineDataSet.setDrawValues(false);
                dataSets.add(lineDataSet);
            }
        }

        // x轴时间取第一条有数据的曲线
        timeList.clear();
        // The x-axis labels come from the first series that has any data. For example, series of
        // 0, 30 and 25 points give timeList the 30 times of the second series, and the other lines
        // are labelled with those times by position.
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getData().size() == 0) {
                    continue;
                }

                for (int j = 0; j < dataList.get(i).getData().size(); j++) {
                    timeList.add(dataList.get(i).getData().get(j).getCreateTime());
                }
                break;
            }
        }


        // With no line to draw, the old data is cleared so a stale chart does not stay on screen.
        if (dataSets.size() == 0) {
            chart.clear();
            chart.invalidate();
            return;
        }

        LineData lineData = new LineData(dataSets);
        chart.setData(lineData);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        Description description = chart.getDescription();
        description.setText("单位: ℃");
        description.setEnabled(true);
        // Pixel position of the unit label inside the chart.
        description.setPosition(120, 20);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);

        xAxis.setValueFormatter(new MyXAxisValueFormatter());
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);

        chart.setOnChartValueSelectedListener(this);

        chart.setDragEnabled(true);
        // These later calls decide the final state: dragging, scaling and pinch zoom all end up
        // enabled.
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        // Since x values are point indexes, at most 1000 points are visible at once, and longer
        // series scroll by dragging.
        chart.setVisibleXRangeMaximum(1000);
        chart.invalidate();

    }

    public void setupView() {
        rvHistory = binding.rvHistory;
        clChart = binding.clChart;

        tvGroupName = binding.tvGroupName;
        tvGroupName.setOnClickListener(this);

        // The adapter wraps historyMonitoryList itself, so the methods below change that list in
        // place and then notify the adapter rather than replacing the list.
        adapter = new DeviceHistoryAdapter(getContext(), historyMonitoryList);
        //设置底部间隔
        View footview = getLayoutInflater().inflate(R.layout.space_200px,
                (ViewGroup) rvHistory.getParent(), false);
        // The inflated footer adds blank space below the last row.
        adapter.addFooterView(footview);

        rvHistory.addItemDecoration(new VerticalLinearDecoration(8));
        rvHistory.setAdapter(adapter);

        rtvLeft = binding.rtvLeft;
        rtvLeft.setOnClickListener(this);
        rtvRight = binding.rtvRight;
        rtvRight.setOnClickListener(this);
        rtvMid = binding.rtvMid;
        rtvMid.setOnClickListener(this);


        rtvStartDate = binding.rtvStartDate;
        // Picking either date switches to custom range mode ("0") and clears the range button
        // highlight, but fetches nothing; the search button sends the request.
        rtvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateType = "0";
                unselect();
                // 默认时间选择框
                Calendar calendar = Calendar.getInstance();
                // 年数据
                int year = calendar.get(Calendar.YEAR);
                // 月数据
                int month = calendar.get(Calendar.MONTH);
                // 日数据
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // 新建1个DatePickerDialog 第2个参数就是指定一个事件
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0, int year, int month, int day) {
                        // The picker's month is zero-based, so month 2 and day 5 end in "-3-5"
                        // with no zero padding, unlike the padded yyyy-MM-dd from setupData.
                        startDate = year + "-" + (month + 1) + "-" + day;
                        rtvStartDate.setText(startDate);
                    }

                    // 后面3个就是初始化 Dialog 的时候，默认显示的日期
                }, year, month, day);
                dialog.show();
            }
        });


        rtvEndDate = binding.rtvEndDate;
        rtvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateType = "0";
                unselect();
                // 默认时间选择框
                Calendar calendar = Calendar.getInstance();
                // 年数据
                int year = calendar.get(Calendar.YEAR);
                // 月数据
                int month = calendar.get(Calendar.MONTH);
                // 日数据
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // 新建1个DatePickerDialog 第2个参数就是指定一个事件
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker arg0, int year, int month, int day) {
                        // Same zero-based month handling as the start date; the end date is only
                        // stored and shown until a search is made.
                        endDate = year + "-" + (month + 1) + "-" + day;
                        rtvEndDate.setText(endDate);
                    }

                    // 后面3个就是初始化 Dialog 的时候，默认显示的日期
                }, year, month, day);
                dialog.show();
            }
        });

        rtSearch = binding.rtSearch;
        // Clicks that come within 1000 ms of an accepted click are ignored.
        ClickUtils.applyGlobalDebouncing(rtSearch, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpByType();
            }
        });

        rtTableMenu = binding.rtTableMenu;
        rtTableMenu.setOnClickListener(this);

        easyRefreshLayout = binding.easyRefreshLayout;
        // Pulling down restarts from page 1 through reloadRecord, and pulling up appends the next
        // page through loadMore. The reply paths call refreshComplete or loadMoreComplete to stop
        // the spinners.
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                Log.i(TAG, "加载更多");
                loadMore();
            }

            @Override
            public void onRefreshing() {
                Log.i(TAG, "下拉刷新");
                reloadRecord();
            }
        });

        tlDeviceFunc = binding.tlDeviceFunc;
        // Each of the thirteen tab views gets its own click listener that passes its position to
        // getIdByIndex. getTabAt is dereferenced directly, so the layout must hold at least
        // thirteen tabs.
        tlDeviceFunc.getTabAt(0).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(0);
            }
        });
        tlDeviceFunc.getTabAt(1).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(1);
            }
        });
        tlDeviceFunc.getTabAt(2).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(2);
            }
        });
        tlDeviceFunc.getTabAt(3).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(3);
            }
        });
        tlDeviceFunc.getTabAt(4).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(4);
            }
        });
        tlDeviceFunc.getTabAt(5).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(5);
            }
        });
        tlDeviceFunc.getTabAt(6).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(6);
            }
        });
        tlDeviceFunc.getTabAt(7).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(7);
            }
        });
        tlDeviceFunc.getTabAt(8).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(8);
            }
        });
        tlDeviceFunc.getTabAt(9).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(9);
            }
        });
        tlDeviceFunc.getTabAt(10).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(10);
            }
        });
        tlDeviceFunc.getTabAt(11).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(11);
            }
        });
        tlDeviceFunc.getTabAt(12).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIdByIndex(12);
            }
        });
    }


    /**
     * Maps a tab position to a monitor identity and reloads from page 1. Tab 0, and any index
     * outside 1 to 12, gives "2010". For example, tab 6 gives "2011", so the tab order is not the
     * order of ids.
     */
    public void getIdByIndex(int index) {
        String attr = "2010";
        switch (index) {
            case 1:
                attr = "2005";
                break;
            case 2:
                attr = "2006";
                break;
            case 3:
                attr = "2007";
                break;
            case 4:
                attr = "2008";
                break;
            case 5:
                attr = "2009";
                break;
            case 6:
                attr = "2011";
                break;
            case 7:
                attr = "2012";
                break;
            case 8:
                attr = "2015";
                break;
            case 9:
                attr = "2016";
                break;
            case 10:
                attr = "2017";
                break;
            case 11:
                attr = "2018";
                break;
            case 12:
                attr = "2019";
                break;
            default:
                break;
        }
        selectIdentity = attr;
        reloadRecord();
    }

    /**
     * Resets paging and empties the table at once, so old rows vanish before the reply. In chart
     * mode httpByType fetches the chart, and the table just stays empty.
     */
    public void reloadRecord() {
        pageNum = 1;
        historyMonitoryList.clear();
        adapter.notifyDataSetChanged();
        httpByType();
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden views' layout space; the tabs are hidden with
     * the table because they only choose the table's identity.
     */
    public void updateViewByType() {
        if (type.equals(Table_Type)) {
            clChart.setVisibility(View.INVISIBLE);
            easyRefreshLayout.setVisibility(View.VISIBLE);
            tlDeviceFunc.setVisibility(View.VISIBLE);

        } else if (type.equals(Chat_Type)) {
            clChart.setVisibility(View.VISIBLE);
            easyRefreshLayout.setVisibility(View.INVISIBLE);
            tlDeviceFunc.setVisibility(View.INVISIBLE);
        }
    }


    //加载更多
    public void loadMore() {
        // Stops once the list holds total rows; a short page, first or next, sets total.
        if (historyMonitoryList.size() >= total) {
            return;
        }
        // Uses the same device, range and identity filters as httpHistory, so the next page
        // continues the same query.
        ReqDeviceHistoryMonitor req = new ReqDeviceHistoryMonitor();
        req.setDeviceId(String.valueOf(deviceShort.getDeviceId()));

        req.setDateType(String.valueOf(dateType));
        if (dateType.equals("0")) {
            req.setBeginTime(startDate);
            req.setEndTime(endDate);
        }
        req.setPageSize(10);
        req.setPageNum(pageNum + 1);
        req.setIdentityList(selectIdentity);
        // Snapshot of reloadSeq, checked when the reply arrives.
        final int seq = reloadSeq;

        responsitory.getDeviceHistoryMonitorList(req, new DataCallback<ResBase<List<ChatTableDataItem>>>() {
            @Override
            public void fun(ResBase<List<ChatTableDataItem>> data) {
                // Stops the spinner before the checks, so a dropped or failed reply does not leave
                // it spinning.
                easyRefreshLayout.loadMoreComplete();
                // A page asked before the table was reloaded is dropped.
                if (seq != reloadSeq) {
                    return;
                }
                if (data.getCode() != 200) {
                    PotToast.show(getContext(), data.getMsg());
                    return;
                }
                // pageNum advances only on success, so a failed page is asked for again on the
                // next pull.
                pageNum++;
                historyMonitoryList.addAll(data.getData());
                // Example: pages of 10 and then 4 rows make total 14, and the next loadMore
                // returns at once because 14 >= 14.
                if (data.getData().size() < 10) {
                    total = historyMonitoryList.size();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Single dispatch point for every fetch except loadMore; a type matching neither constant
     * fetches nothing.
     */
    public void httpByType() {
        if (type.equals(Table_Type)) {
            httpHistory();
        } else if (type.equals(Chat_Type)) {
            getDeviceHistoryBigChartData();
        }
    }

    /**
     * Fetches all series for the device in one reply, using the same date filter as the table but
     * no identity or paging.
     */
    public void getDeviceHistoryBigChartData() {
        ReqDeviceHistoryBigChart req = new ReqDeviceHistoryBigChart();
        req.setDeviceId(String.valueOf(deviceShort.getDeviceId()));

        req.setDateType(String.valueOf(dateType));
        if (dateType.equals("0")) {
            req.setBeginTime(startDate);
            req.setEndTime(endDate);
        }
        req.setSerialNumber(deviceShort.getSerialNumber());

        responsitory.getDeviceHistoryBigChartData(req, new DataCallback<ResBase<List<BigChatData>>>() {
            @Override
            public void fun(ResBase<List<BigChatData>> data) {
                if (data.getCode() != 200) {
                    PotToast.show(getContext(), data.getMsg());
                    return;
                }
                // The reply may arrive after the fragment has left its activity, and then nothing
                // is drawn.
                if (!that.isAdded()) {
                    return;
                }

                if (data.getData() != null) {
                    // Keeps the whole reply for the line picker but draws only the first series,
                    // so a fresh load shows one line whatever was picked before. An empty list is
                    // stored, but the chart keeps its previous lines.
                    mBigChatDataList = data.getData();

                    if (!mBigChatDataList.isEmpty()) {
                        List<BigChatData> temp = new ArrayList<>();
                        temp.add(mBigChatDataList.get(0));
                        initLineChart(temp);
                    }
                }
            }
        });
    }

    /**
     * Loads the first table page for the current filters and resets the paging state that loadMore
     * relies on.
     */
    public void httpHistory() {
        ReqDeviceHistoryMonitor req = new ReqDeviceHistoryMonitor();
        req.setDeviceId(String.valueOf(deviceShort.getDeviceId()));

        req.setDateType(String.valueOf(dateType));
        if (dateType.equals("0")) {
            req.setBeginTime(startDate);
            req.setEndTime(endDate);
        }
        req.setPageSize(10);
        // Whichever control asks, this fetch is the table's first page; loadMore goes on from it.
        pageNum = 1;
        // Every new first-page request invalidates any loadMore replies still in flight.
        reloadSeq++;
        req.setPageNum(pageNum);
        req.setIdentityList(selectIdentity);
        // Cleared before the request so stale rows disappear while waiting.
        historyMonitoryList.clear();
        adapter.notifyDataSetChanged();
        responsitory.getDeviceHistoryMonitorList(req, new DataCallback<ResBase<List<ChatTableDataItem>>>() {
            @Override
            public void fun(ResBase<List<ChatTableDataItem>> data) {
                // On error both spinners stop, because this path serves pull-to-refresh as well as
                // button and tab taps.
                if (data.getCode() != 200) {
                    PotToast.show(getContext(), data.getMsg());
                    easyRefreshLayout.refreshComplete();
                    easyRefreshLayout.loadMoreComplete();
                    return;
                }
                // Once the fragment is detached, the reply is ignored and the list and spinners
                // are left as they are.
                if (!that.isAdded()) {
                    return;
                }

                // Cleared again so the list holds only this reply's rows, even if rows were
                // appended while it was pending.
                historyMonitoryList.clear();
                if (data.getData().size() > 0) {
                    historyMonitoryList.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }


                // The reply carries no total: a page of fewer than 10 rows is the last one.
                total = data.getData().size() < 10 ? historyMonitoryList.size() : Integer.MAX_VALUE;
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The three range buttons restyle themselves and then refetch in the current view; the
        // menu toggles views; the group name opens the line picker. Dispatch is by resource id.
        switch (view.getId()) {
            case R.id.rtvLeft:
                proSelectLeft();
                httpByType();
                break;
            case R.id.rtvMid:
                proSelectMid();
                httpByType();
                break;
            case R.id.rtvRight:
                proSelectRight();
                httpByType();
                break;
            case R.id.rtTableMenu:
                proRtTableMenu();
                break;
            case R.id.tvGroupName:
                proSelectLineType();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the line picker with one option per charted series whose identity is in ids, carrying
     * that series' current ifSelect flag. Before any chart reply, mBigChatDataList is empty and
     * the dialog gets no options.
     */
    public void proSelectLineType() {
        SelectLineChatDialogFragment selectLineChatDialogFragment = new SelectLineChatDialogFragment();
        selectLineChatDialogFragment.setDeviceShort(deviceShort);
        selectLineChatDialogFragment.setmContext(requireContext());

        List<AlertType> options = new ArrayList<>();
        List<String> list = Arrays.asList(ids);

        for (int i = 0; i < mBigChatDataList.size(); i++) {
            AlertType option = new AlertType();
            BigChatData data = mBigChatDataList.get(i);
            if (list.contains(data.getIdentity())) {
                option.setIfSelect(data.getIfSelect());
                option.setIdentifier(data.getIdentity());
                option.setModelName(data.getName());
                options.add(option);
            }
        }

        selectLineChatDialogFragment.setList(options);
        selectLineChatDialogFragment.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int result, String s) {
                if (result == 0) {
                    // Result 0 carries the chosen identities joined by commas, or "all".
                    String[] temp = s.split(",");
                    List<BigChatData> nowData = new ArrayList<>();

                    for (int i = 0; i < mBigChatDataList.size(); i++) {
                        // Every flag is reset first, so only the series chosen now stay marked.
                        mBigChatDataList.get(i).setIfSelect(false);
                        for (int j = 0; j < temp.length; j++) {
                            if ("all".equals(s) || mBigChatDataList.get(i).getIdentity().equals(temp[j])) {
                                nowData.add(mBigChatDataList.get(i));
                                mBigChatDataList.get(i).setIfSelect(true);
                                break;
                            }
                        }
                    }
                    // When nothing matched, the chart keeps its current lines, although all flags
                    // were cleared above.
                    if (nowData.size() >= 1) {
                        initLineChart(nowData);
                    }
                }
            }
        });
        selectLineChatDialogFragment.show(getParentFragmentManager(), "SelectLineChatTypeDialogFragment");
    }

    /**
     * Toggles between table and chart, then fetches data for the view now shown using the current
     * filters. The button label names the view that the next tap switches to.
     */
    public void proRtTableMenu() {
        if (type.equals(Table_Type)) {
            type = Chat_Type;
        } else {
            type = Table_Type;
        }
        updateViewByType();
        if (type.equals(Table_Type)) {
            rtTableMenu.setText("图 > ");
        } else {
            rtTableMenu.setText("表 > ");
        }
        httpByType();
    }

    /**
     * Sets dateType "1" and highlights the left button. Each of the three range methods styles all
     * three buttons, so exactly one looks selected; none of them fetches, since onClick calls
     * httpByType afterwards.
     */
    public void proSelectLeft() {
        dateType = "1";
        rtvLeft.setTextColor(Color.WHITE);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left));

        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));

        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }


    /**
     * Same as proSelectLeft, but for the middle button and dateType "2".
     */
    public void proSelectMid() {
        dateType = "2";
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));

        rtvMid.setTextColor(Color.WHITE);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid));

        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    /**
     * Same as proSelectLeft, but for the right button and dateType "3".
     */
    public void proSelectRight() {
        dateType = "3";
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));

        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));

        rtvRight.setTextColor(Color.WHITE);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right));
    }

    /**
     * Used when a custom date is picked, because then none of the range buttons applies.
     */
    public void unselect() {
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));

        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));

        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    private class MyXAxisValueFormatter extends ValueFormatter {
        SimpleDateFormat inputFormat = new SimpleDateFormat(DateUtil.yyyyMMddTHHmmss);
        SimpleDateFormat outputFormat = new SimpleDateFormat(DateUtil.mmss);
        public String name = "";

        private MyXAxisValueFormatter() {
        }

        /**
         * Maps an x value, which is a point index, to the time stored at that index in timeList.
         * The time is parsed as epoch milliseconds and shown as HH:mm in the default time zone.
         * Fractional axis values truncate, so 3.7 reads index 3, and any failure in the lookup or
         * the parsing yields an empty label.
         */
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            int index = (int) value;
            try {
                if (index > timeList.size()) {
                    return "";
                } else {
                    String rex = timeList.get(index);

                    Date date;
                    date = new Date();
                    date.setTime(Long.valueOf(rex));
                    String outputDateStr = new SimpleDateFormat("HH:mm").format(date);
                    return outputDateStr;
                }
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Fills both date fields with today as yyyy-MM-dd, then clicks the left range button, which
     * runs onClick for it: dateType becomes "1" and the first table page is requested. Requires
     * setupView to have bound rtvLeft and the date views.
     */
    public void setupData() {
        Date date = new Date();
        startDate = formatter.format(date);
        endDate = formatter.format(date);

        rtvStartDate.setText(startDate);
        rtvEndDate.setText(endDate);
        rtvLeft.callOnClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding; initLineChart checks for null, so a late chart reply does not
        // touch freed views.
        binding = null;
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Must be called before onCreateView, since setupData already sends a request built from this
     * object.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }

    /**
     * Asks for confirmation before exporting; the negative button only dismisses the dialog.
     */
    public void download() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("确认  要下载吗？？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                export();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Builds an export URL from the same device and date filters as the table, without identity or
     * paging, and hands it to DownLoadApk. fastjson turns the request object into JSON and back
     * into a map, so HttpHelper.getBodyParams can turn its fields into the text appended to the
     * path.
     */
    public void export() {
        ReqDeviceHistoryMonitor req = new ReqDeviceHistoryMonitor();
        req.setDeviceId(String.valueOf(deviceShort.getDeviceId()));

        req.setDateType(String.valueOf(dateType));
        if (dateType.equals("0")) {
            req.setBeginTime(startDate);
            req.setEndTime(endDate);
        }
        String exportFileUrl = HttpHelper.baseUrl + "/prod-api/iot/device/historyMonitorExport" + HttpHelper.getBodyParams((Map) JSON.parseObject(JSON.toJSONString(req)));
        DownLoadApk.douwloadFile(requireContext(), exportFileUrl);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
