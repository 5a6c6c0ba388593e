package com.obvotix.midou.util;

import android.view.Gravity;

import com.hjq.toast.IToastStyle;

/**
 * The app's toasts stand in the middle of the screen.
 */
public class ToastStyle implements IToastStyle {

    @Override
    public int getGravity() {
        // Applies to every toast shown through ToastUtils while this style is set.
        return Gravity.CENTER;
    }
}
