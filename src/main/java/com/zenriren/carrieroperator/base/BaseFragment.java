package com.zenriren.carrieroperator.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenriren.carrieroperator.util.KeyboardHelper;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 标签页Fragment基类：视图建好后initView，每次重新显示时onVisible
 */
public class BaseFragment extends SupportFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only on show/hide switches, so onVisible is not called for the
        // first display.
        if (!hidden) {
            onVisible();
        }
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 页面重新显示
     */
    public void onVisible() {
        // Subclasses that override onVisible must call super to keep refreshLoadState running.
        refreshLoadState();
    }

    public void refreshLoadState() {
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // getView() is null before the view is created and after it is destroyed.
        if (getView() != null) {
            KeyboardHelper.hideKeyboard(getActivity(), getView());
        }
    }
}
