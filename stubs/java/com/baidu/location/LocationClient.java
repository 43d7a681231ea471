// Stand-in for the Baidu location SDK's LocationClient (SDK not served): the privacy switch and the constructor.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    private static boolean agreePrivacy;

    private final Context context;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        this.context = context;
    }
}
