/*
 * Wraps one private SharedPreferences file named "midou" behind a process-wide instance. init must
 * run before getInstance, which returns null until then.
 */
package com.obvotix.midou.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (tokens, the login profile, the config from the server), kept in
 * SharedPreferences.
 */
public class PreferenceStore {

    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("midou", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is used, so the store never holds on to an activity.
        instance = new PreferenceStore(context.getApplicationContext());
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a getString right after already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }
}
