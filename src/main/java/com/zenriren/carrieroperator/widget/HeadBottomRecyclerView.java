package com.zenriren.carrieroperator.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that tells its listener when a scroll comes to rest with the last item shown, so
 * the page can load more.
 */
public class HeadBottomRecyclerView extends RecyclerView {

    private OnBottomListener onBottomListener;

    public HeadBottomRecyclerView(Context context) {
        super(context);
    }

    public HeadBottomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomListener(OnBottomListener listener) {
        this.onBottomListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked only when scrolling comes to rest, so it fires once per fling or drag, not per
        // frame; scrolling again at the bottom calls it again.
        if (state == SCROLL_STATE_IDLE && onBottomListener != null && isLastItemVisible()) {
            onBottomListener.onLoadMore();
        }
    }

    private boolean isLastItemVisible() {
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        // Only LinearLayoutManager and its subclasses such as GridLayoutManager are checked; other
        // managers never trigger loading.
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null) {
            return false;
        }
        int count = adapter.getItemCount();
        // An empty list never asks for more.
        return count > 0
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == count - 1;
    }

    public interface OnBottomListener {
        void onLoadMore();
    }
}
