package com.zenriren.carrieroperator;

/**
 * Holder of the item click callback used by the popup lists; its listener is the same callback
 * the adapters take (callback2.OnItemClickListener).
 */
public interface ViewHolderClickListener {
    /**
     * It adds no methods, so implementations can be passed wherever callback2.OnItemClickListener
     * is expected.
     */
    interface OnItemClickListener extends com.zenriren.carrieroperator.callback2.OnItemClickListener {
    }
}
