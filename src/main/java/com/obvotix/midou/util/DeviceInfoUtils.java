package com.obvotix.midou.util;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.obvotix.midou.base.BaseApplication;

/**
 * Device facts sent with the device registration and the job requests.
 */
public class DeviceInfoUtils {

    /**
     * The device id found once the agreement is accepted (the OAID's stand-in), or "" before.
     */
    public static String getDeviceToken(Context context) {
        return BaseApplication.getStoredDeviceId() == null ? "" : BaseApplication.getStoredDeviceId();
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    public static String getWebUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return getUserAgent();
        }
    }

    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }
}
