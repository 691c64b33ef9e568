package com.zenriren.carrieroperator.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.util.DensityUtils;

/**
 * 支付密码数字键盘: keys 1-9, 0 and delete, in four rows of three. PasswordInputBox listens to it.
 */
public class MagicKeyBoard extends LinearLayout {

    private static final String DELETE = "\u232B";
    /**
     * Twelve entries laid out as four rows of three; the empty entry is the blank key left of 0
     * and gets no click listener.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    private OnKeyListener keyListener;

    public MagicKeyBoard(Context context) {
        this(context, null);
    }

    public MagicKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#e5e5e5"));
        }
        // One raw pixel, not dp; the keyboard background shows through these gaps as grid lines.
        int gap = 1;
        int keyHeight = DensityUtils.dp2px(context, 50);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts every third key; i = 0 creates the first one, so row is never null
            // when a key is added.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                rowParams.topMargin = gap;
                addView(row, rowParams);
            }
            final String key = KEYS[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            keyView.setTextColor(Color.parseColor("#333333"));
            keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#f2f2f2") : Color.WHITE);
            if (!key.isEmpty()) {
                keyView.setOnClickListener(v -> {
                    if (keyListener == null) {
                        return;
                    }
                    if (DELETE.equals(key)) {
                        keyListener.onDelete();
                    } else {
                        // Every non-delete key is one character, so charAt(0) is the digit itself.
                        keyListener.onDigit(key.charAt(0));
                    }
                });
            }
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i % 3 != 0) {
                keyParams.leftMargin = gap;
            }
            row.addView(keyView, keyParams);
        }
    }

    /**
     * Package-private and single: a new listener replaces the old one, so a keyboard drives one
     * box at a time.
     */
    void setOnKeyListener(OnKeyListener listener) {
        this.keyListener = listener;
    }

    interface OnKeyListener {
        void onDigit(char digit);

        void onDelete();
    }
}
