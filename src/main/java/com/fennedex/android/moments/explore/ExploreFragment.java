/*
 * Shows the explore feed as a two-column staggered grid with pull-to-refresh and load-more, plus a
 * button that opens the post-creation page. Setup waits until the fragment is first visible, and
 * its last step asks the view model to start loading, so the adapter and refresh listeners exist
 * before any result arrives. Results come back through the IExploreView callbacks: a first page
 * replaces the list and a later page is appended. Like-change events, received on the main thread,
 * are passed to the view model.
 */
package com.fennedex.android.moments.explore;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.android.moments.DiscoverConstants;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverFragmentExploreBinding;
import com.fennedex.android.moments.explore.adapter.ProviderExploreAdapter;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 探索页
 */
public class ExploreFragment extends MvvmLazyFragment<DiscoverFragmentExploreBinding, ExploreViewModel> implements IExploreView {

    /**
     * Created in initView on first visibility; the data callbacks use it, so no load result may
     * arrive before that.
     */
    private ProviderExploreAdapter adapter;

    public static ExploreFragment newInstance() {
        ExploreFragment fragment = new ExploreFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_explore;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    @Override
    protected ExploreViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ExploreViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Retry starts again from the first page and shows the loading state until the refresh result
     * replaces it.
     */
    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.tryRefresh();
    }

    @Override
    public void onDataLoadFinished(List<BaseCustomViewModel> datas, boolean isFirstPage) {
        // isFirstPage comes from the model's refresh flag: a refresh replaces the whole list and
        // closes the header, while a later page is appended and closes the footer.
        if (isFirstPage) {
            adapter.setNewData(datas);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(datas);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        // "No More" is the message the model sends when loadMore passes the last page or a later
        // page comes back empty; here it turns off further loading instead of counting as an
        // error.
        if ("No More".equals(msg)) {
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
            // Only a real failure shows the failure state; reaching the last page does not.
            showFailure(msg);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        // Reached when a later page is reported empty, and gives the same footer state as running
        // out of pages.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }


    /**
     * Events are maps whose "type" entry must be an Integer; like-change events also carry a
     * String "id" and a Boolean "like", and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Map<String, Object> map) {
        if (map != null) {
            int type = (int) map.get("type");
            // 4: 帖子点赞状态变更
            if (DiscoverConstants.EVENT_EXPLORE_LIKES == type) {
                String id = (String) map.get("id");
                boolean isLike = (boolean) map.get("like");
                viewModel.updateLike(id, isLike);
            }
        }
    }

    private void initView() {
        try {
            viewDataBinding.rvRecommendView.setHasFixedSize(true);
            // Two vertical columns; GAP_HANDLING_NONE stops items from being moved between columns
            // to close gaps, so cards do not jump while scrolling.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            adapter = new ProviderExploreAdapter();
            // Spacing values are given in dp and converted to pixels for the device density.
            viewDataBinding.rvRecommendView.addItemDecoration(new RecyclerItemDecoration(
                    DensityUtils.dp2px(getContext(), 5),
                    DensityUtils.dp2px(getContext(), 15),
                    DensityUtils.dp2px(getContext(), 5),
                    DensityUtils.dp2px(getContext(), 15)
            ));
            viewDataBinding.rvRecommendView.setLayoutManager(layoutManager);
            viewDataBinding.rvRecommendView.setAdapter(adapter);

            viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
            viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

            // Pull-down starts again at page 1 and pull-up asks for the next page; the model
            // answers through the view model's load callbacks.
            viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());

            viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

            viewDataBinding.ivPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到发帖界面
                    ARouter.getInstance().build(RouterPathConstants.POST_PAGE_ADD).navigation();
                }
            });
            setLoadSir(viewDataBinding.refreshLayout);
            // The loading state is shown before the first request starts and is replaced by
            // showContent, showEmpty or showFailure from the callbacks.
            showLoading();
            // Creates the model, registers the view model as its listener and sends the first
            // request.
            viewModel.initModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
