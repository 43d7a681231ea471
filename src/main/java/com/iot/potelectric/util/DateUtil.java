package com.iot.potelectric.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String YYYYMMddHHmmss = "YYYY-MM-dd HH:mm:ss";
    public static String mmss = "mm:ss";
    public static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public static String yyyyMMddTHHmmss = "yyyy-MM-ddHH:mm:ss";
    public static String fileExt = "yyyyMMddHHmmss";
    public static String chatLineTime = "yyyy-MM-dd HH:mm";

    public static String getDateString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(date);
        return dateString;
    }

    public static String getFileString() {
        // 获取当前时间
        Date date = new Date();
        // 创建 SimpleDateFormat 对象，指定格式
        SimpleDateFormat dateFormat = new SimpleDateFormat(fileExt);
        // 将当前时间转换成字符串并赋值给一个变量
        String dateString = dateFormat.format(date);
        return dateString;
    }

}
