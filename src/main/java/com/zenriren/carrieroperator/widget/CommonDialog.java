/*
 * Builds a confirm-style Dialog from the common_base_dialog layout through a chained builder. The
 * setters only record the title, content, button texts with their listeners, the theme and
 * cancelability. create() then inflates the layout and shows or hides the title row, the content
 * line and the button bar depending on what was set. It also attaches an optional custom view to
 * the center area and computes the window width. Subclasses of the builder can supply that custom
 * view by overriding customizeView, which create() calls after the buttons are wired.
 */
package com.zenriren.carrieroperator.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;

import java.util.HashMap;
import java.util.Map;

public class CommonDialog extends Dialog {


    protected CommonDialog() {
        super(null);
    }

    /**
     * A new builder defaults to a dialog that is not cancelable, uses the DialogTheme style, shows
     * the title row and uses the first content line.
     */
    public static class CommonDialogBuilder {
        private boolean cancelable;
        private int theme;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText, negativeText;
        private OnClickListener positiveListener, negativeListener;
        private OnCancelListener onCancelListener;
        private Map<String, View> views;
        private ViewGroup.LayoutParams layoutParams;
        /**
         * Only create() assigns this field, from whatever customizeView returns; no setter writes
         * it.
         */
        private View customView;
        /**
         * titleVisible and secondLineCenter keep their constructor values, true and false, because
         * the builder has no setter for them.
         */
        private boolean titleVisible;
        private boolean secondLineCenter;
        private Context context;

        public CommonDialogBuilder(final Context context) {
            this.cancelable = false;
            this.theme = R.style.DialogTheme;
            // These layout params are applied to the custom view in create(), so it fills the
            // center area's width and wraps its content in height.
            this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.titleVisible = true;
            this.secondLineCenter = false;
            this.context = context;
            views = new HashMap<String, View>();
        }

        public Context getContext() {
            return context;
        }

        public CommonDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialogBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public CommonDialogBuilder setTitle(CharSequence text) {
            this.title = text;
            return this;
        }

        public CommonDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public CommonDialogBuilder setPositiveButton(CharSequence text, OnClickListener onClickListener) {
            this.positiveText = text;
            this.positiveListener = onClickListener;
            return this;
        }

        public CommonDialogBuilder setNegativeButton(CharSequence text, OnClickListener onClickListener) {
            this.negativeText = text;
            this.negativeListener = onClickListener;
            return this;
        }

        public Dialog create() {
            // create() returns a plain Dialog built with the chosen theme, not a CommonDialog
            // instance.
            final Dialog dialog = new Dialog(getContext(), theme);
            // Clears the window's default background so that only the inflated layout draws.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(onCancelListener);
            View pv = View.inflate(getContext(), R.layout.common_base_dialog, null);
            dialog.setContentView(pv);
            LinearLayout lay_title = (LinearLayout) pv.findViewById(R.id.lay_title);
            TextView tv_title = (TextView) pv.findViewById(R.id.tv_title);
            TextView tv_content = null;
            // secondLineCenter decides which of the two content containers is visible, and
            // tv_content then points at the text view inside the visible one.
            if (secondLineCenter) {
                pv.findViewById(R.id.lay_center2).setVisibility(View.VISIBLE);
                pv.findViewById(R.id.lay_center).setVisibility(View.GONE);
                tv_content = (TextView) pv.findViewById(R.id.tv_content2);
            } else {
                pv.findViewById(R.id.lay_center2).setVisibility(View.GONE);
                pv.findViewById(R.id.lay_center).setVisibility(View.VISIBLE);
                tv_content = (TextView) pv.findViewById(R.id.tv_content);
            }
            if (titleVisible) {
                lay_title.setVisibility(View.VISIBLE);
            } else {
                lay_title.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty treats null and "" alike, so an unset title leaves tv_title with
            // the text from the layout while the title row stays visible.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
            // Empty content hides only the text view; its container stays visible and can still
            // receive a custom view.
            if (!TextUtils.isEmpty(content)) {
                tv_content.setText(content);
            } else {
                tv_content.setVisibility(View.GONE);
            }

            ImageView iv_cancel = (ImageView) pv.findViewById(R.id.iv_cancel);
            // When neither button has text, the whole bottom bar is hidden so that no empty bar
            // remains.
            if (TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText)) {
                pv.findViewById(R.id.lay_bottom).setVisibility(View.GONE);
            } else {
                View lay_bottom = pv.findViewById(R.id.lay_bottom);
                lay_bottom.setVisibility(View.VISIBLE);
                Button btn_positive = (Button) lay_bottom.findViewById(R.id.btn_positive);
                Button btn_negative = (Button) lay_bottom.findViewById(R.id.btn_negative);
                // Each button is shown only when it has text, so setting only a positive text
                // gives a bar with a single button.
                if (TextUtils.isEmpty(positiveText)) {
                    btn_positive.setVisibility(View.GONE);
                } else {
                    btn_positive.setVisibility(View.VISIBLE);
                    btn_positive.setText(positiveText);
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the listener runs, so the button
                            // closes it even when positiveListener is null.
                            dialog.dismiss();
                            if (positiveListener != null) {
                                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }
                    });
                }
                if (TextUtils.isEmpty(negativeText)) {
                    btn_negative.setVisibility(View.GONE);
                } else {
                    btn_negative.setVisibility(View.VISIBLE);
                    btn_negative.setText(negativeText);
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (negativeListener != null) {
                                // Passing BUTTON_NEGATIVE lets a single listener shared by both
                                // buttons tell which one was pressed.
                                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        }
                    });
                }
                if (!TextUtils.isEmpty(positiveText) && !TextUtils.isEmpty(negativeText)) {
                }
            }
            //自定义view
            ViewGroup lay_center = (ViewGroup) pv.findViewById(R.id.lay_center);
            // customizeView receives the lay_center container so that an override can build a view
            // for it; a non-null result is added with the builder's layoutParams.
            customView = customizeView(customView, lay_center);
            if (customView != null) {
                customView.setLayoutParams(layoutParams);
                lay_center.addView(customView);
            }
            adjustDialogWidth(dialog);
            return dialog;
        }

        private void adjustDialogWidth(Dialog dialog) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Example: a screen 1080 px wide at density 3 gives 1080 - 360 = 720 px, which leaves
            // 120 dp of screen width outside the dialog.
            lp.width = (int) (dm.widthPixels - 120 * dm.density);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        /**
         * The base hook returns its argument unchanged, which is null unless set elsewhere, so
         * nothing is added unless a subclass overrides it.
         */
        protected View customizeView(View customView, ViewGroup rootView) {
            return customView;
        }
    }
}
