/*
 * Shows the recommended feed as a paged card list in a pull-to-refresh layout. Setup is deferred
 * until the fragment is first visible. initView then wires the list, the refresh callbacks and the
 * loading state, and asks RecommendViewModel to build its model. Data returns through
 * onDataLoadFinished, which replaces the list on refresh and appends on load-more. Unlike the
 * nearby screen, no gender or event handling is involved.
 */
package com.fennedex.home.recommend;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.home.R;
import com.fennedex.home.databinding.HomeFragmentRecommendBinding;
import com.fennedex.home.recommend.adapter.RecommendAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

/**
 * @desc: 推荐fragment
 */
public class RecommendFragment extends MvvmLazyFragment<HomeFragmentRecommendBinding, RecommendViewModel>
        implements IRecommendView {

    private RecommendAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    public static RecommendFragment newInstance(){
        return new RecommendFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_recommend;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    @Override
    protected RecommendViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecommendViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        // Builds a new model, which starts again from page 1.
        viewModel.initModel();
    }


    @Override
    public void onDataLoadFinished(List<com.fennedex.android.common.contract.BaseCustomViewModel> data, boolean isRefresh) {
        // isRefresh true swaps in a fresh first page; false appends the next page below the
        // existing cards.
        if (isRefresh) {
            adapter.setNewData(data);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(data);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }


    @Override
    public void onLoadMoreFailure(String msg) {
        // Ends the load-more animation and marks it as failed.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }


    @Override
    public void onLoadMoreEmpty() {
        // Puts the footer into its no-more-data state, so further pull-ups stop fetching.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void initView(){
        // Without the binding or the list view nothing below runs and no model is created.
        if (viewDataBinding == null || viewDataBinding.rvAttentionView == null) return;
        viewDataBinding.rvAttentionView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getContext());
        viewDataBinding.rvAttentionView.setLayoutManager(linearLayoutManager);
        // 10 dp in pixels for the current density, used as card spacing.
        int space = DensityUtils.dp2px(getContext(), 10);
        viewDataBinding.rvAttentionView.addItemDecoration(new RecyclerItemDecoration(space, 0, space, space));
        adapter = new RecommendAdapter(R.layout.home_common_item_card_view);
        viewDataBinding.rvAttentionView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-down calls tryRefresh, which resets to page 1; pull-up calls loadMore for the next
        // page.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // Model creation comes last, after the adapter exists to receive the first results.
        viewModel.initModel();
    }
}
