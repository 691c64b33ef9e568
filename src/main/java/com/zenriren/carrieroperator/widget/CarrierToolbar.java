package com.zenriren.carrieroperator.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.util.DensityUtils;

/**
 * 标题栏: back button on the left, centred title, an icon button and a text button on the right.
 * Layouts may give the texts as android:title and android:text (the right-hand text), and
 * showLeft="false" to hide the back button. The screens set the
 * button listeners themselves.
 */
public class CarrierToolbar extends RelativeLayout {

    private ImageView btnLeft;
    private TextView tvTitle;
    private ImageView btnRight;
    private TextView tvRight;

    public CarrierToolbar(Context context) {
        this(context, null);
    }

    public CarrierToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background given in the layout is kept; the blue is only a fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#1b96d5"));
        }
        // onMeasure uses this 48dp minimum as the height whenever the parent gives no exact one.
        setMinimumHeight(DensityUtils.dp2px(context, 48));
        int pad = DensityUtils.dp2px(context, 12);

        btnLeft = new ImageView(context);
        btnLeft.setImageDrawable(backArrow(DensityUtils.dp2px(context, 20)));
        btnLeft.setPadding(pad, pad, pad, pad);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(btnLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Capped at three fifths of the screen so a long title ends in an ellipsis instead of
        // running under the side buttons, e.g. 1080 px wide gives 648 px.
        tvTitle.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 5);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        tvRight = new TextView(context);
        tvRight.setTextColor(Color.WHITE);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight.setPadding(pad, 0, pad, 0);
        LayoutParams tvRightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tvRightParams.addRule(ALIGN_PARENT_RIGHT);
        tvRightParams.addRule(CENTER_VERTICAL);
        addView(tvRight, tvRightParams);

        // Empty until a screen gives it an icon, so it takes no room.
        btnRight = new ImageView(context);
        btnRight.setPadding(pad, 0, pad, 0);
        LayoutParams btnRightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Shares the right edge with tvRight and is added after it, so it is drawn on top of it
        // wherever both show.
        btnRightParams.addRule(ALIGN_PARENT_RIGHT);
        btnRightParams.addRule(CENTER_VERTICAL);
        addView(btnRight, btnRightParams);

        if (attrs != null) {
            String title = attrText(context, attrs, "title");
            if (title != null) {
                tvTitle.setText(title);
            }
            String rightText = attrText(context, attrs, "text");
            if (rightText != null) {
                tvRight.setText(rightText);
            }
            // Read with no namespace, so it is a plain showLeft attribute; when it is absent, the
            // default true keeps the back button.
            if (!attrs.getAttributeBooleanValue(null, "showLeft", true)) {
                btnLeft.setVisibility(GONE);
            }
        }
    }

    /**
     * A wrap_content bar keeps its minimum height: its full-height buttons would otherwise stretch
     * it over the whole screen and leave no room below it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is kept; in any other mode the bar is pinned to its
        // minimum height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ImageView getBtnLeft() {
        return btnLeft;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getBtnRight() {
        return btnRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * An android: attribute as text, resolving a @string reference.
     */
    private static String attrText(Context context, AttributeSet attrs, String name) {
        String androidNs = "http://schemas.android.com/apk/res/android";
        // 0 means the value is literal text or absent; getAttributeValue then gives the raw text
        // or null.
        int resId = attrs.getAttributeResourceValue(androidNs, name, 0);
        if (resId != 0) {
            return context.getString(resId);
        }
        return attrs.getAttributeValue(androidNs, name);
    }

    /**
     * A white "<" drawn in code, size px square.
     */
    private static ShapeDrawable backArrow(int size) {
        Path path = new Path();
        // Coordinates are in the 20 x 24 box given to PathShape, which scales them to the
        // drawable's bounds.
        path.moveTo(14, 4);
        path.lineTo(6, 12);
        path.lineTo(14, 20);
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 20, 24));
        // Keeps the 20:24 shape ratio, e.g. size 60 px gives a width of 50 px.
        drawable.setIntrinsicWidth(size * 20 / 24);
        drawable.setIntrinsicHeight(size);
        Paint paint = drawable.getPaint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // In path units, so the stroke scales with the arrow.
        paint.setStrokeWidth(2.5f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAntiAlias(true);
        return drawable;
    }
}
