package com.zenriren.carrieroperator.callback;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.R;

/**
 * LoadSir 超时页面：网络超时时显示，点击重试。
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        // LoadSir inflates this layout while the page is in the timeout state.
        return R.layout.layout_callback_timeout;
    }
}
