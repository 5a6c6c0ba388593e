package com.obvotix.midou.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Hands the device id to its callback. The vendor OAID service is a device service that is not
 * here, so the id is the one Android gives every app (ANDROID_ID).
 */
public class OaidHelper {

    public interface OaidCallback {
        void onOaidResult(String oaid);
    }

    private final OaidCallback callback;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void initOaid(Context context) {
        // The callback runs on the calling thread, before initOaid returns, and may receive null.
        callback.onOaidResult(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
