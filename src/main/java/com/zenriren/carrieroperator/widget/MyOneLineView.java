package com.zenriren.carrieroperator.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.util.DensityUtils;

/**
 * One row of a settings-like list: optional icon, title, content on the right, optional arrow,
 * with optional divider lines above and below.
 */
public class MyOneLineView extends LinearLayout {

    private View topDivider;
    private View bottomDivider;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvArrow;

    public MyOneLineView(Context context) {
        this(context, null);
    }

    public MyOneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A background given in the layout is kept; white is only a fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int pad = DensityUtils.dp2px(context, 15);

        // Both 1 px dividers are shown until setFlags hides them.
        topDivider = divider(context);
        addView(topDivider);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Visible with no image until setContent, so it still takes its 20dp plus the margin.
        ivIcon = new ImageView(context);
        int iconSize = DensityUtils.dp2px(context, 20);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = DensityUtils.dp2px(context, 10);
        row.addView(ivIcon, iconParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setGravity(Gravity.END);
        // Takes the remaining width and aligns right, which pushes the arrow to the row's right
        // edge.
        LayoutParams contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        contentParams.leftMargin = pad;
        row.addView(tvContent, contentParams);

        tvArrow = new TextView(context);
        tvArrow.setText(">");
        tvArrow.setTextColor(Color.parseColor("#999999"));
        tvArrow.setPadding(DensityUtils.dp2px(context, 8), 0, 0, 0);
        row.addView(tvArrow);

        bottomDivider = divider(context);
        addView(bottomDivider);
    }

    /**
     * iconResId 0 shows no icon.
     */
    public MyOneLineView setContent(int iconResId, String title, String content, boolean showArrow) {
        if (iconResId != 0) {
            ivIcon.setImageResource(iconResId);
            ivIcon.setVisibility(VISIBLE);
        } else {
            // GONE also drops the icon's right margin, so the title starts at the padding.
            ivIcon.setVisibility(GONE);
        }
        tvTitle.setText(title);
        tvContent.setText(content);
        tvArrow.setVisibility(showArrow ? VISIBLE : GONE);
        return this;
    }

    public MyOneLineView setFlags(boolean showTopDivider, boolean showBottomDivider) {
        topDivider.setVisibility(showTopDivider ? VISIBLE : GONE);
        bottomDivider.setVisibility(showBottomDivider ? VISIBLE : GONE);
        return this;
    }

    private static View divider(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        return line;
    }
}
