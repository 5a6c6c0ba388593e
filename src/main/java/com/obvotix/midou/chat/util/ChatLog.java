/*
 * Writes chat debug text to logcat at debug level under the tag "ChatLog".
 */
package com.obvotix.midou.chat.util;

import android.util.Log;

/**
 * The chat's log.
 */
public class ChatLog {

    public static void log(String text) {
        Log.d("ChatLog", text);
    }
}
