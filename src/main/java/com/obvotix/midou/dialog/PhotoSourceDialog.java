/*
 * A dialog with two stacked, tappable text rows built in code: the first row calls the listener's
 * onAlbumClick and the second calls its onCameraClick. The listener is read only when a row is
 * tapped, so setOnSelectListener has to be called before the user taps.
 */
package com.obvotix.midou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks where a new picture comes from: the album or the camera.
 */
public class PhotoSourceDialog extends Dialog {

    public interface PhotoSourceListener {
        void onAlbumClick();

        void onCameraClick();
    }

    /**
     * Set through setOnSelectListener; the row handlers read it at tap time, so it can be replaced
     * while the dialog is showing.
     */
    private PhotoSourceListener listener;

    public PhotoSourceDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(option("相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAlbumClick();
            }
        }));
        layout.addView(option("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCameraClick();
            }
        }));
        setContentView(layout);
    }

    private TextView option(String text, View.OnClickListener click) {
        TextView option = new TextView(getContext());
        // Converts 16dp to pixels; the sides get three times that, so density 2.0 gives 32px top
        // and bottom and 96px left and right.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        option.setPadding(padding * 3, padding, padding * 3, padding);
        option.setGravity(Gravity.CENTER);
        option.setTextSize(16);
        option.setText(text);
        option.setOnClickListener(click);
        return option;
    }

    /**
     * Returns this so the call can be chained off the constructor.
     */
    public PhotoSourceDialog setOnSelectListener(PhotoSourceListener listener) {
        this.listener = listener;
        return this;
    }
}
