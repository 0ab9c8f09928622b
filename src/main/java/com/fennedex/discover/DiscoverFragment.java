/*
 * Hosts three feed pages in a ViewPager and keeps the tab strip and the pager in step. Setup waits
 * until the fragment is first visible: initView links the tabs to the pager and installs the
 * adapter, then initData fills it with the attention, explore and local fragments, and the pager
 * opens on the middle page. onResume and onPause report the start and end of the page to
 * MobclickAgent.
 */
package com.fennedex.discover;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.discover.adapter.DiscoverFragmentPagerAdapter;
import com.fennedex.discover.attention.AttentionFragment;
import com.fennedex.discover.databinding.DiscoverFragmentDiscoverBinding;
import com.fennedex.discover.explore.ExploreFragment;
import com.fennedex.discover.local.LocalFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends MvvmLazyFragment<DiscoverFragmentDiscoverBinding, IMvvmBaseViewModel> implements TabLayout.OnTabSelectedListener {

    /**
     * Created in initView and filled in initData, so it stays null until the fragment has first
     * been shown.
     */
    private DiscoverFragmentPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_discover;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * fragment第一次加载时的数据加载
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
        initData();
        // Index 1 is ExploreFragment, given the order used in initData. This call must therefore
        // come after initData, so that the page it selects already exists.
        viewDataBinding.vpHomeContent.setCurrentItem(1);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab's position equals its page index, because the tabs are built from this same pager.
        viewDataBinding.vpHomeContent.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void initView() {

        // Linking the tabs before setAdapter works because the TabLayout follows the pager's
        // adapter changes and rebuilds its tabs from the adapter.
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.vpHomeContent);
        viewDataBinding.vpHomeContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(viewDataBinding.tabLayout));
        // Registering this fragment makes onTabSelected move the pager whenever a tab is tapped.
        viewDataBinding.tabLayout.addOnTabSelectedListener(this);

        adapter = new DiscoverFragmentPagerAdapter(getContext(), getChildFragmentManager(), 0);
        viewDataBinding.vpHomeContent.setAdapter(adapter);
    }


    private void initData() {
        List<Fragment> list = new ArrayList<>();
        // The order of this list fixes the tab positions: 0 is attention, 1 is explore and 2 is
        // local.
        list.add(AttentionFragment.newInstance());
        list.add(ExploreFragment.newInstance());
        list.add(LocalFragment.newInstance());

        adapter.setData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed in onPause, so that each start is paired with
        // its end.
        MobclickAgent.onPageStart("DiscoverFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DiscoverFragment");
    }
}
