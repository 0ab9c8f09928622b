/*
 * An icon with a count badge, built in code as a FrameLayout. It adds a centered ImageView first
 * and a top-end TextView badge second, so the badge draws over the icon. The icon comes from the
 * android:src attribute of the XML tag. setBadgeNum is the only way to show, hide or set the
 * badge.
 */
package com.fennedex.android.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带数字角标的图标
 * <p>
 * 图标取布局中的 android:src，未设置时为系统的提醒图标；setBadgeNum 设置角标数字，0 及以下隐藏角标，超过 99 显示 "99+"。
 */
public class BadgeView extends FrameLayout {

    /**
     * Needed to read android:src straight from the AttributeSet, because no styleable is used
     * here.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final TextView mBadgeView;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;

        ImageView iconView = new ImageView(context);
        // Without attrs, or when src is absent, this gives 0, and the system reminder icon is used
        // instead.
        int src = attrs != null ? attrs.getAttributeResourceValue(ANDROID_NS, "src", 0) : 0;
        iconView.setImageResource(src != 0 ? src : android.R.drawable.ic_popup_reminder);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(iconView, iconParams);

        mBadgeView = new TextView(context);
        mBadgeView.setTextColor(Color.WHITE);
        mBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBadgeView.setGravity(Gravity.CENTER);
        // A 16dp minimum with an 8dp radius makes a one-digit badge a circle. At density 3 that is
        // a 48 px box with a 24 px radius. Longer text widens it into a pill with 4dp side
        // padding.
        mBadgeView.setMinWidth((int) (16 * density));
        mBadgeView.setMinHeight((int) (16 * density));
        int padding = (int) (4 * density);
        mBadgeView.setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF1F63"));
        background.setCornerRadius(8 * density);
        mBadgeView.setBackground(background);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        addView(mBadgeView, badgeParams);
        // The badge starts hidden until a positive count is set.
        setBadgeNum(0);
    }

    public void setBadgeNum(int num) {
        if (num <= 0) {
            mBadgeView.setVisibility(GONE);
        } else {
            // For example, 7 shows "7" and 150 shows "99+". Hiding leaves the old text in place,
            // and that text is replaced the next time the badge is shown.
            mBadgeView.setText(num > 99 ? "99+" : String.valueOf(num));
            mBadgeView.setVisibility(VISIBLE);
        }
    }
}
