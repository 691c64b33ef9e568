package com.zenriren.carrieroperator.callback;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.R;

/**
 * LoadSir 加载中页面，作为默认状态。
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        // LoadSir inflates this layout while the page is in the loading state.
        return R.layout.layout_callback_loading;
    }
}
