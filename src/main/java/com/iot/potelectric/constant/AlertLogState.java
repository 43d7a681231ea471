/*
 * Display labels for the alert log status filters: all, handled, self-recovered, unhandled.
 */
package com.iot.potelectric.constant;

/**
 * 告警信息状态
 *
 */
public interface AlertLogState {
    String all = "全部";
    String treated = "已处理";
    String selfRecover = "自恢复";
    String untreated = "未处理";
}
