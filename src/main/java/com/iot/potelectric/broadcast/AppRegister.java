/*
 * Receiver that ignores the intent's contents, creates a WeChat API handle with no app ID and
 * signature checking off, registers AppCode.WeChatAppID with it, then shows a confirmation toast.
 */
package com.iot.potelectric.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.iot.potelectric.constant.AppCode;
import com.iot.potelectric.util.PotToast;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将应用ID注册到微信
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null, false);
        iwxapi.registerApp(AppCode.WeChatAppID);
        PotToast.show(context, "收到注册广播");
    }
}
