package com.zenriren.carrieroperator.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.util.DensityUtils;

/**
 * One tab of BottomBar: an icon above a title, tinted with the theme colour when selected.
 */
public class BottomBarTab extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#1b96d5");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private ImageView ivIcon;
    private TextView tvTitle;
    /**
     * Stays -1 until BottomBar.addItem assigns the position.
     */
    private int tabPosition = -1;

    /**
     * iconResId 0 leaves the icon place empty (the middle tab's icon is drawn by the page).
     */
    public BottomBarTab(Context context, int iconResId, CharSequence title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(context, 4);
        setPadding(0, pad, 0, pad);

        ivIcon = new ImageView(context);
        int size = DensityUtils.dp2px(context, 24);
        if (iconResId != 0) {
            ivIcon.setImageResource(iconResId);
        } else {
            // INVISIBLE keeps the 24dp space, so this tab's title lines up with the others.
            ivIcon.setVisibility(INVISIBLE);
        }
        addView(ivIcon, new LayoutParams(size, size));

        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(context, 2);
        addView(tvTitle, params);

        // Starts in the normal colour; setTabPosition(0) later selects the first tab.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        // SRC_IN replaces the icon's colours with the tint and keeps its transparency.
        ivIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        tvTitle.setTextColor(color);
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int position) {
        tabPosition = position;
        // Only position 0 selects itself here; every other tab stays unselected until BottomBar
        // selects it.
        if (position == 0) {
            setSelected(true);
        }
    }
}
