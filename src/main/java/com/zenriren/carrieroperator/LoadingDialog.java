/*
 * Builds a spinner progress dialog with no title bar, a waiting message from string resources, and
 * no dismissal on outside touches.
 */
package com.zenriren.carrieroperator;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

/**
 * 加载的信息提示框
 *
 */

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        // Must run before any content is added to the window, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage(context.getText(R.string.wait_dialog_title));
    }
}
