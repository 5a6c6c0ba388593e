package com.obvotix.midou.chat.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a chat picture (a file path or an address) into its view.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        // Glide ties the load to the context, so an Activity context ends it with that activity.
        Glide.with(context).load(url).into(imageView);
    }
}
