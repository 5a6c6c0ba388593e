package com.obvotix.midou.util;

import android.graphics.Color;

import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;

/**
 * The picture picker in the app's colours: its blue status bar with light icons.
 */
public class PictureStyle extends PictureSelectorStyle {

    public PictureStyle() {
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setStatusBarColor(Color.parseColor("#73CFFB"));
        // false keeps the status bar icons light, so they stay readable on the blue bar.
        mainStyle.setDarkStatusBarBlack(false);
        setSelectMainStyle(mainStyle);
    }
}
