/*
 * Keeps date pattern strings and static helpers that turn a Date, a server time string or the
 * current time into text with SimpleDateFormat. Each call creates its own formatter, so no
 * formatter is shared between threads.
 */
package com.iot.potelectric.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String YYYYMMddHHmmss = "YYYY-MM-dd HH:mm:ss";
    public static String mmss = "mm:ss";
    public static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public static String yyyyMMddTHHmmss = "yyyy-MM-ddHH:mm:ss";
    public static String fileExt = "yyyyMMddHHmmss";
    public static String chatLineTime = "yyyy-MM-dd HH:mm";

    /**
     * Formats in the device's default time zone, for example 2024-03-05 10:20:30.
     */
    public static String getDateString(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = dateFormat.format(date);
        return dateString;
    }

    /**
     * The date part (yyyy-MM-dd) of a server time such as "2024-03-05 10:20:30"; "" for none.
     * Text that does not parse is returned as it is.
     */
    public static String getDateString(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(yyyyMMddHHmmss).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Returns the current time as a 14-digit stamp such as 20240305102030. DownLoadApk prefixes
     * file names with it, so downloads started in different seconds get different names.
     */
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
