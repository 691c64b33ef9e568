package com.zenriren.carrieroperator.callback;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.R;

/**
 * LoadSir 错误页面：请求失败时显示，点击重试。
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        // LoadSir inflates this layout while the page is in the error state.
        return R.layout.layout_callback_error;
    }
}
