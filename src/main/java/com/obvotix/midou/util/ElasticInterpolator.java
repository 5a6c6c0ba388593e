package com.obvotix.midou.util;

import android.view.animation.Interpolator;

/**
 * Overshoots and settles like a spring; the factor is the period of the bounce.
 */
public class ElasticInterpolator implements Interpolator {

    private final float factor;

    public ElasticInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        // With factor 0.4, input 0 gives 0 and input 1 gives about 1.001. factor must be non-zero,
        // or the result is NaN.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
