package com.zenriren.carrieroperator.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.util.DensityUtils;

/**
 * 支付密码输入框: six cells showing a dot for each digit typed on the attached MagicKeyBoard.
 * The listener hears every change and, once six digits are in, the finished password.
 */
public class PasswordInputBox extends LinearLayout {

    private static final int LENGTH = 6;

    private final TextView[] cells = new TextView[LENGTH];
    private final StringBuilder password = new StringBuilder();
    private OnPwdInputListener listener;

    public PasswordInputBox(Context context) {
        this(context, null);
    }

    public PasswordInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        // A 1 px border in raw pixels, matching the 1 px lines between the cells.
        border.setStroke(1, Color.parseColor("#cccccc"));
        setBackground(border);
        int cellHeight = DensityUtils.dp2px(context, 45);
        for (int i = 0; i < LENGTH; i++) {
            // Lines go only between cells: six cells, five lines. The cells array holds just the
            // cells, not the lines.
            if (i > 0) {
                TextView line = new TextView(context);
                line.setBackgroundColor(Color.parseColor("#cccccc"));
                addView(line, new LayoutParams(1, cellHeight));
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(Color.parseColor("#333333"));
            cells[i] = cell;
            addView(cell, new LayoutParams(0, cellHeight, 1));
        }
    }

    /**
     * Takes the digits and deletes typed on the given keyboard.
     */
    public void attachKeyBoard(MagicKeyBoard keyBoard) {
        // Sets the keyboard's only listener, replacing any box attached earlier.
        keyBoard.setOnKeyListener(new MagicKeyBoard.OnKeyListener() {
            @Override
            public void onDigit(char digit) {
                // Keys after the sixth digit are ignored until a delete or a clear.
                if (password.length() >= LENGTH) {
                    return;
                }
                password.append(digit);
                changed();
                // Comes after onInputChange for the sixth digit; deleting and typing again fires
                // it again.
                if (password.length() == LENGTH && listener != null) {
                    // The callback is this box's clearPassword, which also reports an empty
                    // onInputChange.
                    listener.onInputFinish(password.toString(), PasswordInputBox.this::clearPassword);
                }
            }

            @Override
            public void onDelete() {
                // A delete on an empty box changes nothing and notifies no one.
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    changed();
                }
            }
        });
    }

    public void setOnPwdInputListener(OnPwdInputListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        password.setLength(0);
        changed();
    }

    private void changed() {
        for (int i = 0; i < LENGTH; i++) {
            // Only dots are shown; the digits never reach the cells.
            cells[i].setText(i < password.length() ? "\u25CF" : "");
        }
        if (listener != null) {
            listener.onInputChange(password.toString());
        }
    }

    public interface OnPwdInputListener {
        /**
         * Six digits are in; the callback lets the listener clear the box, e.g. after a wrong
         * password.
         */
        void onInputFinish(String pwd, PwdInputCallback callback);

        void onInputChange(String pwd);
    }

    public interface PwdInputCallback {
        void clearPassword();
    }
}
