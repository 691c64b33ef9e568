package com.zenriren.carrieroperator.callback;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.R;

/**
 * LoadSir 空页面（第二种）：查询无结果时显示，点击重新加载。
 */
public class EmptyCallback2 extends Callback {

    @Override
    protected int onCreateView() {
        // This layout is separate from EmptyCallback's, so the two empty states can look
        // different.
        return R.layout.layout_callback_empty2;
    }
}
