/*
 * Handles callbacks from the GeTui push SDK. It logs pass-through payloads and hands the push
 * client id to the App singleton. On a notification tap it sets a click flag in App and unwinds
 * the activity stack back to MainActivity. The other callbacks receive events but do nothing with
 * them.
 */
package com.iot.potelectric.service;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;

public class GeTuiIntentService extends GTIntentService {


    String TAG = "GeTuiIntentService";

    // 接收透传消息
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // Decodes the payload bytes with the platform default charset, which is UTF-8 on Android.
        String data = new String(payload);
        Log.d(TAG, "receiver payload = " + data);
        msg.getTaskId();
        msg.getMessageId();

    }

    // 收到 clientId 后保存到 App
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // Each id the SDK reports replaces the one held in App.
        App.getInstance().setJpushClientid(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    // 接收sdk服务的pid
    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * 通知被点击接口.
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId()
                + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId()
                 + "\ncontent = " + msg.getContent() + "\ntitle = " + msg.getTitle() + "\nurl = " + msg.getUrl()
                 + "\nintentUri = " + msg.getIntentUri() + "\npayload = " + msg.getPayload());
        // The flag is set before the stack is unwound, so it is already true when MainActivity
        // comes back to the front.
        App.getInstance().ifClickNofityMsg=true;
        // Finishes every activity above MainActivity; false keeps MainActivity itself open.
        ActivityUtils.finishToActivity(MainActivity.class, false);
    }
}
