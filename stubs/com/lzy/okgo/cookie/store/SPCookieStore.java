// Stand-in for OkGo's SPCookieStore (com.lzy.okgo), which no registry serves: keeps each host's
// cookies in SharedPreferences and drops expired ones.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore {
    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        // This stub keeps no in-memory copy and rereads SharedPreferences on every save and load,
        // unlike the library's store.
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie cookie : loadCookies(url)) {
            kept.put(cookie.name(), cookie);
        }
        for (Cookie cookie : cookies) {
            kept.put(cookie.name(), cookie);
        }
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : kept.values()) {
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                lines.append(cookie).append('\n');
            }
        }
        prefs.edit().putString(url.host(), lines.toString()).apply();
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String line : prefs.getString(url.host(), "").split("\n")) {
            Cookie cookie = line.isEmpty() ? null : Cookie.parse(url, line);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
