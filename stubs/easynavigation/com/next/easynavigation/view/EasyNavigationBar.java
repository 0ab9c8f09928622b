// Stand-in for EasyNavigationBar: a bottom tab bar (icon, title, message badge) over a frame that shows one fragment per tab.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Return true to keep the current tab. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private final FrameLayout mContainer;
    private final LinearLayout mTabBar;
    private final List<View> mTabs = new ArrayList<>();
    private final List<TextView> mBadges = new ArrayList<>();
    private String[] mTitles = new String[0];
    private int[] mNormalIcons = new int[0];
    private int[] mSelectIcons = new int[0];
    private int mNormalTextColor = 0xFF666666;
    private int mSelectTextColor = 0xFF333333;
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private boolean mCanScroll;
    private OnTabLoadListener mOnTabLoadListener;
    private OnTabClickListener mOnTabClickListener;
    private int mSelected = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        mContainer.setId(View.generateViewId());
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(Color.WHITE);
        addView(mTabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public EasyNavigationBar titleItems(String[] titles) { mTitles = titles; return this; }

    public EasyNavigationBar normalIconItems(int[] icons) { mNormalIcons = icons; return this; }

    public EasyNavigationBar selectIconItems(int[] icons) { mSelectIcons = icons; return this; }

    public EasyNavigationBar normalTextColor(int color) { mNormalTextColor = color; return this; }

    public EasyNavigationBar selectTextColor(int color) { mSelectTextColor = color; return this; }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) { mFragments = fragments; return this; }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) { mFragmentManager = fragmentManager; return this; }

    /** Kept for the caller; tabs switch without swiping here. */
    public EasyNavigationBar canScroll(boolean canScroll) { mCanScroll = canScroll; return this; }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener listener) { mOnTabLoadListener = listener; return this; }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) { mOnTabClickListener = listener; return this; }

    /** Builds the tabs, adds the fragments (first one shown) and reports load complete once laid out. */
    public void build() {
        mTabBar.removeAllViews();
        mTabs.clear();
        mBadges.clear();
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            column.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(mTitles[i]);
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            column.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(10);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            dot.setCornerRadius(dp(8));
            badge.setBackground(dot);
            badge.setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = dp(20);
            badgeParams.topMargin = dp(4);
            tab.addView(badge, badgeParams);
            tab.setOnClickListener(v -> selectTab(position, true, true));
            mTabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
            mBadges.add(badge);
        }
        if (mFragmentManager != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : mFragments) {
                if (fragment != null && !fragment.isAdded()) {
                    transaction.add(mContainer.getId(), fragment);
                    transaction.hide(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        mSelected = -1;
        show(0);
        post(() -> {
            if (mOnTabLoadListener != null) {
                mOnTabLoadListener.onTabLoadCompleteEvent();
            }
        });
    }

    /** Selects a tab; with notify the click listener is asked first (as for a tap). */
    public void selectTab(int position, boolean smoothScroll, boolean notify) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        View tab = mTabs.get(position);
        if (notify && mOnTabClickListener != null) {
            boolean keep = position == mSelected
                    ? mOnTabClickListener.onTabReSelectEvent(tab, position)
                    : mOnTabClickListener.onTabSelectEvent(tab, position);
            if (keep) {
                return;
            }
        }
        // smoothScroll is ignored in this stub, which swaps fragments by showing and hiding them
        // in a frame. The library pages through a ViewPager, which can animate the change.
        show(position);
    }

    private void show(int position) {
        if (position == mSelected || position >= mTabs.size()) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < mTabs.size(); i++) {
            LinearLayout column = (LinearLayout) ((FrameLayout) mTabs.get(i)).getChildAt(0);
            boolean selected = i == position;
            int[] icons = selected ? mSelectIcons : mNormalIcons;
            if (i < icons.length) {
                ((ImageView) column.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) column.getChildAt(1)).setTextColor(selected ? mSelectTextColor : mNormalTextColor);
            mTabs.get(i).setSelected(selected);
        }
        if (mFragmentManager != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                Fragment fragment = mFragments.get(i);
                if (fragment == null) {
                    continue;
                }
                if (i == position) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /** Shows count on the tab's badge ("99+" above 99); 0 hides it. */
    public void setMsgPointCount(int position, int count) {
        if (position < 0 || position >= mBadges.size()) {
            return;
        }
        TextView badge = mBadges.get(position);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
