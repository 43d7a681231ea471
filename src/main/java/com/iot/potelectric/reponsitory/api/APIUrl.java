/*
 * Collects the server endpoint paths the app calls. Each is built by prefixing prodApi, so every
 * request shares one base segment. The values are relative paths with no scheme or host. Some
 * constants hold the same path, for example addGroupUrl and deleteGroupUrl. DeviceAllUrl already
 * carries a query string, so any further parameters for it must be joined with & rather than ?.
 */
package com.iot.potelectric.reponsitory.api;

public interface APIUrl {
    /**
     * Every endpoint below is concatenated from this prefix, so changing it moves all of them at
     * once.
     */
    String prodApi = "/prod-api";
    //获取验证码
    String captchaImageUrl = prodApi + "/captchaImage";
    /**
     * loginUrl and getInfo sit directly under the prefix, unlike autoLogin and the bind endpoints,
     * which use /auth.
     */
    String loginUrl = prodApi + "/login";
    String getInfo = prodApi + "/getInfo";
    //初始化租户
    String registerUrl = prodApi + "/iot/tool/register";

    //检查绑定ID
    String CheckBindIdUrl = prodApi + "/auth/checkBindId";
    //绑定登录
    String BindLoginUrl = prodApi + "/auth/bind/login";
    //绑定账号
    String BindRegisterUrl = prodApi + "/auth/bind/register";

    /******************************在线调试 */
    //获取在线调试Url
    String getLoginCredentialsURL = prodApi + "/getLoginCredentials";

    /*******************************分组 */
    //1-添加分组
    String addGroupUrl = prodApi + "/iot/group";
    //2.更新设备分组
    String UpdateDeviceGroupsUrl = prodApi + "/iot/group/updateDeviceGroups";
    //3.删除分组
    String deleteGroupUrl = prodApi + "/iot/group";
    //4.分组设备列表
    String groupDeviceListUrl = prodApi + "/iot/group/list";


    /**
     * App login under /auth, a separate path from loginUrl above.
     */
    String autoLogin = prodApi + "/auth/app/login";
    /**
     * Image upload lives under /fileStorage, apart from toolUploadURL under /iot/tool.
     */
    String uploadImageUrl = prodApi + "/fileStorage/upload-image";

    //修改手机号
    String UserProfileUrl = prodApi + "/system/user/profile";
    //修改密码
    String updatePwdUrl = prodApi + "/auth/updatePwd";
    //校验手机号
    String ValidatePhoneUrl = prodApi + "/auth/validatePhone";
    //字典数据类型
    String DictDataTypeUrl = prodApi + "/system/dict/data/type";

    //设备所有信息
    String DeviceAllUrl = prodApi + "/iot/device/all?flag=1";
    //设备概览信息
    String DeviceOverviewUrl = prodApi + "/iot/device/overview";
    //设备监控内容
    String getMonitorUrl = prodApi + "/iot/device/getMonitor";
    //编辑模块
    String deviceEditExpand = prodApi + "/iot/device/editExpand";

    //获取model接口部分
    String AlertGetTypeUrl = prodApi + "/iot/model/alert/getType";

    //调用设备服务
    String ServiceInvokeUrl = prodApi + "/iot/runtime/service/invoke";

    //设备列表
    String shortListUrl = prodApi + "/iot/device/shortList";

    //设备分享,转让
    String DeviceUserSharelist = prodApi + "/iot/deviceUser/shareList";
    //设备转让
    String DeviceUserTransferUrl = prodApi + "/iot/deviceUser/transfer";
    //设备添加用户
    String AddDeviceUserUrl = prodApi + "/iot/share";
    //解绑设备
    String DeviceRelateUserUrl = prodApi + "/iot/device/relateUser";

    /**
     * These three device-history paths differ only in their last segment, so a typo here silently
     * hits a different endpoint.
     */
    String DeviceHistoryMonitorURL = prodApi + "/iot/device/deviceHistoryMonitor";//历史数据
    String DeviceHistoryChartDataURL = prodApi + "/iot/device/deviceHistoryChartData";//图表数据
    String deviceHistoryBigChartDataUrl = prodApi + "/iot/device/deviceHistoryBigChartData";//大图表数据

    // 运行状态
    String deviceRunningStatusUrl = prodApi + "/iot/device/runningStatus";
    //取消订阅
    String UnsubscribeUrl = prodApi + "/unsubscribe";
    /**
     * JobListUrl and JobRunUrl both extend the bare /iot/job path that JobDetailUrl holds.
     */
    String JobListUrl = prodApi + "/iot/job/list";
    String JobDetailUrl = prodApi + "/iot/job";
    //APP版本
    String AppVersionUrl = prodApi + "/system/config/getAppVersion";
    //微信登录
    String WechatMobileLoginUrl = prodApi + "/wechat/mobileLogin";
    //微信绑定
    String WechatBind = prodApi + "/wechat/bind";

    //删除设备
    String iotDeleteDeviceUrl = prodApi + "/iot/device";

    //   /wechat/getSubscribe
    String WechatGetSubscribeUrl = prodApi + "/wechat/getSubscribe";

    //设备日志
    String deviceLogUrl = prodApi + "/iot/deviceLog/list";
    //设备历史日志
    String DeviceLogHistoryUrl = prodApi + "/iot/deviceLog/history";


    //   /notify/app/bind
    String NotifyAppBindUrl = prodApi + "/notify/app/bind";

    //   /iot/notifySet
    String NotifySetUrl = prodApi + "/iot/notifySet";

    //   /monitor/operlog/list
    String operlogUrl = prodApi + "/monitor/operlog/list";


    /**
     * Upload path under /iot/tool, beside registerUrl, and distinct from uploadImageUrl.
     */
    String toolUploadURL = prodApi + "/iot/tool/upload";

    //激活设备
    String deviceActivateUrl = prodApi + "/iot/device/activate";
    //排序设备
    String DevcieSortUrl = prodApi + "/iot/device/sort";


    /**
     * Export path for device history monitoring data, beside the other /iot/device history
     * endpoints.
     */
    String HistoryMonitorExportAll = prodApi + "/iot/device/historyMonitorExport";


    //角色列表
    String RoleListUrl = prodApi + "/iot/deviceUser/role/roleList";

    /**
     * Event, log and job-run lists sit under /iot, like the device and alert-log paths.
     */
    String EventListUrl = prodApi + "/iot/event/list";

    String JobRunUrl = prodApi + "/iot/job/run";

    String LogListUrl = prodApi + "/iot/log/list";


    //发送短信验证码
    String smsLoginCaptchaUrl = prodApi + "/notify/smsLoginCaptcha";


    /********************告警 */
    //告警详情
    String AlertLogDetailUrl = prodApi + "/iot/alertLog";
    //告警列表
    String AlertLogList = prodApi + "/iot/alertLog/alertHandleList";
    //一键处理全部告警
    String AlertLogDoHandleAll = prodApi + "/iot/alertLog/doHandleAll";

}
