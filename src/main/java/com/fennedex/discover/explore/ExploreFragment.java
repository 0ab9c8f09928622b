/*
 * Shows a two-column staggered feed of posts with pull-to-refresh and load-more, driven by
 * ExploreViewModel. The list, refresh header and footer, and publish button are set up on first
 * visibility, and the first request starts from there. Results return through the IExploreView
 * callbacks. A refresh replaces the adapter contents and a later page is appended, and each path
 * closes the matching spinner of the refresh layout. Like-change events from the event bus are
 * passed on to the view model.
 */
package com.fennedex.discover.explore;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.common.contract.BaseCustomViewModel;
import com.fennedex.common.recyclerview.RecyclerItemDecoration;
import com.fennedex.common.utils.DensityUtils;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.R;
import com.fennedex.discover.databinding.DiscoverFragmentExploreBinding;
import com.fennedex.discover.explore.adapter.ProviderExploreAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreFragment extends MvvmLazyFragment<DiscoverFragmentExploreBinding, ExploreViewModel> implements IExploreView {

    private ProviderExploreAdapter adapter;

    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_explore;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Setup is deferred to first visibility, so adapter stays null until then; the first load
        // is also started inside initView, so results cannot arrive before the adapter exists.
        initView();
    }

    @Override
    protected ExploreViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ExploreViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        // Retrying restarts from page 1 and refetches the topic banner when the topic switch is
        // on.
        showLoading();
        viewModel.tryRefresh();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDataLoadFinished(List<BaseCustomViewModel> baseViewModels, boolean isRefresh) {
        // A refresh result already holds the topic card at index 0 when there is one, so replacing
        // the whole list keeps it at the head; later pages hold only posts and are appended.
        if (isRefresh) {
            adapter.setNewData(baseViewModels);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(baseViewModels);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        // ExploreModel passes this exact text when a later page is past the known total or comes
        // back empty, so the footer switches to its no-more-data state instead of a failed one.
        if ("No More".equals(msg)) {
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        // Reached when a later page was reported as empty by the model.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Map<String, Object> eventMap) {
        if (eventMap == null) {
            return;
        }
        // Every map posted here must carry an Integer under "type", because the cast unboxes it
        // directly.
        int type = (int) eventMap.get("type");
        // type 4: like state of a post changed
        if (DiscoverConstants.EVENT_EXPLORE_LIKES == type) {
            // Like events must carry the post id as a String and the like value as an Integer.
            String postId = (String) eventMap.get("id");
            int like = (int) eventMap.get("like");
            viewModel.updateLike(postId, like);
        }
    }

    private void initView() {
        try {
            viewDataBinding.rvRecommendView.setHasFixedSize(true);
            // Uses two vertical columns; GAP_HANDLING_NONE keeps items in their spans instead of
            // moving them to close gaps.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            adapter = new ProviderExploreAdapter();
            // Spacing is given in dp and converted to pixels, so it looks the same across screen
            // densities.
            viewDataBinding.rvRecommendView.addItemDecoration(new RecyclerItemDecoration(
                    DensityUtils.dp2px(getContext(), 5),
                    DensityUtils.dp2px(getContext(), 15),
                    DensityUtils.dp2px(getContext(), 5),
                    DensityUtils.dp2px(getContext(), 15)));
            viewDataBinding.rvRecommendView.setLayoutManager(manager);
            viewDataBinding.rvRecommendView.setAdapter(adapter);
            viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

            // Pulling down restarts at page 1, and pulling up asks the model for the next page.
            viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());

            viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

            viewDataBinding.ivPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/discover/PublishTrends").navigation();
                }
            });
            setLoadSir(viewDataBinding.refreshLayout);
            showLoading();
            // This creates the model and runs its first load, so it must stay after the adapter
            // and listeners are attached.
            viewModel.initModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
