// Stand-in for the GeTui push SDK's GTIntentService (SDK not served): turns start intents into the app's callbacks.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Start it with EXTRA_CLIENT_ID (a String), EXTRA_NOTIFICATION_CLICKED (a GTNotificationMessage) or
 * EXTRA_TRANSMIT_MESSAGE (a GTTransmitMessage); onStartCommand calls the matching callback on the
 * main thread, then stops this start.
 */
public abstract class GTIntentService extends Service {

    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.clientid";
    public static final String EXTRA_NOTIFICATION_CLICKED = "com.igexin.sdk.notification_clicked";
    public static final String EXTRA_TRANSMIT_MESSAGE = "com.igexin.sdk.transmit_message";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    /**
     * This stub calls only onReceiveClientId, onNotificationMessageClicked and
     * onReceiveMessageData, all from start extras; the other four callbacks are never invoked,
     * though the SDK calls them when those events occur.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra(EXTRA_CLIENT_ID)) {
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
            }
            if (intent.hasExtra(EXTRA_NOTIFICATION_CLICKED)) {
                onNotificationMessageClicked(this,
                        (GTNotificationMessage) intent.getSerializableExtra(EXTRA_NOTIFICATION_CLICKED));
            }
            if (intent.hasExtra(EXTRA_TRANSMIT_MESSAGE)) {
                onReceiveMessageData(this,
                        (GTTransmitMessage) intent.getSerializableExtra(EXTRA_TRANSMIT_MESSAGE));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
