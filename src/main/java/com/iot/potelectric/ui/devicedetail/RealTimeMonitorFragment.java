/*
 * Shows live device readings as thirteen line charts, one for each id from 2005 to 2019 except
 * 2013 and 2014, each backed by a list of samples with the same number. onCreateView binds the
 * views, then setupData asks the server for the run status and draws every chart empty. The start
 * button reads count and interval from the two text fields, clears the lists, registers an MQTT
 * listener and publishes a MonitorData request. Each payload that arrives goes through proPayload,
 * which timestamps the samples, appends them by id and redraws all charts. onDestroyView removes
 * the listener.
 */
package com.iot.potelectric.ui.devicedetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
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
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.FragmentDeviceMonitorBinding;
import com.iot.potelectric.model.MonitorLineData;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.ThingsModel;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceDetail;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResRunStatus;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.util.DateUtil;
import com.iot.potelectric.util.MQTT;
import com.iot.potelectric.util.MonitorData;
import com.iot.potelectric.util.MqttPayloadListener;
import com.iot.potelectric.util.PotToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RealTimeMonitorFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {

    public static String TAG = "OverviewFragment";
    private FragmentDeviceMonitorBinding binding;
    /**
     * Assigned at the end of onCreateView; the run-status callback reads it to check isAdded
     * before touching the model list.
     */
    RealTimeMonitorFragment that;
    /**
     * Each chart is bound in setupView and drawn from the sample list with the same number.
     */
    LineChart line2005Chart,line2006Chart,line2007Chart,line2008Chart,line2009Chart,line2010Chart,line2011Chart,line2012Chart;
    LineChart line2015Chart,line2016Chart,line2017Chart,line2018Chart,line2019Chart;
    DeviceShort deviceShort = new DeviceShort();
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    /**
     * Filled by getRunStatus with the models whose id lies in [minId, maxId]; it is appended to
     * and never cleared here.
     */
    List<ThingsModel> thingsModelList = new ArrayList<>();
    List<String> timeList = new ArrayList();
    public List<Integer> colorList = new ArrayList<>();
    EditText etTimerIntValue,etCountValue;
    /**
     * Inclusive bounds for that filter, so ids 2013 and 2014 are kept in thingsModelList although
     * they have no chart.
     */
    Long minId = 2005L;
    Long maxId = 2019L;
    ImageView ivStart,ivStop;
    /**
     * One list per charted id, appended by proPayload and emptied by reset; a sample's index in
     * its list is its x position on the chart.
     */
    List<MonitorLineData> monitor2019DataList = new ArrayList<>();
    List<MonitorLineData> monitor2018DataList = new ArrayList<>();
    List<MonitorLineData> monitor2017DataList = new ArrayList<>();
    List<MonitorLineData> monitor2016DataList = new ArrayList<>();
    List<MonitorLineData> monitor2015DataList = new ArrayList<>();
    List<MonitorLineData> monitor2012DataList = new ArrayList<>();
    List<MonitorLineData> monitor2011DataList = new ArrayList<>();
    List<MonitorLineData> monitor2010DataList = new ArrayList<>();
    List<MonitorLineData> monitor2009DataList = new ArrayList<>();
    List<MonitorLineData> monitor2008DataList = new ArrayList<>();
    List<MonitorLineData> monitor2007DataList = new ArrayList<>();
    List<MonitorLineData> monitor2006DataList = new ArrayList<>();
    List<MonitorLineData> monitor2005DataList = new ArrayList<>();

    /**
     * Number of runs of the timer started by startTask; it is reset to 0 on each start.
     */
    int count = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // setupView must run before setupData, because initSingleLineChat uses the chart fields
        // that setupView assigns.
        binding = FragmentDeviceMonitorBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupView();
        setupData();
        that = this;
        return root;
    }

    public void setupView(){
        line2019Chart = binding.line2019Chart;
        line2018Chart = binding.line2018Chart;
        line2017Chart = binding.line2017Chart;
        line2016Chart = binding.line2016Chart;
        line2015Chart = binding.line2015Chart;
        line2012Chart = binding.line2012Chart;
        line2011Chart = binding.line2011Chart;
        line2010Chart = binding.line2010Chart;
        line2009Chart = binding.line2009Chart;
        line2008Chart = binding.line2008Chart;
        line2007Chart = binding.line2007Chart;
        line2006Chart = binding.line2006Chart;
        line2005Chart = binding.line2005Chart;
        etTimerIntValue = binding.etTimerIntValue;
        etCountValue = binding.etCountValue;
        // Defaults read by proIvStart: an interval of 1000 and a count of 30.
        etTimerIntValue.setText("1000");
        etCountValue.setText("30");
        ivStart = binding.ivStart;
        // Both buttons go through the same global debounce, so a second click within 1000 ms is
        // dropped; accepted clicks arrive at onClick.
        ClickUtils.applyGlobalDebouncing(ivStart, 1000, this);
        ivStop = binding.ivStop;
        ClickUtils.applyGlobalDebouncing(ivStop, 1000, this);
    }

    /**
     * Empties every sample list so that a new run plots from x = 0; the charts are not redrawn
     * until the next payload arrives.
     */
    public void reset(){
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

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivStart:
                proIvStart();
                break;
            case R.id.ivStop:
                proIvStop();
                break;
        }
    }

    /**
     * Requests the running status for deviceShort's id. A non-200 code shows the server message as
     * a toast. A fragment that is no longer added stops here. Otherwise the models whose id parses
     * to a Long within [2005, 2019] are appended. Long.valueOf throws on an id that is not
     * numeric.
     */
    public void getRunStatus(){
        ReqDeviceDetail reqDeviceDetail = new ReqDeviceDetail();
        reqDeviceDetail.setDeviceId(deviceShort.getDeviceId());
        deviceResponsitory.getDeviceRunningStatusUrl(reqDeviceDetail, new DataCallback<ResBase<ResRunStatus>>() {
            @Override
            public void fun(ResBase<ResRunStatus> model) {
                if (model.getCode() != 200) {
                    PotToast.show(getContext(), model.getMsg());
                    return;
                } else {
                    if (!that.isAdded()) {
                        return;
                    }

                    for (int i = 0; i < model.getData().getThingsModels().size(); i++) {
                        ThingsModel thingsModel = model.getData().getThingsModels().get(i);
                        Long currentId = Long.valueOf(thingsModel.getId());
                        if(currentId<=maxId && currentId >= minId){
                            thingsModelList.add(thingsModel);
                        }
                    }
                    // Logs the collected models at error level under TAG.
                    Log.e(TAG,JSON.toJSONString(thingsModelList));
                }
            }
        });
    }

    /**
     * The order is parse, reset, register the listener, then publish, so replies to this request
     * already find proPayload attached and land in freshly emptied lists. A new listener replaces
     * any earlier one on the MQTT singleton.
     */
    public void proIvStart(){
        MonitorData monitorData = new MonitorData();
        // Both fields must hold plain integers. Empty or non-numeric text returns here before
        // anything is published.
        try {
            monitorData.setCount(Integer.valueOf(etCountValue.getText().toString()));
            monitorData.setInterval(Integer.valueOf(etTimerIntValue.getText().toString()));
        } catch (NumberFormatException e) {
            return;
        }
        // Reached only after both numbers parsed, so a bad entry leaves the charts and their data
        // as they were.
        reset();
        MQTT.getInstance().setMonitorListener(new MqttPayloadListener() {
            @Override public void onResult(String topic, String payload) {
                Log.e(TAG,payload);
                proPayload(payload);
            }
        });
        MQTT.getInstance().publish(monitorData);
    }

    /**
     * Sends count 0 with interval 3000. The listener stays registered, so payloads that still
     * arrive are plotted.
     */
    public void proIvStop(){
        MonitorData monitorData = new MonitorData();
        monitorData.setCount(0);
        monitorData.setInterval(3000);
        MQTT.getInstance().publish(monitorData);
    }

    /**
     * Runs a fixed JSON array through proPayload. Its entry with id 2014 falls to the default
     * branch and is not plotted.
     */
    public void todo(){
        String val = "[{\"id\": 2018, \"value\": 0}, {\"id\": 2019, \"value\": 0}, {\"id\": 2009, \"value\": 0}, {\"id\": 2008, \"value\": 0}, {\"id\": 2016, \"value\": 0}, {\"id\": 2007, \"value\": 0}, {\"id\": 2006, \"value\": 0}, {\"id\": 2005, \"value\": 256}, {\"id\": 2012, \"value\": -999}, {\"id\": 2010, \"value\": 256}, {\"id\": 2011, \"value\": 261}, {\"id\": 2017, \"value\": 0}, {\"id\": 2014, \"value\": 6}, {\"id\": 2015, \"value\": -1000}] ";
        proPayload(val);
    }

    /**
     * Parses the payload as a JSON array of samples and stamps each with the same current time. It
     * appends each sample to the list for its id, then redraws all thirteen charts, including
     * unchanged ones. For example, if monitor2005DataList already holds 4 samples, an entry with
     * id 2005 and value 256 is plotted at x = 4, y = 256.
     */
    public void proPayload(String str){
        List<MonitorLineData> list = JSON.parseObject(str, new TypeReference<List<MonitorLineData>>() {});
        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtil.yyyyMMddHHmmss);
        String currentTime = simpleDateFormat.format(now);
        for (int i = 0; i < list.size(); i++) {
            MonitorLineData data = list.get(i);
            data.setTime(currentTime);
            int id = data.getId().intValue();
            switch(id) {
                case 2019:
                    monitor2019DataList.add(data);
                    break;
                case 2018:
                    monitor2018DataList.add(data);
                    break;
                case 2017:
                    monitor2017DataList.add(data);
                    break;
                case 2016:
                    monitor2016DataList.add(data);
                    break;
                case 2015:
                    monitor2015DataList.add(data);
                    break;
                case 2012:
                    monitor2012DataList.add(data);
                    break;
                case 2011:
                    monitor2011DataList.add(data);
                    break;
                case 2010:
                    monitor2010DataList.add(data);
                    break;
                case 2009:
                    monitor2009DataList.add(data);
                    break;
                case 2008:
                    monitor2008DataList.add(data);
                    break;
                case 2007:
                    monitor2007DataList.add(data);
                    break;
                case 2006:
                    monitor2006DataList.add(data);
                    break;
                case 2005:
                    monitor2005DataList.add(data);
                    break;
                // Ids without a chart, such as 2014, are dropped.
                default:
                    break;
            }
        }
        //折线图初始化2019
        initSingleLineChat(line2019Chart, "", monitor2019DataList);
        //折线图初始化2018
        initSingleLineChat(line2018Chart, "", monitor2018DataList);
        //折线图初始化2017
        initSingleLineChat(line2017Chart, "", monitor2017DataList);
        //折线图初始化2016
        initSingleLineChat(line2016Chart, "", monitor2016DataList);
        //折线图初始化2015
        initSingleLineChat(line2015Chart, "", monitor2015DataList);
        //折线图初始化2012
        initSingleLineChat(line2012Chart, "", monitor2012DataList);
        //折线图初始化2011
        initSingleLineChat(line2011Chart, "", monitor2011DataList);
        //折线图初始化2010
        initSingleLineChat(line2010Chart, "", monitor2010DataList);
        //折线图初始化2009
        initSingleLineChat(line2009Chart, "", monitor2009DataList);
        //折线图初始化2008
        initSingleLineChat(line2008Chart, "", monitor2008DataList);
        //折线图初始化2007
        initSingleLineChat(line2007Chart, "", monitor2007DataList);
        //折线图初始化2006
        initSingleLineChat(line2006Chart, "", monitor2006DataList);
        //折线图初始化2005
        initSingleLineChat(line2005Chart, "", monitor2005DataList);
    }

    public void startTask(){
        // 创建一个 Timer 实例
        Timer timer = new Timer();
        count = 0; // 重置计数器
        // 定义一个 TimerTask 对象
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                count++; // 每次执行计数器递增
                System.out.println("每隔10秒执行一次：" + new Date());
                todo();
                if(count == 10){
                    timer.cancel(); // 取消定时器
                }
            }
        }, 0, 1000);
    }

    /**
     * Rebuilds the chart from the whole list on each call, replacing its data with one new data
     * set. Point i gets x = i and y = the i-th sample's value, so an empty list yields an empty
     * chart.
     */
    public void initSingleLineChat(LineChart chart, String name, List<MonitorLineData> dataList){
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry entry = new Entry();
            entry.setX((float) i);
            entry.setY(Float.valueOf(dataList.get(i).getValue()));
            values.add(entry);
        }
        LineDataSet set1 = new LineDataSet(values, name);
        set1.setLineWidth(2.5F);
        set1.setColor(0xff5283FF);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        LineData data = new LineData(set1);
        chart.setData(data);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDescription(null);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false); // 隐藏右侧坐标轴
        // Every chart gets a new formatter, but each one reads times from monitor2019DataList.
        // Labels on all charts therefore show the 2019 sample time at the same index, or nothing
        // where that list is shorter.
        xAxis.setValueFormatter(new MyXAxisValueFormatter());
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setEnabled(false);
        // The selection callbacks in this class are empty, so selecting a point has no effect.
        chart.setOnChartValueSelectedListener(this);
        chart.setDragEnabled(true);
        // These later calls win over the earlier pair, so scaling ends up enabled along with
        // dragging and pinch zoom.
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.setVisibleXRangeMaximum(1000); // 设置最大显示的数据点数量为1000
        chart.invalidate();
    }


    /**
     * getRunStatus returns before its callback runs, so the charts are drawn empty right away,
     * whatever the server answers.
     */
    public void setupData(){

        getRunStatus();
        initSingleLineChat(line2019Chart,"", monitor2019DataList);
        initSingleLineChat(line2018Chart,"", monitor2018DataList);
        initSingleLineChat(line2017Chart,"", monitor2017DataList);
        initSingleLineChat(line2016Chart,"", monitor2016DataList);
        initSingleLineChat(line2015Chart,"", monitor2015DataList);
        initSingleLineChat(line2012Chart,"", monitor2012DataList);
        initSingleLineChat(line2011Chart,"", monitor2011DataList);
        initSingleLineChat(line2010Chart,"", monitor2010DataList);
        initSingleLineChat(line2009Chart,"", monitor2009DataList);
        initSingleLineChat(line2008Chart,"", monitor2008DataList);
        initSingleLineChat(line2007Chart,"", monitor2007DataList);
        initSingleLineChat(line2006Chart,"", monitor2006DataList);
        initSingleLineChat(line2005Chart,"", monitor2005DataList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener keeps payloads that arrive after the view is gone from reaching
        // proPayload and the chart fields.
        MQTT.getInstance().setMonitorListener(null);
        binding = null;
    }

    /**
     * Linear search by string equality on the id. It returns the first match, or null if no model
     * has that id.
     */
    public ThingsModel getThingsModelById(String id, List<ThingsModel> list){
        for(int m = 0; m < list.size(); m++){
            if(list.get(m).getId().equals(id)){
                return list.get(m);
            }
        }
        return null;
    }

    /**
     * Same search as getThingsModelById, but returns the matching model's shadow, or "" when no id
     * matches.
     */
    public String getShadow(String id,List<ThingsModel> list){
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getId().equals(id)){
                return list.get(i).getShadow();
            }
        }
        return "";
    }

    /**
     * Returns the value of the first model whose id matches, or "" when none does.
     */
    public String getValueById(String id,List<ThingsModel> list){
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getId().equals(id)){
                return list.get(i).getValue();
            }
        }
        return "";
    }

    /**
     * Returns the unit from the first matching model's data type, or "" when none matches.
     */
    public String geUnitByID(String id,List<ThingsModel> list){
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getId().equals(id)){
                return list.get(i).getDatatype().getUnit();
            }
        }
        return "";
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Must be called before the view is created: setupData calls getRunStatus with this object's
     * device id, and the default is a new, empty DeviceShort.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Turns an x value into a time label. The float is truncated to an index into
     * monitor2019DataList. That sample's time is parsed with the long date pattern and reformatted
     * with the short one. Any failure, such as an index out of range or an unparsable time, gives
     * "".
     */
    private class MyXAxisValueFormatter extends ValueFormatter {
        /**
         * Both formats belong to a single formatter instance and are used only from its
         * getAxisLabel.
         */
        SimpleDateFormat inputFormat = new SimpleDateFormat(DateUtil.yyyyMMddHHmmss);
        SimpleDateFormat outputFormat = new SimpleDateFormat(DateUtil.mmss);

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            int index = (int) value;
            try {
                String original = monitor2019DataList.get(index).getTime();
                Date date = inputFormat.parse(original);
                String result = outputFormat.format(date);
                return result;
            } catch (Exception e) {
                // 如果索引超出范围，则返回空字符串
                return "";
            }
        }
    }

}
