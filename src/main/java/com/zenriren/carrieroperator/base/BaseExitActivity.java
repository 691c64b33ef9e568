package com.zenriren.carrieroperator.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 标签页Fragment基类：视图建好后依次onFragmentCreated、onViewCreated、initData，第一次显示时onLazyLoad
 */
public class BaseExitActivity extends BaseFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These run after BaseFragment's initView, so the order is initView, onFragmentCreated,
        // onViewCreated, initData.
        onFragmentCreated(savedInstanceState);
        onViewCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // onLazyLoad runs when Fragmentation first shows this fragment, not on every later show.
        onLazyLoad();
    }

    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
    }

    /**
     * This overload takes only the Bundle and is separate from Fragment.onViewCreated(View,
     * Bundle).
     */
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onLazyLoad() {
    }
}
