package com.obvotix.midou.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * More device facts: IMEI, IP address, the system's version, maker and model, and the status bar.
 */
public class DeviceInfoUtils2 {

    /**
     * The IMEI where the phone-state permission allows it (Android 10 and later never give it to
     * apps), "" otherwise.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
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
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
