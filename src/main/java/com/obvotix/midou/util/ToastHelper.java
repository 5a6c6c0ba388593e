package com.obvotix.midou.util;

import com.hjq.toast.ToastUtils;

/**
 * Shows a short text in the middle of the screen (ToastStyle centres it).
 */
public class ToastHelper {

    public static void showToastCenter(String text) {
        // The position comes from the style set on ToastUtils, not from this call.
        ToastUtils.show(text);
    }
}
