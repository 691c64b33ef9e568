/*
 * Counts down on a View. Each tick disables clicks and shows the seconds left, and the finish
 * restores the label and clicks. The caller must call start().
 */
package com.zenriren.carrieroperator.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 短信倒计时
 */
public class SmsCountDownTimer extends CountDownTimer {

    private View targetView;

    public SmsCountDownTimer(View targetView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.targetView = targetView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        targetView.setClickable(false);
        // Integer division drops the fraction, so 59600 ms left shows 59. Only TextView subclasses
        // get text; other views are only disabled.
        if (targetView instanceof TextView) {
            ((TextView) targetView).setText(millisUntilFinished / 1000 + "秒后可重新发送");
        } else if (targetView instanceof Button) {
            ((Button) targetView).setText(millisUntilFinished / 1000 + "秒后可重新发送");
        }
    }

    @Override
    public void onFinish() {
        if (targetView instanceof TextView) {
            ((TextView) targetView).setText("获取验证码");
        } else if (targetView instanceof Button) {
            ((Button) targetView).setText("获取验证码");
        }
        targetView.setClickable(true);
    }

}
