/*
 * Builds a Dialog whose content is a view inflated from a layout resource, placed in the center of
 * the screen with a height that wraps that content. The nested builder inflates the layout, lets
 * callers attach click listeners to views inside it, and records the theme and the outside-touch
 * cancel setting. build() copies these values into the dialog, and onCreate applies them once the
 * dialog's window exists.
 */
package com.zenriren.carrieroperator.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CenteredDialog extends Dialog {

    private int width;
    private int height;
    private boolean cancelableOnTouchOutside;
    private View contentView;
    private Context context;

    /**
     * Copies the builder state and leaves the dialog on the default theme, because build() calls
     * this form when no theme was chosen.
     */
    private CenteredDialog(CenteredDialogBuilder builder) {
        super(builder.context);
        this.context = builder.context;
        this.width = builder.width;
        this.height = builder.height;
        this.cancelableOnTouchOutside = builder.cancelableOnTouchOutside;
        this.contentView = builder.contentView;
    }

    /**
     * Copies the same state as the one-argument constructor but passes the theme resource recorded
     * by setTheme on to Dialog.
     */
    private CenteredDialog(CenteredDialogBuilder builder, int style) {
        super(builder.context, style);
        this.context = builder.context;
        this.width = builder.width;
        this.height = builder.height;
        this.cancelableOnTouchOutside = builder.cancelableOnTouchOutside;
        this.contentView = builder.contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are changed after setContentView, so the center gravity and
        // WRAP_CONTENT height apply to the window that holds the inflated view.
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static final class CenteredDialogBuilder {

        private Context context;
        private int width, height;
        private boolean cancelableOnTouchOutside;
        private View contentView;
        /**
         * The value -1 marks that no theme was chosen, and build() tests for it to pick a
         * constructor.
         */
        private int themeResId = -1;

        public CenteredDialogBuilder(Context context) {
            this.context = context;
        }

        public CenteredDialogBuilder setLayout(int layoutId) {
            // The view is inflated with no parent, so the root's layout_* attributes have no
            // parent to act on until setContentView attaches the view.
            this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public CenteredDialogBuilder setTheme(int themeId) {
            this.themeResId = themeId;
            return this;
        }

        public CenteredDialogBuilder setCanceledOnTouchOutside2(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        /**
         * Must be called after setLayout, because contentView stays null until then, and viewId
         * must exist inside that inflated layout.
         */
        public CenteredDialogBuilder setClickListener(int viewId, View.OnClickListener owner) {
            contentView.findViewById(viewId).setOnClickListener(owner);
            return this;
        }

        public CenteredDialog build () {
            if (themeResId != -1) {
                return new CenteredDialog(this, themeResId);
            }
            return new CenteredDialog(this);
        }
    }

}
