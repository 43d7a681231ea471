/*
 * Aligns several chart series, each a list of items with a create time and a logged value, onto
 * one shared time axis so they can be drawn together. build collects the times of every series
 * into timeList and sorts them as numbers. For each series it then builds a TimeAndValue list over
 * all those times using getValue, and fills the gaps. Results accumulate in the two fields, so
 * build expects a fresh instance; an empty input leaves both fields untouched. For example, series
 * with times 1,3 and 2,3 give the axis 1,2,3.
 */
package com.iot.potelectric.util;

import com.iot.potelectric.reponsitory.model.res.BigChatData;
import com.iot.potelectric.reponsitory.model.res.BigChatDataItem;

import java.util.ArrayList;
import java.util.List;

public class LineUtil {
    /**
     * The shared time axis; after a multi-series build it is sorted and holds each time collected
     * from the later series only once.
     */
    List<String> timeList =new ArrayList<>();
    /**
     * One list per input series, in input order, each aligned index by index with timeList.
     */
    List<List<TimeAndValue>> dataListList =new ArrayList<>();

    public LineUtil(){
    }
    public void build (List<BigChatData> bigChatDataList){
        if (bigChatDataList.size() == 0){
            return;
        }
        // A single series keeps its own item order, unsorted, with duplicate times kept and no gap
        // filling.
        if (bigChatDataList.size() == 1){
            List<TimeAndValue> dataTempList = new ArrayList<>();
            for (int i=0;i<bigChatDataList.get(0).getData().size();i++){
                timeList.add(bigChatDataList.get(0).getData().get(i).getCreateTime());
                TimeAndValue timeAndValue = new TimeAndValue();
                String time = timeList.get(i);
                String value = getValue(time,bigChatDataList.get(0).getData());
                timeAndValue.setTime(time);
                timeAndValue.setValue(value);
                dataTempList.add(timeAndValue);
            }
            dataListList.add(dataTempList);
            return;
        }
        // The first series' times are all added, while times from later series are only added if
        // not already present.
        for (int i =0;i<bigChatDataList.get(0).getData().size();i++){
            timeList.add(bigChatDataList.get(0).getData().get(i).getCreateTime());
        }
        for (int i=1;i<bigChatDataList.size();i++){
            for (int j = 0; j < bigChatDataList.get(i).getData().size(); j++){
                String time = bigChatDataList.get(i).getData().get(j).getCreateTime();
                if (!timeList.contains(time)){
                    timeList.add(time);
                }
            }
        }
        // This is a numeric sort, so every createTime must parse as a long, or Long.valueOf throws
        // NumberFormatException.
        timeList.sort((a, b) -> Long.valueOf(a).compareTo(Long.valueOf(b)));
        for (int i=0;i<bigChatDataList.size();i++){
            List<TimeAndValue> dataTmpList = new ArrayList<>();
            for (int j =0;j<timeList.size();j++){
                TimeAndValue timeAndValue = new TimeAndValue();
                String time = timeList.get(j);
                String value = getValue(time,bigChatDataList.get(i).getData());
                timeAndValue.setTime(time);
                timeAndValue.setValue(value);
                dataTmpList.add(timeAndValue);
            }
            // 空值沿用前一个非空值，开头的空值取第一个非空值
            String temp ="";
            // Example: values "", "", 5, "", 7 first find 5, then fill to 5, 5, 5, 5, 7. A series
            // whose values are all empty stays empty.
            for (int a =0;a<dataTmpList.size();a++){
                if (!dataTmpList.get(a).getValue().equals("")){
                    temp = dataTmpList.get(a).getValue();
                    break;
                }
            }
            for (int b=0;b<dataTmpList.size();b++){
                if (dataTmpList.get(b).getValue().equals("")){
                    dataTmpList.get(b).setValue(temp);
                }else {
                    temp = dataTmpList.get(b).getValue();
                }
            }
            dataListList.add(dataTmpList);
        }
    }

    /**
     * A linear search that returns the value of the first item with exactly this createTime, or ""
     * when the series has none.
     */
    public String getValue(String time, List<BigChatDataItem> dataList){
        for (int i =0;i<dataList.size();i++){
            if (time.equals(dataList.get(i).getCreateTime())){
                return dataList.get(i).getLogValue();
            }
        }
        return "";
    }
    public List<String> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<String> timeList) {
        this.timeList = timeList;
    }

    public List<List<TimeAndValue>> getDataListList() {
        return dataListList;
    }

    public void setDataListList(List<List<TimeAndValue>> dataListList) {
        this.dataListList = dataListList;
    }



}
