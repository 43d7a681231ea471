/*
 * Shows a device's history of monitored readings in one of two modes: a paged list filtered to one
 * identity chosen by tab, or a scrolling stack of thirteen line charts, one per identity, toggled
 * by a menu button. The user picks a range with three preset buttons, which set dateType and send
 * a request at once, or with two date pickers, which switch dateType to "0" and wait for the
 * search button. httpByType reads the mode in type and sends either the paged list request or the
 * big chart request. The fields type, dateType, startDate, endDate, selectIdentity and pageNum are
 * shared state that every request builder reads. proPayload appends chart points to per-identity
 * lists, and the x-axis formatter later finds those same lists by display name.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.DeviceHistoryAdapter;
import com.iot.potelectric.databinding.FragmentDevcieChatBackBinding;
import com.iot.potelectric.model.ChatTableDataItem;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.HttpHelper;
import com.iot.potelectric.reponsitory.api.LogResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceHistoryBigChart;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceHistoryMonitor;
import com.iot.potelectric.reponsitory.model.res.BigChatData;
import com.iot.potelectric.reponsitory.model.res.ChatDataItem;
import com.iot.potelectric.reponsitory.model.res.ChatLine;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.util.DateUtil;
import com.iot.potelectric.util.DownLoadApk;
import com.iot.potelectric.util.PotToast;
import com.lingber.mycontrol.datagridview.DataGridView;
import com.ruffian.library.RTextView;

import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements View.OnClickListener for the three preset buttons and the table/chart toggle, and
 * OnChartValueSelectedListener so each chart can register this fragment as its selection listener.
 */
public class ChatFragmentBack extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {

    /**
     * Tag passed to the log calls made by the pull-to-refresh callbacks.
     */
    public static String TAG = "ChatFragment";
    /**
     * Self reference assigned at the end of onCreateView; the table response callback checks
     * that.isAdded() before it touches the list or the adapter.
     */
    ChatFragmentBack that;

    /**
     * Starts as an empty instance and is replaced through setDeviceShort; every request reads its
     * device id, and the big chart request also reads its serial number.
     */
    DeviceShort deviceShort = new DeviceShort();

    /**
     * Released in onDestroyView, so it may only be used while the view exists.
     */
    private FragmentDevcieChatBackBinding binding;
    RTextView rtvStartDate, rtvEndDate;
    RecyclerView rvHistory;
    DeviceHistoryAdapter adapter;
    EasyRefreshLayout easyRefreshLayout;
    TextView rtvLeft;
    TextView rtvMid;
    TextView rtvRight;
    RTextView rtSearch, rtTableMenu;
    DataGridView mDataGridView;
    TabLayout tlDeviceFunc;
    /**
     * One chart per monitored identity, named by identity number; buildLineChatView binds them and
     * initSingleLineChat fills them.
     */
    LineChart line2019Chart, line2018Chart, line2017Chart, line2016Chart,
            line2015Chart, line2012Chart, line2011Chart, line2010Chart, line2009Chart,
            line2008Chart, line2007Chart, line2006Chart, line2005Chart;

    ScrollView scrollView;
    ConstraintLayout clChat;
    /**
     * Every request this fragment makes goes through this one repository instance.
     */
    LogResponsitory responsitory = new LogResponsitory();

    //    开始  结束日期
    String startDate;
    /**
     * Both are set to today in yyyy-MM-dd by setupData; the pickers overwrite them as
     * year-month-day without zero padding. The paged list requests send them only when dateType is
     * "0"; the big chart request always sends them.
     */
    String endDate;
    /**
     * Formats with the device's default locale; used only for the initial dates in setupData.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public final String Chat_Type = "chat";
    public final String Table_Type = "table";
    /**
     * Always holds Chat_Type or Table_Type, and starts in table mode; updateViewByType, httpByType
     * and proRtTableMenu all branch on it.
     */
    String type = Table_Type;

    /**
     * The adapter is built on this same list object, so the list is changed in place and each
     * change is followed by notifyDataSetChanged; replacing the reference would leave the adapter
     * showing the old list.
     */
    List<ChatTableDataItem> historyMonitoryList = new ArrayList<ChatTableDataItem>();

    //   0 自定义日期
    String dateType = "3";
    /**
     * Page index sent to the server, counting from 1. reloadRecord resets it to 1, and loadMore
     * increments it before sending, so the second page asked for is 2.
     */
    int pageNum = 1;
    /**
     * Upper bound checked by loadMore; it stays 0 until a successful list response sets it, so
     * loadMore sends nothing before that.
     */
    int total = 0;
    Long minId = 2005L;
    Long maxId = 2019L;

    /**
     * These display names have three uses: proPayload matches each ChatLine name against them
     * exactly, initSingleLineChat uses them as data set labels, and MyXAxisValueFormatter uses
     * them again to find its list. For that reason they must stay distinct and match the server's
     * names exactly.
     */
    public static final String monitor2005Name = "库温1";
    public static final String monitor2006Name = "压机平均电流";
    public static final String monitor2007Name = "压机A相电流";
    public static final String monitor2008Name = "压机B相电流";
    public static final String monitor2009Name = "压机C相电流";
    public static final String monitor2010Name = "平均库温";
    public static final String monitor2011Name = "化霜温度";
    public static final String monitor2012Name = "冷凝温度";
    public static final String monitor2015Name = "库温2";
    public static final String monitor2016Name = "风机平均电流";
    public static final String monitor2017Name = "风机A相电流";
    public static final String monitor2018Name = "风机B相电流";
    public static final String monitor2019Name = "风机C相电流";

    /**
     * Chart points for each identity. proPayload only appends to them and reset() clears them; the
     * x-axis formatter reads them by point index.
     */
    List<ChatDataItem> monitor2019DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2018DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2017DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2016DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2015DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2012DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2011DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2010DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2009DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2008DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2007DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2006DataList = new ArrayList<ChatDataItem>();
    List<ChatDataItem> monitor2005DataList = new ArrayList<ChatDataItem>();

    /**
     * Identity sent as the identity list in paged list requests. The default "2010" matches what
     * getIdByIndex gives for tab 0.
     */
    String selectIdentity = "2010";

    /**
     * setupView must run before setupData, because setupData writes to the date views and clicks
     * rtvLeft. That click sends the first request and needs the listeners and the adapter that
     * setupView creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDevcieChatBackBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupView();
        setupData();
        that = this;
        return root;
    }

    public void setupView() {
        rvHistory = binding.rvHistory;
        adapter = new DeviceHistoryAdapter(getContext(), historyMonitoryList);
        // A 200px spacer added as the adapter footer, so the last real row can scroll clear of the
        // bottom edge.
        View view = getLayoutInflater().inflate(R.layout.space_200px, (ViewGroup) rvHistory.getParent(), false);
        adapter.addFooterView(view);
        // Adds 8 units of vertical spacing between rows.
        rvHistory.addItemDecoration(new VerticalLinearDecoration(8));
        rvHistory.setAdapter(adapter);
        rtvLeft = binding.rtvLeft;
        rtvLeft.setOnClickListener(this);
        rtvRight = binding.rtvRight;
        rtvRight.setOnClickListener(this);
        rtvMid = binding.rtvMid;
        rtvMid.setOnClickListener(this);
        rtvStartDate = binding.rtvStartDate;

        // Picking a start date switches to custom range mode at once: dateType becomes "0" and no
        // preset stays highlighted, even if the dialog is then cancelled. No request goes out
        // until search is pressed.
        rtvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateType = "0";
                unselect();

                // 获取当前日期
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // The dialog opens on today. Calendar months count from 0, so onDateSet adds 1 to
                // the month; a March pick arrives as month 2 and is written as 3.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // 处理用户选择的日期
                        String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        startDate = selectedDate;
                        rtvStartDate.setText(selectedDate);
                    }
                }, year, month, day);

                // 显示日期选择对话框
                datePickerDialog.show();
            }
        });

        rtvEndDate = binding.rtvEndDate;
        // Same flow as the start date picker, but it writes endDate and the end-date label.
        rtvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateType = "0";
                unselect();

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // 处理用户选择的日期
                        String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        endDate = selectedDate;
                        rtvEndDate.setText(selectedDate);
                    }
                }, year, month, day);

                // 显示日期选择对话框
                datePickerDialog.show();
            }
        });

        rtSearch = binding.rtSearch;
        // Debounced at 1000 ms so that rapid taps send one request; it then requests for whichever
        // mode is current.
        ClickUtils.applyGlobalDebouncing(rtSearch, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                httpByType();
            }
        });
        rtTableMenu = binding.rtTableMenu;
        rtTableMenu.setOnClickListener(this);
        easyRefreshLayout = binding.easyRefreshLayout;
        // Pull-down goes to reloadRecord and restarts at page 1; pull-up goes to loadMore for the
        // next page.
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

        clChat = binding.clChat;
        scrollView = binding.scrollView;

        buildLineChatView();

        tlDeviceFunc = binding.tlDeviceFunc;
        // Each tab view gets its own listener that passes the tab position to getIdByIndex. The
        // layout must define at least 13 tabs, because getTabAt returns null for an index past the
        // last tab.
        tlDeviceFunc.getTabAt(0).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(0);
            }
        });
        tlDeviceFunc.getTabAt(1).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(1);
            }
        });
        tlDeviceFunc.getTabAt(2).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(2);
            }
        });
        tlDeviceFunc.getTabAt(3).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(3);
            }
        });
        tlDeviceFunc.getTabAt(4).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(4);
            }
        });
        tlDeviceFunc.getTabAt(5).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(5);
            }
        });
        tlDeviceFunc.getTabAt(6).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(6);
            }
        });
        tlDeviceFunc.getTabAt(7).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(7);
            }
        });
        tlDeviceFunc.getTabAt(8).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(8);
            }
        });

        tlDeviceFunc.getTabAt(9).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(9);
            }
        });
        tlDeviceFunc.getTabAt(10).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(10);
            }
        });
        tlDeviceFunc.getTabAt(11).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(11);
            }
        });
        tlDeviceFunc.getTabAt(12).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIdByIndex(12);
            }
        });
    }

    /**
     * Maps a tab position to an identity string. Position 0 is "2010", and positions 1–12 then run
     * 2005–2009, 2011, 2012, 2015–2019, so position 6 gives "2011". Any other index falls back to
     * "2010". The method then reloads page 1 for the new identity.
     */
    public void getIdByIndex(int index) {
        String value = "2010";
        switch (index) {
            case 0:
                value = "2010";
                break;
            case 1:
                value = "2005";
                break;
            case 2:
                value = "2006";
                break;
            case 3:
                value = "2007";
                break;
            case 4:
                value = "2008";
                break;
            case 5:
                value = "2009";
                break;
            case 6:
                value = "2011";
                break;
            case 7:
                value = "2012";
                break;
            case 8:
                value = "2015";
                break;
            case 9:
                value = "2016";
                break;
            case 10:
                value = "2017";
                break;
            case 11:
                value = "2018";
                break;
            case 12:
                value = "2019";
                break;
        }
        selectIdentity = value;
        reloadRecord();
    }


    /**
     * Must run before proPayload or resetChat, since both use these chart fields.
     */
    public void buildLineChatView() {
        line2019Chart = binding.line2019Chart; //  风机C相电流
        line2018Chart = binding.line2018Chart; //  风机B相电流
        line2017Chart = binding.line2017Chart; //  风机A相电流
        line2016Chart = binding.line2016Chart; //  风机平均电流
        line2015Chart = binding.line2015Chart; //  库温2
        line2012Chart = binding.line2012Chart; //  冷凝温度
        line2011Chart = binding.line2011Chart; //  化霜温度
        line2010Chart = binding.line2010Chart; //  平均库温
        line2009Chart = binding.line2009Chart; //  压机C相电流
        line2008Chart = binding.line2008Chart; //  压机B相电流
        line2007Chart = binding.line2007Chart; //  压机A相电流
        line2006Chart = binding.line2006Chart; //  压机平均电流
        line2005Chart = binding.line2005Chart; //  库温1
    }

    /**
     * Empties every per-identity list. proPayload only appends, so this must run first when charts
     * should show fresh data rather than old points followed by new ones.
     */
    public void reset() {
        monitor2019DataList.clear();
        monitor2018DataList.clear();
        monitor2017DataList.clear();
        monitor2016DataList.clear();
        monitor2015DataList.clear();
        monitor2012DataList.clear();
        monitor2011DataList.clear();
        monitor2010DataList.clear();
        monitor2009DataList.clear();
        monitor2008DataList.clear();
        monitor2007DataList.clear();
        monitor2006DataList.clear();
        monitor2005DataList.clear();
    }

    /**
     * Only asks each chart to redraw; their data and the backing lists are left as they are.
     */
    public void resetChat() {

        line2019Chart.invalidate();
        line2018Chart.invalidate();
        line2017Chart.invalidate();
        line2016Chart.invalidate();
        line2015Chart.invalidate();
        line2012Chart.invalidate();
        line2011Chart.invalidate();
        line2010Chart.invalidate();
        line2009Chart.invalidate();
        line2008Chart.invalidate();
        line2007Chart.invalidate();
        line2006Chart.invalidate();
        line2005Chart.invalidate();
    }

    /**
     * Sorts each ChatLine into the list whose name constant matches it, skipping lines with no
     * points and ignoring unknown names, and then rebuilds all thirteen charts, including those
     * with no data. A null or empty input returns before any chart is rebuilt. Example: a line
     * named monitor2010Name with 5 points is appended to monitor2010DataList, and if that list was
     * empty before, line2010Chart plots x = 0..4.
     */
    public void proPayload(List<ChatLine> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ChatLine node = datas.get(i);
            // getData() must not be null here; an empty list is skipped so the switch never sees
            // it.
            if (node.getData().size() == 0) continue;
            switch (node.getName()) {
                case monitor2005Name:
                    monitor2005DataList.addAll(node.getData());
                    break;
                case monitor2006Name:
                    monitor2006DataList.addAll(node.getData());
                    break;
                case monitor2007Name:
                    monitor2007DataList.addAll(node.getData());
                    break;
                case monitor2008Name:
                    monitor2008DataList.addAll(node.getData());
                    break;
                case monitor2009Name:
                    monitor2009DataList.addAll(node.getData());
                    break;
                case monitor2010Name:
                    monitor2010DataList.addAll(node.getData());
                    break;
                case monitor2011Name:
                    monitor2011DataList.addAll(node.getData());
                    break;
                case monitor2012Name:
                    monitor2012DataList.addAll(node.getData());
                    break;
                case monitor2015Name:
                    monitor2015DataList.addAll(node.getData());
                    break;
                case monitor2016Name:
                    monitor2016DataList.addAll(node.getData());
                    break;
                case monitor2017Name:
                    monitor2017DataList.addAll(node.getData());
                    break;
                case monitor2018Name:
                    monitor2018DataList.addAll(node.getData());
                    break;
                case monitor2019Name:
                    monitor2019DataList.addAll(node.getData());
                    break;
            }
        }

        initSingleLineChat(line2019Chart, monitor2019Name, monitor2019DataList);
        initSingleLineChat(line2018Chart, monitor2018Name, monitor2018DataList);
        initSingleLineChat(line2017Chart, monitor2017Name, monitor2017DataList);
        initSingleLineChat(line2016Chart, monitor2016Name, monitor2016DataList);
        initSingleLineChat(line2015Chart, monitor2015Name, monitor2015DataList);
        initSingleLineChat(line2012Chart, monitor2012Name, monitor2012DataList);
        initSingleLineChat(line2011Chart, monitor2011Name, monitor2011DataList);
        initSingleLineChat(line2010Chart, monitor2010Name, monitor2010DataList);
        initSingleLineChat(line2009Chart, monitor2009Name, monitor2009DataList);
        initSingleLineChat(line2008Chart, monitor2008Name, monitor2008DataList);
        initSingleLineChat(line2007Chart, monitor2007Name, monitor2007DataList);
        initSingleLineChat(line2006Chart, monitor2006Name, monitor2006DataList);
        initSingleLineChat(line2005Chart, monitor2005Name, monitor2005DataList);
    }

    /**
     * Builds one series in which x is the position in the list and y is the logValue string parsed
     * as a float. Each value must be a numeric string, because Float.valueOf throws on other text
     * and on null. Example: the third item with logValue "12.5" becomes the entry (2, 12.5).
     */
    public void initSingleLineChat(LineChart lineChart, String dataSetName, List<ChatDataItem> monitor2019DataList) {
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < monitor2019DataList.size(); i++) {
            Entry entry = new Entry();
            entry.setX(i);
            entry.setY(Float.valueOf(monitor2019DataList.get(i).getLogValue()));
            entries.add(entry);
        }

        LineDataSet dataSet = new LineDataSet(entries, dataSetName);
        dataSet.setLineWidth(2.5f);
        dataSet.setColor(Color.rgb(82, 131, 255));
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);

// 创建 LineData 对象，用于存储数据
        LineData lineData = new LineData(dataSet);

// 设置数据到图表
        lineChart.setData(lineData);

// 设置图表属性
        lineChart.setDragEnabled(true);
        // Scaling is turned off here and turned back on further down, so the chart ends up
        // scalable.
        lineChart.setScaleEnabled(false);
        lineChart.setDescription(null);

// 获取 XAxis 对象并设置属性
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis yAxis = lineChart.getAxisRight();
        yAxis.setEnabled(false);

        // The formatter receives the series name, not the list, and looks the list up each time it
        // labels the axis, so labels follow whatever the list holds at draw time.
        xAxis.setValueFormatter(new MyXAxisValueFormatter(dataSetName));

        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        // With the legend disabled, the alignment set above has no visible effect.
        legend.setEnabled(false);


        // Point selection reports to this fragment, whose selection callbacks do nothing.
        lineChart.setOnChartValueSelectedListener(this);

// 启用触摸手势
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

// 启用双指缩放
        lineChart.setPinchZoom(true);

// 设置最大缩放范围
        lineChart.setVisibleXRangeMaximum(1000);

        // The visible window was capped at 1000 x positions just above; invalidate then redraws
        // the chart with the new data.
        lineChart.invalidate();

    }


    /**
     * Restarts paging: back to page 1, the visible list emptied at once, then a request for the
     * current mode.
     */
    public void reloadRecord() {
        pageNum = 1;
        historyMonitoryList.clear();
        adapter.notifyDataSetChanged();
        httpByType();
    }

    /**
     * Table mode shows the refresh list and the identity tabs and hides the chart scroll view;
     * chart mode does the reverse. INVISIBLE keeps the hidden views' layout space.
     */
    public void updateViewByType() {
        if (type.equals(Table_Type)) {
            // 表
            scrollView.setVisibility(View.INVISIBLE);
            easyRefreshLayout.setVisibility(View.VISIBLE);
            tlDeviceFunc.setVisibility(View.VISIBLE);

        } else if (type.equals(Chat_Type)) {
            // 图
            scrollView.setVisibility(View.VISIBLE);
            easyRefreshLayout.setVisibility(View.INVISIBLE);
            tlDeviceFunc.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns without a request once the list holds total items or more. Otherwise it builds the
     * same request as httpHistory, but with pageNum incremented first, so a list showing page 1
     * asks for page 2.
     */
    public void loadMore() {
        if (historyMonitoryList.size() >= total) {

            return;
        }

        ReqDeviceHistoryMonitor req = new ReqDeviceHistoryMonitor();
        req.setDeviceId(String.valueOf(deviceShort.getDeviceId()));
        req.setDateType(String.valueOf(dateType));
        if (dateType.equals("0")) {
            req.setBeginTime(startDate);
            req.setEndTime(endDate);
        }
        req.setPageSize(10);
        req.setIdentityList(selectIdentity);
        req.setPageNum(++pageNum);

        responsitory.getDeviceHistoryMonitorList(req, new DataCallback<ResBase<List<ChatTableDataItem>>>() {
            @Override
            public void fun(ResBase<List<ChatTableDataItem>> res) {
            }
        });
    }

    /**
     * Since type only ever holds one of the two constants, exactly one of the two requests is
     * sent.
     */
    public void httpByType() {
        if (type.equals(Table_Type)) {
            httpHistory();
        } else if (type.equals(Chat_Type)) {
            getDeviceHistoryBigChartData();
        }
    }

    /**
     * Unlike the paged list request, this one always sends the begin and end times, whatever
     * dateType is, and it adds the device serial number. A non-200 code shows the server message
     * in a toast.
     */
    public void getDeviceHistoryBigChartData() {
        ReqDeviceHistoryBigChart req = new ReqDeviceHistoryBigChart();
        req.setDeviceId(String.valueOf(deviceShort.getDeviceId()));
        req.setBeginTime(startDate);
        req.setEndTime(endDate);
        req.setSerialNumber(deviceShort.getSerialNumber());

        responsitory.getDeviceHistoryBigChartData(req, new DataCallback<ResBase<List<BigChatData>>>() {
            @Override
            public void fun(ResBase<List<BigChatData>> res) {
                if (res.getCode() != 200) {
                    PotToast.show(getContext(), res.getMsg());
                } else {
                    that.isAdded();
                }
            }
        });
    }

    /**
     * Asks for one page of ten rows for selectIdentity and the current range. The list is emptied
     * before the request is sent, so it stays blank until the response arrives. On success the
     * rows are replaced by the returned page; on failure the server message is toasted.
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
        req.setPageNum(pageNum);
        req.setIdentityList(selectIdentity);
        historyMonitoryList.clear();
        adapter.notifyDataSetChanged();

        responsitory.getDeviceHistoryMonitorList(req, new DataCallback<ResBase<List<ChatTableDataItem>>>() {
            @Override
            public void fun(ResBase<List<ChatTableDataItem>> res) {
                if (res.getCode() != 200) {
                    PotToast.show(getContext(), res.getMsg());
                    easyRefreshLayout.refreshComplete();
                    easyRefreshLayout.loadMoreComplete();
                } else {

                    // Once the fragment is detached, the response is dropped rather than applied
                    // to views that may be gone.
                    if (!that.isAdded()) return;
                    historyMonitoryList.clear();

                    // An empty page leaves the list empty; the adapter was already told of the
                    // clear before the request went out.
                    if (res.getData().size() > 0) {
                        historyMonitoryList.addAll(res.getData());
                        adapter.notifyDataSetChanged();
                    }
//                    将总数置为100
                    total = 100;
                    // Both refresh indicators are stopped, because the request may have come from
                    // either gesture.
                    easyRefreshLayout.refreshComplete();
                    easyRefreshLayout.loadMoreComplete();
                }
            }
        });
    }

    /**
     * A preset button first updates dateType and the highlighting, then requests at once; the menu
     * button switches mode.
     */
    @Override
    public void onClick(View view) {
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
            default:
                break;
        }
    }

    /**
     * Sends the device id and range, plus custom dates when dateType is "0", and passes the
     * returned lines to proPayload. proPayload appends, so a caller wanting fresh charts should
     * call reset first. The list shared with the adapter is also cleared.
     */
    public void getDeviceHistoryChartData() {
        ReqDeviceHistoryMonitor req = new ReqDeviceHistoryMonitor();
        req.setDeviceId(String.valueOf(deviceShort.getDeviceId()));
        req.setDateType(String.valueOf(dateType));
        if (dateType.equals("0")) {
            req.setBeginTime(startDate);
            req.setEndTime(endDate);
        }
        historyMonitoryList.clear();
        adapter.notifyDataSetChanged();

        responsitory.getDeviceHistoryChartData(req, new DataCallback<ResBase<List<ChatLine>>>() {
            @Override
            public void fun(ResBase<List<ChatLine>> res) {
                if (res.getCode() != 200) {
                    PotToast.show(getContext(), res.getMsg());
                } else {
                    proPayload(res.getData());
                }
            }
        });
    }

    /**
     * Flips the mode, swaps the visible views, and then loads data for the new mode. The button
     * label names the other mode, the one a tap would switch to, so in table mode it reads "图 > ".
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
     * Sets dateType "1" and highlights only the left button. proSelectMid ("2") and proSelectRight
     * ("3") follow the same pattern, so at most one preset looks selected at a time.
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

    public void proSelectMid() {
        dateType = "2";
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));
        rtvMid.setTextColor(Color.WHITE);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid));
        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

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
     * Clears all three highlights without touching dateType; the date pickers call it after
     * setting dateType to "0".
     */
    public void unselect() {
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));
        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));
        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    /**
     * Sets both dates to today and clicks the left preset. That click sets dateType to "1" and,
     * since type starts as table, sends the first paged list request from inside onCreateView.
     */
    public void setupData() {

        Date date = new Date();
        String date1 = formatter.format(date);
        String date2 = formatter.format(date);
        startDate = date1;
        endDate = date2;
        rtvStartDate.setText(date1);
        rtvEndDate.setText(date2);

        rtvLeft.callOnClick();
    }

    /**
     * Asks for confirmation first; only the positive button runs export, and both buttons dismiss
     * the dialog.
     */
    public void download() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("确认  要下载吗？？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                export();
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Builds a download URL from the device id and dateType, plus the custom dates when dateType
     * is "0". The request object goes through fastjson into a map, HttpHelper.getBodyParams turns
     * that map into the URL suffix, and DownLoadApk fetches the file.
     */
    public void export() {

        ReqDeviceHistoryMonitor req = new ReqDeviceHistoryMonitor();
        req.setDeviceId(String.valueOf(deviceShort.getDeviceId()));
        req.setDateType(String.valueOf(dateType));
        if (dateType.equals("0")) {
            req.setBeginTime(startDate);
            req.setEndTime(endDate);
        }


        String url = HttpHelper.baseUrl + "/prod-api/iot/device/historyMonitorExport"
                + HttpHelper.getBodyParams((Map) JSON.parseObject(JSON.toJSONString(req)));

        DownLoadApk.douwloadFile(requireContext(), url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; the chart and view fields bound from
        // it are not cleared here.
        binding = null;
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * The first request is sent from onCreateView, so a device set after the view is created is
     * only used by later requests.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }


    /**
     * Selecting a chart point or clearing the selection has no effect.
     */
    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * Turns an x position into a time label. The series name finds the matching per-identity list,
     * the point at that position gives a createTime string, and the time is shown as the day of
     * the month followed by 日 and a 24-hour HH:mm. Any failure gives an empty label, such as an
     * unknown name that leaves an empty list, a position past the end of the list, or an
     * unparseable time.
     */
    private class MyXAxisValueFormatter extends ValueFormatter {
        SimpleDateFormat inputFormat = new SimpleDateFormat(DateUtil.yyyyMMddTHHmmss);
        SimpleDateFormat outputFormat = new SimpleDateFormat(DateUtil.mmss);
        public String name = "";

        public MyXAxisValueFormatter(String str) {
            name = str;
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // The cast truncates, so an axis value of 2.7 reads the item at position 2.
            int index = (int) value;
            try {
                List<ChatDataItem> items = new ArrayList<>();
                switch (name) {
                    case monitor2005Name:
                        items = monitor2005DataList;
                        break;
                    case monitor2006Name:
                        items = monitor2006DataList;
                        break;
                    case monitor2007Name:
                        items = monitor2007DataList;
                        break;
                    case monitor2008Name:
                        items = monitor2008DataList;
                        break;
                    case monitor2009Name:
                        items = monitor2009DataList;
                        break;
                    case monitor2010Name:
                        items = monitor2010DataList;
                        break;
                    case monitor2011Name:
                        items = monitor2011DataList;
                        break;
                    case monitor2012Name:
                        items = monitor2012DataList;
                        break;
                    case monitor2015Name:
                        items = monitor2015DataList;
                        break;
                    case monitor2016Name:
                        items = monitor2016DataList;
                        break;
                    case monitor2017Name:
                        items = monitor2017DataList;
                        break;
                    case monitor2018Name:
                        items = monitor2018DataList;
                        break;
                    case monitor2019Name:
                        items = monitor2019DataList;
                        break;
                }

                // ZonedDateTime.parse expects ISO format with an offset or zone; a time without
                // one throws, and the catch below turns that into an empty label.
                ZonedDateTime dateTime = ZonedDateTime.parse(items.get(index).getCreateTime());

                // dd and HH are zero-padded and HH runs on a 24-hour clock; 日 is copied into the
                // label literally.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd日HH:mm");

                String formattedDate = dateTime.format(formatter);

                return formattedDate;
            } catch (Exception e) {
                return "";
            }
        }
    }
}
