/*
 * Shows the user's point-currency statement as a paged pull-to-refresh list. Setup waits until the
 * base class reports the fragment's first visibility. After that, refresh and load-more gestures
 * only ask the view model for data, and results come back through the paging callbacks. In those
 * callbacks, page number 1 means a refresh that replaces the list, and any other page is appended.
 * The loading, empty, failure and content states are drawn over the refresh layout that is
 * registered in setLoadSir.
 */
package com.fennedex.user.fragment;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.android.common.fragment.MvvmLazyTabFragment;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.user.R;
import com.fennedex.user.adapter.CurrencyStatementAdapter;
import com.fennedex.user.databinding.UserFragmentPointStatementBinding;
import com.fennedex.user.mvvm.viewmodel.PointStatementViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

public class PointStatementFragment extends MvvmLazyTabFragment<UserFragmentPointStatementBinding, PointStatementViewModel> implements IBasePagingView<UserCurrencyStatementBean> {
    private CurrencyStatementAdapter mAdapter;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    private void initView() {
        // The adapter is fixed to ECurrencyType.POINT, so every row is rendered as a point entry.
        mAdapter = new CurrencyStatementAdapter(getActivity(), ECurrencyType.POINT);

        viewDataBinding.rvList.setHasFixedSize(true);
        viewDataBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rvList.addItemDecoration(new RecyclerItemDecoration(0, 0, 0, 0));
        viewDataBinding.rvList.setAdapter(mAdapter);

        viewDataBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this.getContext()));
        viewDataBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this.getContext()));
        viewDataBinding.smartRefreshLayout.setEnableLoadMore(true);
        viewDataBinding.smartRefreshLayout.setEnableRefresh(true);
        // Both listeners only forward the gesture; the header and footer are finished later in
        // onLoadFinished or onLoadFail.
        viewDataBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh());
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        // The state views wrap the refresh layout, and this is registered before showLoading so
        // the loading state has a layout to cover.
        setLoadSir(viewDataBinding.smartRefreshLayout);
        showLoading();
        // The first request is a refresh, so its result arrives with pageNumber 1.
        viewModel.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_point_statement;
    }

    @Override
    protected PointStatementViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PointStatementViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.refresh();
    }

    @Override
    public void onLoadFinished(List<UserCurrencyStatementBean> data, int pageNumber, boolean hasMore) {
        // An empty page stops the footer with no more data. On page 1 it also switches to the
        // empty state, while on later pages the rows already shown stay.
        if (data.isEmpty()) {
            viewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            if (pageNumber == 1) {
                showEmpty();
            }
            return;
        }

        // Example: page 1 with hasMore true replaces the rows and keeps load-more open. Page 3
        // with hasMore false appends the rows and the footer then reports no more data.
        if (pageNumber == 1) {
            mAdapter.setNewInstance(data);
            showContent();
            if (hasMore) {
                viewDataBinding.smartRefreshLayout.finishRefresh(true);
            } else {
                viewDataBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            mAdapter.addData(data);
            showContent();
            if (hasMore) {
                viewDataBinding.smartRefreshLayout.finishLoadMore(true);
            } else {
                viewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadFail(int pageNumber, String message) {
        // The page number tells which gesture to close: page 1 belongs to the refresh header and
        // any other page to the load-more footer. The failure state with the message is shown in
        // both cases.
        if (pageNumber == 1) {
            viewDataBinding.smartRefreshLayout.finishRefresh(false);
        } else {
            viewDataBinding.smartRefreshLayout.finishLoadMore(false);
        }
        showFailure(message);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "积分清单";
    }

    /**
     * Cached data is ignored, so only results delivered to onLoadFinished fill the list.
     */
    @Override
    public void onLoadInitCache(List<UserCurrencyStatementBean> data) {
    }
}
