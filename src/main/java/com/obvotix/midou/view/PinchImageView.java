/*
 * An image view that zooms by pinching. A ScaleGestureDetector receives every touch event, and
 * each scale step multiplies a running scale and the image matrix about the fingers' focus point.
 * On the first pinch the view takes over its current fitted matrix and switches to MATRIX scaling.
 * The zoom is kept between 1x and 4x of that fitted size.
 */
package com.obvotix.midou.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms by pinching (from its fitted size up to four times), about the
 * fingers' focus; taps and long presses still reach its listeners.
 */
public class PinchImageView extends AppCompatImageView {

    /**
     * Holds the accumulated transform. Once MATRIX mode is on, it is the only source of the
     * image's placement.
     */
    private final Matrix zoom = new Matrix();
    /**
     * The total zoom relative to the fitted size, kept in step with every postScale call below.
     */
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // Clamps the step so the total stays between 1 and 4. At scale 3 with a gesture
                // factor of 1.5, min(4/3, 1.5) is about 1.333, so scale ends at exactly 4.
                float factor = Math.max(1f / scale, Math.min(4f / scale, gesture.getScaleFactor()));
                // Copies the fitted matrix before switching, so the first zoom starts from what is
                // on screen instead of jumping to the raw image matrix.
                if (getScaleType() != ScaleType.MATRIX) {
                    zoom.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                scale *= factor;
                zoom.postScale(factor, factor, gesture.getFocusX(), gesture.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Touches are consumed while a pinch is in progress. Otherwise the superclass handles
        // them, so clicks and long presses still fire.
        return detector.isInProgress() || super.onTouchEvent(event);
    }
}
