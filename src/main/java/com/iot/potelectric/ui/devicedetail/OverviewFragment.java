/*
 * Shows one device's live status, run-time history and temperature trend, and sends remote power
 * on/off commands for it. Creating the view wires the widgets, then starts a run-status request
 * and a history request and registers an MQTT listener. The run-status reply fills the readings,
 * the signal icon, the work-state list and the on/off model. The history reply fills the property
 * list, the event list, the line chart and the bar chart. Pull-to-refresh and every MQTT message
 * re-run only the run-status request, and the device must be set with setDeviceShort before the
 * view is created because both requests and the work-state adapter read it.
 */
package com.iot.potelectric.ui.devicedetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ajguan.library.EasyRefreshLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.DeviceRunTimeAdapter;
import com.iot.potelectric.adapter.WorkStateAdapter;
import com.iot.potelectric.databinding.FragmentDeviceOverviewBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.model.AlertType;
import com.iot.potelectric.reponsitory.model.Datum;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.Event;
import com.iot.potelectric.reponsitory.model.Property;
import com.iot.potelectric.reponsitory.model.ThingsModel;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceDetail;
import com.iot.potelectric.reponsitory.model.req.ReqServiceInvoke;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResDeviceMonitorModel;
import com.iot.potelectric.reponsitory.model.res.ResRunStatus;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.SelectLineChatDialogFragment;
import com.iot.potelectric.util.DateUtil;
import com.iot.potelectric.util.MQTT;
import com.iot.potelectric.util.MqttPayloadListener;
import com.iot.potelectric.util.PotToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks on its own widgets and value selection on the history line chart.
 */
public class OverviewFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {

    public static String TAG = "OverviewFragment";


    private FragmentDeviceOverviewBinding binding;

    /**
     * Starts as an empty device so calls on it before setDeviceShort don't fail on a null
     * reference; the requests need the real device.
     */
    DeviceShort deviceShort = new DeviceShort();
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();

    WorkStateAdapter adapter;

    RecyclerView rvWorkState;

    TextView tvTopLeftValue;
    TextView tvTopRightValue;
    TextView tvCloseTemperatureValue;
    TextView tvOpenTemperatureValue;
    TextView tvDianLiuValue;
    ImageView ivSigal;
    BarChart barChart;
    LineChart chart;

    TextView tvOpenStateValue;
    /**
     * Model with id 2200, taken from each run-status reply that carries models; null until one
     * arrives or when the reply has no 2200 entry, which the power handlers treat as still
     * loading.
     */
    ThingsModel openStateThindModel;
    ImageView ivOpenState;
    ImageView ivCloseState;
    ImageView ivZhilengState;
    ImageView ivHuaShuang;
    ThingsModel zhiLengStateThindModel;
    ThingsModel huaShuangStateThindModel;


    DeviceRunTimeAdapter runTimeAdapter;
    RecyclerView rvRunTime;

    TextView tvLastTimeValue;
    TextView tvGroupName;
    ImageView ivGroup;

    EasyRefreshLayout easyRefreshLayout;
    /**
     * Shadow flag from the latest successful run-status reply, passed as is into command requests;
     * null before the first one.
     */
    Boolean gIsShadow;
    /**
     * Replaced as a whole by each history reply; the line-chart picker builds its choices from
     * whatever list is here when it opens.
     */
    private List<Property> propertyDataList = new ArrayList<>();
    /**
     * X-axis labels for the line chart, index-aligned with the entry x values; rebuilt by each
     * initLineChart and read by the axis formatter and the value-selected handler.
     */
    List<String> timeList = new ArrayList<>();
    /**
     * Series colours picked by position: the line chart uses the series index, the bar chart uses
     * 3 plus the event index.
     */
    public List<Integer> colorList = new ArrayList<>();
    List<ThingsModel> thingsModelList = new ArrayList<>();

    /**
     * This same list instance is handed to the work-state adapter, so buildWorkState must clear
     * and refill it in place rather than replace it.
     */
    List<ThingsModel> workStateThingList = new ArrayList<>();
    /**
     * Lets the request callbacks check isAdded on this fragment before touching views.
     */
    OverviewFragment that;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceOverviewBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // setupView must run before setupData, since the replies write into the views and adapters
        // it assigns.
        setupView();
        setupData();
        that = this;
        return root;
    }


    public void setupView() {
        rvWorkState = binding.rvWorkState;

        // The product id is read once here; a device set after the view exists does not reach this
        // adapter.
        adapter = new WorkStateAdapter(getContext(), workStateThingList, deviceShort.getProductId());
        rvWorkState.setAdapter(adapter);



        barChart = binding.barChart;

        chart = binding.lineChartHistory;

        ivSigal = binding.ivSigal;
        tvDianLiuValue = binding.tvDianLiuValue;

        tvOpenTemperatureValue = binding.tvOpenTemperatureValue;
        tvCloseTemperatureValue = binding.tvCloseTemperatureValue;
        tvTopRightValue = binding.tvTopRightValue;
        tvTopLeftValue = binding.tvTopLeftValue;

        tvOpenStateValue = binding.tvOpenStateValue;
        ivOpenState = binding.ivOpenState;
        ivOpenState.setOnClickListener(this::onClick);

        ivZhilengState = binding.ivZhilengState;
        ivZhilengState.setOnClickListener(this::onClick);

        ivHuaShuang = binding.ivHuaShuang;
        ivHuaShuang.setOnClickListener(this::onClick);
        ivCloseState = binding.ivCloseState;
        ivCloseState.setOnClickListener(this::onClick);


        rvRunTime = binding.rvRunTime;
        // eventDataList is the list getHistory clears and refills, so notifying the adapter is
        // enough to show new events.
        runTimeAdapter = new DeviceRunTimeAdapter(getContext(), eventDataList);
        rvRunTime.setAdapter(runTimeAdapter);

        tvLastTimeValue = binding.tvLastTimeValue;

        easyRefreshLayout = binding.easyRefreshLayout;
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {
                Log.i(TAG, "下拉刷新");
                // Refresh reloads only run status; the history charts and event list are fetched
                // once per view.
                getRunStatus();
            }
        });

        tvGroupName = binding.tvGroupName;
        tvGroupName.setOnClickListener(this);

        ivGroup = binding.ivGroup;
        ivGroup.setOnClickListener(this);
    }

    public void initMqttWsService() {
        // Any message, whatever its topic, triggers a full run-status reload while this view
        // exists. The payload itself is not read. A tab switch creates the next tab's view before
        // this one is destroyed, so the shared listener is not cleared in onDestroyView.
        MQTT.getInstance().setWsServiceListener(new MqttPayloadListener() {

            @Override
            public void onResult(String topic, String message) {
                if (binding != null) {
                    getRunStatus();
                }
            }

        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivGroup:
            case R.id.tvGroupName:
                proSelectLineType();
                break;
            case R.id.ivOpenState:
                proOpenState();
                break;

            case R.id.ivCloseState:
                proCloseState();
                break;


        }
    }

    //多选弹框
    public void proSelectLineType() {
        SelectLineChatDialogFragment myDialogFragment = new SelectLineChatDialogFragment();
        myDialogFragment.setDeviceShort(deviceShort);

        myDialogFragment.setmContext(requireContext());
        // Copies each property's selection flag, identity and name into the dialog's item type,
        // keeping propertyDataList order.
        List<AlertType> list = new ArrayList<AlertType>();
        for (int i = 0; i < propertyDataList.size(); i++) {
            Property p = propertyDataList.get(i);
            AlertType a = new AlertType();
            a.setIfSelect(p.getIfSelect());
            a.setIdentifier(p.getIdentity());
            a.setModelName(p.getName());
            list.add(a);
        }
        myDialogFragment.setList(list);
        myDialogFragment.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int index, String value) {
                // Index 0 carries the chosen identifiers as a comma-separated string, or "all". Series keep
                // the order of propertyDataList, not the order chosen, and a repeated identifier
                // is added once. An empty choice leaves the chart as it was.
                if (index == 0) {
                    String[] sourceAry = value.split(",");
                    List<Property> list0 = new ArrayList<>();
                    for (int j = 0; j < propertyDataList.size(); j++) {
                        for (int i = 0; i < sourceAry.length; i++) {
                            if ("all".equals(value) || propertyDataList.get(j).getIdentity().equals(sourceAry[i])) {
                                list0.add(propertyDataList.get(j));
                                break;
                            }
                        }
                    }
                    if (list0.size() >= 1) {
                        initLineChart(list0);
                    }
                }
            }
        });


        myDialogFragment.show(this.getParentFragmentManager(), "SelectLineChatTypeDialogFragment");
    }

    /**
     * Returns the newest non-empty ts among the models in the DateUtil.yyyyMMddHHmmss pattern, or
     * "" when there is none. Only a strictly greater time wins, so on a tie the earlier model is
     * kept, and since maxTime starts at 0 only times after the epoch count. One unparsable ts
     * makes the whole result "", because the exception leaves the loop.
     */
    public String getLastTime(List<ThingsModel> thingsModelList) {
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.yyyyMMddHHmmss);
        Long maxTime = 0L;
        int index = -1;
        Date date = null;
        try {
            for (int i = 0; i < thingsModelList.size(); i++) {
                ThingsModel t = thingsModelList.get(i);
                if (t.getTs() != null && !t.getTs().isEmpty()) {
                    date = sdf.parse(t.getTs());
                    if (date.getTime() > maxTime) {
                        maxTime = date.getTime();
                        index = i;
                    }
                }
            }
            if (index == -1) return "";
            // The winning string is parsed and formatted again, so the label is written in that
            // pattern rather than shown as received.
            date = sdf.parse(thingsModelList.get(index).getTs());
            return sdf.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    String[] workStateName = new String[]{"制冷", "化霜", "风机", "强制化霜", "化霜滴水", "停止档", "制热", "水泵", "冷凝", "电磁阀"};
    /**
     * Ids that buildWorkState accepts as work states; each is six characters long.
     */
    String[] workStateId = new String[]{"200000", "200001", "200002", "200003", "200004", "200006", "200008", "200009", "200010", "200011", "200012", "200013", "200014"};

    /**
     * Keeps models of type 3 whose six-character id is in workStateId, in reply order, then
     * refreshes the adapter. For example a type-3 model with id 200001 is kept, while one with id
     * 200007, or one of another type, is dropped.
     */
    public void buildWorkState(List<ThingsModel> list) {
        workStateThingList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 3 && list.get(i).getId().length() == 6) {
                if (Arrays.asList(workStateId).contains(list.get(i).getId())) {
                    workStateThingList.add(list.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void proOpenState() {

        // Status 4 blocks the command with an offline message before any dialog opens.
        if (deviceShort.getStatus() == 4) {
            PotToast.show(requireContext(), "设备离线，不能进行该操作");
            return;
        }

        // Null means no run-status reply has supplied model 2200 yet; the user only sees a short
        // loading indicator and must tap again.
        if (openStateThindModel == null) {
            PotToast.loadding(getContext(), 1000);
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(requireContext());
        dialog.setCancelText("取消");
        dialog.setTitleText("提示")
                .setContentText("确认开机吗？")
                .setConfirmText("确认")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Sends "0" for model 2200 and redraws the icons for "0" at once, without
                        // waiting for the reply; if the command fails they stay so until the next
                        // run-status reply redraws them from 2200.
                        httpSetPara("0", openStateThindModel);
                        updateImageOpenCloseView("0");
                        dialog.cancel();
                    }
                })
                .show();
    }

    public void proCloseState() {
        if (deviceShort.getStatus() == 4) {
            PotToast.show(requireContext(), "设备离线，不能进行该操作");
            return;
        }
        if (openStateThindModel == null) {
            PotToast.loadding(getContext(), 1000);
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(requireContext());
        dialog.setCancelText("取消");
        dialog.setTitleText("提示")
                .setContentText("确认关机吗？")
                .setConfirmText("确认")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Same path as power-on but with "1"; the icons again follow the sent
                        // value before the reply.
                        httpSetPara("1", openStateThindModel);
                        updateImageOpenCloseView("1");
                        dialog.cancel();


                    }
                })
                .show();
    }

    /**
     * Sends one remote command. The model's regId is both the identifier and the only key of the
     * command map, whose value is the string passed in ("0" or "1" from the power handlers). A
     * reply code other than 200 shows the server message, and the view is not changed here.
     */
    public void httpSetPara(String isOpen, ThingsModel thingsModel) {
        if (thingsModel == null) {
            return;
        }
        ReqServiceInvoke req = new ReqServiceInvoke();
        req.setSerialNumber(deviceShort.getSerialNumber());
        req.setProductId(deviceShort.getProductId());
        req.setIdentifier(thingsModel.getRegId());
        Map<String, String> value = new HashMap<>();
        value.put(thingsModel.getRegId(), isOpen);
        req.setRemoteCommand(value);
        req.setShadow(gIsShadow);
        req.setModelName(thingsModel.getName());
        req.setType(thingsModel.getType());

        deviceResponsitory.IotServiceInvoke(req, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> result) {
                if (result.getCode() != 200) {
                    PotToast.show(getContext(), result.getMsg());
                    return;
                }
                PotToast.show(getContext(), "设置成功!");
            }
        });
    }

    /**
     * Appends nine colours; each call adds nine more, but the first nine entries stay the same, so
     * indexes keep picking the same colours.
     */
    public void initColorList() {
        colorList.add(0xFF3DD8FF);
        colorList.add(0xFF0072CE);
        colorList.add(0xFF5CCAA7);
        colorList.add(0xFF0087CB);
        colorList.add(0xFFD96331);

        colorList.add(0xFFFF00FF);//品红
        colorList.add(0xFF888888);//灰色
        colorList.add(0xFF444444);//深灰
        colorList.add(0xFFcccccc);//浅灰


    }

    /**
     * Draws one line per property with more than three samples, with the sample index as x and its
     * value parsed as a float as y. Colour follows the property's position in kvList, falling back
     * to the first colour from the tenth property on. If no property qualifies, the chart is
     * cleared.
     */
    public void initLineChart(List<Property> kvList) {
        if (kvList == null) {
            return;
        }
        chart = binding.lineChartHistory;
        if (chart == null) {
            return;
        }
        ArrayList<ILineDataSet> lines = new ArrayList<ILineDataSet>();
        for (int i = 0; i < kvList.size(); i++) {
            List<Datum> list = kvList.get(i).getData();
            if (list.size() > 3) {
                ArrayList<Entry> lineValues = new ArrayList<Entry>();
                for (int j = 0; j < list.size(); j++) {
                    lineValues.add(new Entry(j, Float.valueOf(list.get(j).getValue())));
                }
                LineDataSet lineDataSet = new LineDataSet(lineValues, kvList.get(i).getName());
                lineDataSet.setLineWidth(2.5f);
                if (i < colorList.size()) {
                    lineDataSet.setColor(colorList.get(i));
                } else {
                    lineDataSet.setColor(colorList.get(0));
                }

                lineDataSet.setDrawCircles(false);
                lineDataSet.setDrawValues(false);
                lines.add(lineDataSet);
            }
        }
        // Axis labels come from the first property that has any samples, even one with too few
        // samples to be drawn, so every series is labelled by index with that property's times.
        timeList.clear();
        if (kvList.size() > 0) {
            for (int i = 0; i < kvList.size(); i++) {
                if (kvList.get(i).getData().size() == 0) continue;
                for (int j = 0; j < kvList.get(i).getData().size(); j++) {
                    timeList.add(kvList.get(i).getData().get(j).getTime());
                }
                break;
            }
        }
        if (lines.size() == 0) {
            chart.clear();
            chart.invalidate();
            return;
        }
        LineData data = new LineData(lines);
        chart.setData(data);
        chart.setDragEnabled(true);
        // Scaling is switched off here and on again below; the later call is the one in effect.
        chart.setScaleEnabled(false);
        Description description = chart.getDescription();
        description.setText("单位: ℃");
        description.setEnabled(true);
        description.setPosition(120f, 20f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        chart.getAxisRight().setEnabled(false);
        xAxis.setValueFormatter(new MyXAxisValueFormatter());

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);

        chart.setOnChartValueSelectedListener(this);

        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        // The chart applies this limit to the data it already holds, so it comes after setData; at
        // most 1000 x units show at once.
        chart.setVisibleXRangeMaximum(1000);
        // 刷新图表
        chart.invalidate();


    }


    /**
     * Fetches run status and redraws the live part of the screen from it; also run by
     * pull-to-refresh and by every MQTT message.
     */
    public void getRunStatus() {
        ReqDeviceDetail reqDeviceDetail = new ReqDeviceDetail();
        reqDeviceDetail.setDeviceId(deviceShort.getDeviceId());
        // The loading indicator is shown on the application object, so hiding it in the callback
        // does not depend on this fragment being attached.
        PotToast.loadding(App.getInstance());
        deviceResponsitory.getDeviceRunningStatusUrl(reqDeviceDetail, new DataCallback<ResBase<ResRunStatus>>() {
            @Override
            public void fun(ResBase<ResRunStatus> result) {
                // The indicator and both refresh states are ended before any check, so they also
                // end when the request fails.
                PotToast.hide(App.getInstance());
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                if (result.getCode() != 200) {
                    PotToast.show(getContext(), result.getMsg());
                    return;
                }
                // A reply that comes after the fragment has left its host is dropped here, before
                // any view is written.
                if (!that.isAdded()) {
                    return;
                }
                long rsssi = result.getData().getRssi();
                updateIvSIgal(rsssi);
                gIsShadow = result.getData().getIsShadow();

                // A null or empty model list keeps the previous readings, work states and on/off
                // model as they were.
                if (result.getData().getThingsModels() != null) {
                    if (result.getData().getThingsModels().size() > 0) {
                        thingsModelList = result.getData().getThingsModels();
                        buildWorkState(thingsModelList);


                        String lastTime = getLastTime(thingsModelList);
                        tvLastTimeValue.setText(lastTime);
                        //2006   电流
                        tvDianLiuValue.setText(getValueById("2006", thingsModelList) + " " + geUnitByID("2006", thingsModelList));

                        // Each label is the model's value, a space and its datatype unit; an id
                        // missing from the reply gives just a space, since both lookups return ""
                        // then.
                        tvOpenTemperatureValue.setText(getValueById("2100", thingsModelList) + " " + geUnitByID("2100", thingsModelList));
                        tvCloseTemperatureValue.setText(getValueById("2101", thingsModelList) + " " + geUnitByID("2101", thingsModelList));
                        tvTopRightValue.setText(getValueById("2011", thingsModelList) + " " + geUnitByID("2011", thingsModelList));
                        tvTopLeftValue.setText(getValueById("2010", thingsModelList) + " " + geUnitByID("2010", thingsModelList));

                        // Model 200007 drives the on/off status text, while model 2200 drives both
                        // the icons and the model used for later commands.
                        String trWorkState = getValueById("200007", thingsModelList);
                        updateOpenState(trWorkState);
                        String openClose = getValueById("2200", thingsModelList);
                        openStateThindModel = getThingsModelById("2200", thingsModelList);
                        updateImageOpenCloseView(openClose);


                    }
                }

            }
        });
    }

    /**
     * Only "1" gives "远程关机"; "0" and any other value give "远程开机".
     */
    public void updateOpenState(String isOpen) {
        if (isOpen.equals("1")) {
            tvOpenStateValue.setText("远程关机");
        } else if (isOpen.equals("0")) {
            tvOpenStateValue.setText("远程开机");
        } else {
            tvOpenStateValue.setText("远程开机");
        }
    }

    /**
     * "1" highlights the open icon and greys the close one; "0" and any other value do the
     * reverse.
     */
    public void updateImageOpenCloseView(String openClose) {
        if (openClose.equals("1")) {
            ivOpenState.setImageResource(R.mipmap.icon_open_blue);
            ivCloseState.setImageResource(R.mipmap.icon_close_gray);
        } else if (openClose.equals("0")) {
            ivOpenState.setImageResource(R.mipmap.icon_open_gray);
            ivCloseState.setImageResource(R.mipmap.icon_close_blue);
        } else {
            ivOpenState.setImageResource(R.mipmap.icon_open_gray);
            ivCloseState.setImageResource(R.mipmap.icon_close_blue);
        }

    }

    /**
     * Opposite mapping to updateImageOpenCloseView for the same input: "1" highlights close,
     * anything else highlights open.
     */
    public void updateImageOpenCloseViewBack(String openClose) {
        //取反
        if (openClose.equals("1")) {
            ivOpenState.setImageResource(R.mipmap.icon_open_gray);
            ivCloseState.setImageResource(R.mipmap.icon_close_blue);
        } else if (openClose.equals("0")) {
            ivOpenState.setImageResource(R.mipmap.icon_open_blue);
            ivCloseState.setImageResource(R.mipmap.icon_close_gray);
        } else {
            ivOpenState.setImageResource(R.mipmap.icon_open_blue);
            ivCloseState.setImageResource(R.mipmap.icon_close_gray);
        }

    }

    /**
     * "1" shows the green icon, anything else the grey one.
     */
    public void updateZhiLengStateView(String zhilengState) {
        if (zhilengState.equals("1")) {
            ivZhilengState.setImageResource(R.mipmap.icon_zhileng_green);
        } else if (zhilengState.equals("0")) {
            ivZhilengState.setImageResource(R.mipmap.icon_zhileng_gray);
        } else {
            ivZhilengState.setImageResource(R.mipmap.icon_zhileng_gray);
        }

    }

    /**
     * "1" shows icon_hua_shuang, anything else its grey variant.
     */
    public void updateHuaShuangStateView(String zhilengState) {
        if (zhilengState.equals("1")) {
            ivHuaShuang.setImageResource(R.mipmap.icon_hua_shuang);
        } else if (zhilengState.equals("0")) {
            ivHuaShuang.setImageResource(R.mipmap.icon_hua_shuang_gray);
        } else {
            ivHuaShuang.setImageResource(R.mipmap.icon_hua_shuang_gray);
        }
    }


    /**
     * Maps the signal value to an icon in bands that include their upper bound: (-55, 0] gives
     * wifi_4, (-70, -55] wifi_3, (-85, -70] wifi_2 and (-100, -85] wifi_1. Everything else,
     * including positive values and -100 or lower, gives wifi_0. For example -55 and -60 both give
     * wifi_3, and -100 gives wifi_0.
     */
    public void updateIvSIgal(long rosi) {
        if (rosi > -55 && rosi <= 0) {
            ivSigal.setImageResource(R.mipmap.wifi_4_sigal);
        } else if (rosi > -70 && rosi <= -55) {
            ivSigal.setImageResource(R.mipmap.wifi_3_sigal);
        } else if (rosi > -85 && rosi <= -70) {
            ivSigal.setImageResource(R.mipmap.wifi_2_sigal);
        } else if (rosi > -100 && rosi <= -85) {
            ivSigal.setImageResource(R.mipmap.wifi_1_sigal);
        } else {
            ivSigal.setImageResource(R.mipmap.wifi_0_sigal);
        }
    }


    public void setupData() {
        // Colours are filled before the requests because both charts index colorList when their
        // replies arrive.
        initColorList();
        getRunStatus();
        getHistory();

        initMqttWsService();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late MQTT callbacks see the view is gone and skip the reload.
        binding = null;
    }

    /**
     * Fetches monitoring history: properties feed the line chart and the picker, and events feed
     * the run-time list and the bar chart. The line chart first shows only the first property
     * named "平均库温"; if no property has that name, the chart is left as it was.
     */
    public void getHistory() {
        deviceResponsitory.getMonitorByDeviceId(deviceShort.getDeviceId(), new DataCallback<ResBase<ResDeviceMonitorModel>>() {
            @Override
            public void fun(ResBase<ResDeviceMonitorModel> result) {
                if (result.getCode() != 200) {
                    PotToast.show(getContext(), result.getMsg());
                    return;
                }
                if (!that.isAdded()) {
                    return;
                }
                // Replacing the reference is enough here, since no adapter holds this list.
                propertyDataList = result.getData().getProperty();

                // Cleared and refilled in place because runTimeAdapter holds this same list.
                eventDataList.clear();

                eventDataList.addAll(result.getData().getEvent());


                runTimeAdapter.notifyDataSetChanged();
                List<Property> s = new ArrayList<>();
                if (propertyDataList.size() >= 1) {
                    for (int i = 0; i < propertyDataList.size(); i++) {
                        if (propertyDataList.get(i).getName().equals("平均库温")) {
                            s.add(propertyDataList.get(i));
                            initLineChart(s);
                            break;
                        }
                    }
                }
                initBarChart(eventDataList);
            }
        });
    }

    /**
     * Linear search that returns the first model with the given id, or null. getShadow,
     * getValueById and geUnitByID below use the same first-match rule but return "" when nothing
     * matches.
     */
    public ThingsModel getThingsModelById(String id, List<ThingsModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return list.get(i);
            }
        }
        return null;
    }

    public String getShadow(String id, List<ThingsModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return list.get(i).getShadow();
            }
        }
        return "";
    }

    public String getValueById(String id, List<ThingsModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return list.get(i).getValue();
            }
        }
        return "";
    }

    public String geUnitByID(String id, List<ThingsModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return list.get(i).getDatatype().getUnit();
            }
        }
        return "";
    }


    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Must be called before the view is created, since setupView and both requests read the device
     * from here.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }

    /**
     * Turns an axis position into a time label: the value is truncated to an index into timeList,
     * and the stored "yyyy-MM-dd HH:mm" text is cut down to "HH:mm". Any failure, such as an index
     * outside timeList or unparsable text, gives an empty label instead of an exception. For
     * example value 2.7 reads timeList[2], and if that time ends in 08:15 the label is "08:15".
     */
    private class MyXAxisValueFormatter extends ValueFormatter {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            try {
                int index = (int) value;
                String dateString = timeList.get(index);
                Date date = inputFormat.parse(dateString);
                return outputFormat.format(date);
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Shows the tapped point's value and time in a toast, converting the time the same way as the
     * axis formatter; any failure is only printed, with no toast.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // 选中位置在时间列表中的下标
        int x = (int) e.getX();
        // 格式化时间显示
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
            String dateString = timeList.get(x);
            Date date = inputFormat.parse(dateString);
            String time = outputFormat.format(date);

            // 显示提示框
            String message = "值: " + e.getY() + " 时间: " + time;
            PotToast.show(this.getContext(), message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Shared with runTimeAdapter from setupView on; getHistory changes it in place.
     */
    private List<Event> eventDataList = new ArrayList<>();


    /**
     * Builds one bar set per event with three bars each: the today, week and month values divided
     * by 60 to match the hours label, so 90 becomes 1.5. Set i takes colorList[3 + i].
     */
    public void initBarChart(List<Event> list) {
        String eventTypes[] = new String[]{"今日", "最近一周", "最近一个月"};
        Description description = barChart.getDescription();
        description.setText("单位: 小时");
        description.setEnabled(true);
        description.setPosition(120f, 20f);

        List<IBarDataSet> barDataSets = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            List<BarEntry> salesEntries = new ArrayList<>();
            Event item = list.get(i);
            // Before grouping, set i sits at x = i, i+1 and i+2; with two or more sets, groupBars
            // below moves them.
            salesEntries.add(new BarEntry(0 + i, Float.valueOf(item.getData().getToday().getValue()) / 60));
            salesEntries.add(new BarEntry(1 + i, Float.valueOf(item.getData().getWeek().getValue()) / 60));
            salesEntries.add(new BarEntry(2 + i, Float.valueOf(item.getData().getMonth().getValue()) / 60));
            BarDataSet salesDataSet = new BarDataSet(salesEntries, item.getName());

            salesDataSet.setColor(colorList.get(3 + i));
            barDataSets.add(salesDataSet);
        }
        // A bar width of 0.7 / n, plus the 0.3 group space and zero bar space, makes each group n
        // × 0.7/n + 0.3 = 1.0 wide, so groups land one x unit apart under the three labels. With
        // two events each bar is 0.35 wide.
        float groupSpace = 0.7f / (float) list.size();
        BarData data = new BarData(barDataSets);
        data.setBarWidth(groupSpace);
        // Starting at -0.5 centres group k on x = k, under label k. Grouping needs every dataset
        // to have the same number of entries, which holds with three each. One event's bars need
        // no grouping (it takes two or more sets) and stay at x = 0, 1, 2.
        if (barDataSets.size() > 1) {
            data.groupBars(-0.5f, 0.3f, 0f);
        }
        barChart.setData(data);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x values, which IndexAxisValueFormatter maps to the
        // three period names.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(eventTypes));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = barChart.getAxisRight();


        barChart.invalidate();

    }


}
