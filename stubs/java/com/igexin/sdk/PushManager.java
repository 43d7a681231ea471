// Stand-in for the GeTui push SDK's PushManager (SDK not served): makes a client id and hands it to the app's GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    /**
     * Makes the client id once per process and starts every service of the app's package that
     * extends GTIntentService (as the manifest declares it) with the id in GTIntentService.EXTRA_CLIENT_ID.
     */
    public void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        PackageInfo info;
        try {
            info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            Class<?> cls;
            try {
                cls = Class.forName(service.name, false, context.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (GTIntentService.class.isAssignableFrom(cls)) {
                Intent intent = new Intent(context, cls);
                intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId);
                context.startService(intent);
                log("clientid = " + clientId + " -> " + service.name);
            }
        }
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    private void log(String text) {
        if (logger != null) {
            logger.log(text);
        }
    }
}
