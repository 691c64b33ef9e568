package com.zenriren.carrieroperator.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: a row of BottomBarTab of equal width. The first tab starts selected; a click on a
 * tab, or setCurrentItem, selects it and tells the listener.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * Starts at 0 to match the first tab selecting itself when it is added.
     */
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // Tabs are only ever appended, so a tab's position always equals its index.
        tab.setTabPosition(tabs.size());
        tab.setOnClickListener(v -> select(tab.getTabPosition()));
        tabs.add(tab);
        // Zero width with weight 1 gives every tab an equal share.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        select(position);
    }

    private void select(int position) {
        // Positions outside the added tabs are ignored without calling the listener.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // setCurrentItem(0) before any other selection counts as a reselect.
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            // The listener hears the new tab before the old one is unselected.
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
