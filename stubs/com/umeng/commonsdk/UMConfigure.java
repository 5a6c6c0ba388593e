// Stand-in for Umeng analytics' configuration (com.umeng.commonsdk), an analytics service that no
// registry serves: a plain stand-in that keeps the settings; nothing leaves the device.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
