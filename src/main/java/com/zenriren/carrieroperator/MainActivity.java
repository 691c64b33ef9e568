package com.zenriren.carrieroperator;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.ui.fragment.MainFragment;

/**
 * 主页：承载MainFragment及其五个标签页
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The fragment manager restores MainFragment when the activity is recreated. Loading it
        // again would stack a second copy over the restored one.
        if (getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here (return true), so the page never closes directly. Only the
        // dialog's OK button exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String message = "确定退出程序吗？";
            new AlertDialog.Builder(this).setMessage(message)
                    .setPositiveButton(R.string.ok, MainDialogListener.create(this, message))
                    .setNegativeButton(R.string.no, null)
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出确认框的点击
     */
    void onShowDialogClick(String message, DialogInterface dialog, int which) {
        // Dismiss first so the dialog is not left attached to a window that ActivityStack is about
        // to close.
        dialog.dismiss();
        ActivityStack.finishAll();
    }
}
