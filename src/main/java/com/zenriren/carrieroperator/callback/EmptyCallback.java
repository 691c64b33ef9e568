package com.zenriren.carrieroperator.callback;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.R;

/**
 * LoadSir 空页面：没有数据时显示。
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        // LoadSir inflates this layout when the page is switched to EmptyCallback.
        return R.layout.layout_callback_empty;
    }
}
