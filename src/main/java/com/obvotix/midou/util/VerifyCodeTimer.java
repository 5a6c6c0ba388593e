package com.obvotix.midou.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the get-code button, which stays disabled until the count ends and then reads
 * "获取验证码" again.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView textView;

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Disabled on construction, before start(). cancel() does not call onFinish, so a
        // cancelled timer leaves the button disabled.
        textView.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds, rounded down: 59,999 ms reads "59s".
        textView.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setEnabled(true);
    }
}
