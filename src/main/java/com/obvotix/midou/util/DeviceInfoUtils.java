/*
 * Gathers device facts for requests, each returning a plain value and falling back to an empty
 * string, or to 0 for the status bar, instead of throwing. The device id comes from what
 * BaseApplication has stored. The IMEI and IP reads catch their failures. The build facts come
 * straight from android.os.Build. No method keeps state, so they can be called in any order.
 */
package com.obvotix.midou.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.obvotix.midou.base.BaseApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts sent with the device registration and the job requests, and the status bar's
 * height.
 */
public class DeviceInfoUtils {

    /**
     * The device id found once the agreement is accepted (the OAID's stand-in), or "" before.
     */
    public static String getDeviceToken(Context context) {
        // Before an id is stored, this returns an empty string, never null, so callers can send it
        // as a request field as it is.
        return BaseApplication.getStoredDeviceId() == null ? "" : BaseApplication.getStoredDeviceId();
    }

    public static String getUserAgent() {
        // The JVM's http.agent property, or an empty string when it is unset.
        return System.getProperty("http.agent", "");
    }

    public static String getWebUserAgent(Context context) {
        // getDefaultUserAgent can throw, for example when no WebView is installed, so this falls
        // back to the JVM agent string.
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return getUserAgent();
        }
    }

    public static boolean isEmulator(Context context) {
        // True if any one build string contains a marker that emulator images put there, such as
        // generic, goldfish or ranchu. A real device with such a string would also match.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    /**
     * The IMEI where the phone-state permission allows it (Android 10 and later never give it to
     * apps), "" otherwise.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // The permission is checked before the call, and the catch below handles platforms
            // that throw even when it is granted, so the result is at worst an empty string.
            if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = manager.getDeviceId();
                return imei == null ? "" : imei;
            }
        } catch (RuntimeException e) {
            // not given to this app
        }
        return "";
    }

    public static String getIp(Context context) {
        try {
            // Returns the first non-loopback IPv4 address found, in the order the interfaces are
            // listed. IPv6-only networks yield an empty string.
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no network
        }
        // Also reached when getNetworkInterfaces finds no addresses at all.
        return "";
    }

    public static String getPv() {
        return Build.VERSION.RELEASE;
    }

    public static String getPe() {
        return Build.MANUFACTURER;
    }

    public static String getPt() {
        return Build.MODEL;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when it is not found, and the height then falls back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
