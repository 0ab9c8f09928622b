/*
 * Shows two visitor lists in a ViewPager, one UserVisitorsFragment for EVisitType.MINE and one for
 * OTHER, under a MagicIndicator tab bar. onCreate styles the system bars, wires the back button,
 * fills and attaches the pager adapter, then calls setTitleBar. setTitleBar reads that adapter for
 * the tab count and titles, so the adapter must be set first. No view model is used: getViewModel
 * returns null.
 */
package com.fennedex.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.user.R;
import com.fennedex.user.adapter.UserVisitorsFragmentPagerAdapter;
import com.fennedex.user.databinding.UserActivityVisitorsBinding;
import com.fennedex.user.enums.EVisitType;
import com.fennedex.user.fragment.UserVisitorsFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class UserVisitorsActivity extends MvvmBaseActivity<UserActivityVisitorsBinding, IMvvmBaseViewModel> {

    private UserVisitorsFragmentPagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_visitors;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Transparent navigation bar, colored status bar, and fitsSystemWindows so the layout
        // starts below the bars; autoDarkModeEnable lets the bar icon colors follow the
        // background.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .statusBarColor(R.color.common_color_bar)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        viewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewDataBinding.ivBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        // List order fixes the page indices: 0 is MINE, 1 is OTHER, and the tab titles follow the
        // same indices.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(UserVisitorsFragment.newInstance(EVisitType.MINE));
        fragmentList.add(UserVisitorsFragment.newInstance(EVisitType.OTHER));

        mAdapter = new UserVisitorsFragmentPagerAdapter(getSupportFragmentManager(), 0);
        mAdapter.setData(fragmentList);

        viewDataBinding.vpHomeContent.setAdapter(mAdapter);
        // Starts on the first page; setTitleBar later also marks tab 0 as selected in the
        // indicator.
        viewDataBinding.vpHomeContent.setCurrentItem(0);
        setTitleBar();
    }

    /**
     * Builds one custom tab per pager page and binds the indicator to the pager, so swipes and tab
     * taps stay in step.
     */
    private void setTitleBar() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Follows the pager adapter, so the tab count matches the two fragments.
                return mAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab wraps an inflated custom layout holding the title text and an underline
                // view; the text comes from the adapter's page title for this index.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // load custom layout
                View customLayout = LayoutInflater.from(context).inflate(R.layout.common_tab_magic_indicator, null);
                TextView titleText =  customLayout.findViewById(R.id.title_text);

                final View titleIndicator = customLayout.findViewById(R.id.title_indicator);
                titleText.setText(mAdapter.getPageTitle(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected tab: highlight color, 18 size, bold, underline shown.
                        titleText.setTextColor(Color.parseColor("#f62553"));
                        titleText.setTextSize(18);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleIndicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected tab: grey, 14 size, normal weight; INVISIBLE hides the
                        // underline but keeps its space, so the tab size stays the same.
                        titleText.setTextColor(Color.parseColor("#666666"));
                        titleText.setTextSize(14);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        titleIndicator.setVisibility(View.INVISIBLE);
                    }

                    // Left empty, so styles switch only on select and deselect, not gradually
                    // while swiping.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured per tab, so each tab moves the
                        // pager to its own page.
                        viewDataBinding.vpHomeContent.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No shared indicator is drawn; each tab's own underline view marks the selection
                // instead.
                return null;
            }
        });
        viewDataBinding.miTitleBar.setNavigator(navigator);
        ViewPagerHelper.bind(viewDataBinding.miTitleBar, viewDataBinding.vpHomeContent);
        // Selects tab 0 in the indicator by hand so the first tab gets its selected style at
        // launch.
        viewDataBinding.miTitleBar.onPageSelected(0);
    }
}
