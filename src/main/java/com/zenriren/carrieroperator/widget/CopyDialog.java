/*
 * Builds a confirm-style Dialog from the common_base_copy_dialog layout through a chained builder.
 * The setters only store the title, content, button texts with their listeners, the theme and
 * cancelability. create() inflates the layout and hides each part that was given no text: the
 * title row, the content line or the button bar. It then adds an optional custom view from the
 * overridable customizeView hook and works out the window width from the screen metrics.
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

public class CopyDialog extends Dialog {


    protected CopyDialog() {
        super(null);
    }

    /**
     * A new builder starts out not cancelable, on the DialogTheme style, with the title shown and
     * the first content container in use.
     */
    public static class CopyDialogBuilder {
        private boolean cancelable;
        private int theme;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText,negativeText;
        private OnClickListener positiveListener,negativeListener;
        private OnCancelListener onCancelListener;
        private Map<String,View> views;
        private ViewGroup.LayoutParams layoutParams;
        /**
         * create() fills this field from the return value of customizeView; the builder has no
         * setter for it.
         */
        private View customView;
        private boolean titleVisible;
        /**
         * secondLineCenter stays false, as no builder method changes it, so create() takes the
         * lay_center branch.
         */
        private boolean secondLineCenter;
        private Context context;

        public CopyDialogBuilder(final Context context) {
            this.cancelable=false;
            this.theme=R.style.DialogTheme;
            // These layout params are applied to any custom view in create(), so it matches the
            // parent's width and wraps its content in height.
            this.layoutParams= new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.titleVisible=true;
            this.secondLineCenter=false;
            this.context=context;
            views=new HashMap<String,View>();
        }

        public Context getContext(){
            return context;
        }

        public CopyDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable=cancelable;
            return this;
        }



        public CopyDialogBuilder setTheme(int theme) {
            this.theme=theme;
            return this;
        }








        public CopyDialogBuilder setTitle(CharSequence text) {
            this.title=text;
            return this;
        }


        public CopyDialogBuilder setContent(CharSequence content) {
            this.content=content;
            return this;
        }



        public CopyDialogBuilder setPositiveButton(CharSequence text,OnClickListener onClickListener) {
            this.positiveText=text;
            this.positiveListener=onClickListener;
            return this;
        }



        public CopyDialogBuilder setNegativeButton(CharSequence text,OnClickListener onClickListener) {
            this.negativeText=text;
            this.negativeListener=onClickListener;
            return this;
        }


        public Dialog create(){
            // The returned object is a plain Dialog using the configured theme; no CopyDialog is
            // created.
            final Dialog dialog =new Dialog(getContext(),theme);
            // Removes the window's default background so that only the inflated layout's own
            // drawing is visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(onCancelListener);
            View pv =View.inflate(getContext(), R.layout.common_base_copy_dialog,null);
            dialog.setContentView(pv);
            LinearLayout lay_title= (LinearLayout) pv.findViewById(R.id.lay_title);

            TextView tv_title= (TextView) pv.findViewById(R.id.tv_title);
            // Both content containers are cast to LinearLayout, so the copy layout must declare
            // them with that type or the cast throws.
            LinearLayout lay_center2= (LinearLayout) pv.findViewById(R.id.lay_center2);
            LinearLayout lay_center= (LinearLayout) pv.findViewById(R.id.lay_center);
            TextView tv_content=null;
            // Exactly one content container ends up visible, and tv_content is taken from that
            // one.
            if(secondLineCenter){
                lay_center2.setVisibility(View.VISIBLE);
                lay_center.setVisibility(View.GONE);
                tv_content= (TextView) pv.findViewById(R.id.tv_content2);
            }else{
                lay_center2.setVisibility(View.GONE);
                lay_center.setVisibility(View.VISIBLE);
                tv_content= (TextView) pv.findViewById(R.id.tv_content);
            }
            if(titleVisible){
                lay_title.setVisibility(View.VISIBLE);
            }else{
                lay_title.setVisibility(View.GONE);
            }
            // An empty or null title hides the title row even though titleVisible is true, so the
            // empty-title check decides last.
            if(!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }else{
                lay_title.setVisibility(View.GONE);
            }
            // Only the text view is hidden when there is no content, which leaves its container in
            // place for a custom view.
            if(!TextUtils.isEmpty(content)) {
                tv_content.setText(content);
            }else{
                tv_content.setVisibility(View.GONE);
            }

            ImageView iv_cancel= (ImageView) pv.findViewById(R.id.iv_cancel);
            // The button bar is removed entirely when both button texts are empty.
            if(TextUtils.isEmpty(positiveText)&&TextUtils.isEmpty(negativeText)){
                pv.findViewById(R.id.lay_bottom).setVisibility(View.GONE);
            }else{
                View lay_bottom= pv.findViewById(R.id.lay_bottom);
                lay_bottom.setVisibility(View.VISIBLE);
                Button btn_positive= (Button) lay_bottom.findViewById(R.id.btn_positive);
                Button btn_negative= (Button) lay_bottom.findViewById(R.id.btn_negative);
                // Each button appears only if its text is non-empty; for example, setting only a
                // negative text leaves one button.
                if(TextUtils.isEmpty(positiveText)){
                    btn_positive.setVisibility(View.GONE);
                }else{
                    btn_positive.setVisibility(View.VISIBLE);
                    btn_positive.setText(positiveText);
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed first, so pressing the button closes it even
                            // when no listener was given.
                            dialog.dismiss();
                            if(positiveListener!=null){
                                positiveListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
                            }
                        }
                    });
                }
                if(TextUtils.isEmpty(negativeText)){
                    btn_negative.setVisibility(View.GONE);
                }else{
                    btn_negative.setVisibility(View.VISIBLE);
                    btn_negative.setText(negativeText);
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if(negativeListener!=null){
                                // The BUTTON_NEGATIVE constant lets a listener shared by both
                                // buttons tell them apart.
                                negativeListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                            }
                        }
                    });
                }
                if(!TextUtils.isEmpty(positiveText)&&!TextUtils.isEmpty(negativeText)){
                }
            }
            //自定义view
            ViewGroup lay_center_copy= (ViewGroup) pv.findViewById(R.id.lay_center);
            // The hook receives the lay_center container; a non-null view it returns is given the
            // builder's layoutParams and appended to that container.
            customView=customizeView(customView,lay_center_copy);
            if(customView!=null){
                customView.setLayoutParams(layoutParams);
                lay_center_copy.addView(customView);
            }
            adjustDialogWidth(dialog);
            return dialog;
        }

        private void adjustDialogWidth(Dialog dialog) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Example: 1440 px wide at density 4 gives 1440 - 480 = 960 px, leaving 120 dp of
            // screen width outside the dialog.
            lp.width = (int) (dm.widthPixels - 120 * dm.density);
            lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        }

        /**
         * By default the hook hands back the stored view, so no view is added unless a subclass
         * returns one.
         */
        protected View customizeView(View customView, ViewGroup rootView) {
            return customView;
        }
    }
}
