/*
 * Hosts two tabs of point history in a ViewPager: the point statement list and the exchange record
 * list. onCreate styles the bars and sets the title. It then fills a pager adapter with the two
 * fragments and finally binds the tab bar to the pager, opening on the first tab.
 */
package com.fennedex.user.activity;

import android.os.Bundle;

import com.fennedex.android.common.adapter.TabFragmentPagerAdapter;
import com.fennedex.android.common.utils.TabViewHelper;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.user.R;
import com.fennedex.user.databinding.PointStatementBinding;
import com.fennedex.user.fragment.PointExchangeRecordFragment;
import com.fennedex.user.fragment.PointStatementFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 积分明细：积分清单和兑换记录两个标签
 */
public class PointStatementActivity extends MvvmBaseActivity<PointStatementBinding, IMvvmBaseViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        viewDataBinding.title.tvCommonTitle.setText("积分明细");
        viewDataBinding.title.imageBack.setOnClickListener(v -> finish());

        TabFragmentPagerAdapter pageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 0);
        viewDataBinding.vpContainer.setAdapter(pageAdapter);
        // The order of the adds is the tab order. Index 0 is the statement list, which
        // setSelectedPage(0) below opens on.
        pageAdapter.add(new PointStatementFragment());
        pageAdapter.add(new PointExchangeRecordFragment());

        // This runs after the fragments are added, because setTabs reads them from getFragments to
        // build the tabs.
        TabViewHelper.create(activity, viewDataBinding.barStatementType)
                .setViewPager(viewDataBinding.vpContainer)
                .setTabs(pageAdapter.getFragments())
                .setSelectedPage(0)
                .setCustomTab();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_point_statement;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * The activity keeps no view model of its own.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }
}
