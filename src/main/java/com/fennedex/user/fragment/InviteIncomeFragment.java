/*
 * Lazy tab that shows a paged, pull-to-refresh list of invite income records. Setup waits until
 * the tab is first visible. It then wires the RecyclerView adapter and the refresh layout to the
 * view model's refresh and loadMore calls, and requests the first page. Results come back through
 * onLoadFinished or onLoadFail: a page value of 1 is treated as a refresh whose rows replace the
 * list, and any other value as a load-more whose rows are appended.
 */
package com.fennedex.user.fragment;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.android.common.api.bean.user.invite.InviteIncomeInfo;
import com.fennedex.android.common.fragment.MvvmLazyTabFragment;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.user.R;
import com.fennedex.user.adapter.InviteIncomeInfoAdapter;
import com.fennedex.user.databinding.UserFragmentInviteIncomeBinding;
import com.fennedex.user.mvvm.viewmodel.InviteIncomeInfoViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

public class InviteIncomeFragment extends MvvmLazyTabFragment<UserFragmentInviteIncomeBinding, InviteIncomeInfoViewModel> implements IBasePagingView<InviteIncomeInfo> {

    /**
     * A new adapter is made on every initView call, so after a retry the list stays empty until
     * the next page 1 arrives.
     */
    private InviteIncomeInfoAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_invite_income;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected InviteIncomeInfoViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so repeated calls return the
        // same instance while the fragment lives.
        return ViewModelProviders.of(this).get(InviteIncomeInfoViewModel.class);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    private void initView() {
        mAdapter = new InviteIncomeInfoAdapter();
        viewDataBinding.rvRewardList.setHasFixedSize(true);
        viewDataBinding.rvRewardList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rvRewardList.addItemDecoration(new RecyclerItemDecoration(0, 0, 0, 0));
        viewDataBinding.rvRewardList.setAdapter(mAdapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        viewDataBinding.refreshLayout.setEnableRefresh(true);
        // Pulling down restarts from page 1 and pulling up asks for the next page; both answer
        // through onLoadFinished or onLoadFail.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.refresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMore();
        });
        // The refresh layout is bound as the target for the state views before loading is shown
        // and page 1 is requested.
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        viewModel.refresh();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry reruns the whole setup, so the adapter, the listeners and the first request are
        // all issued again.
        initView();
    }

    @Override
    public String getTitle() {
        return "邀请收益";
    }

    @Override
    public void onLoadInitCache(List<InviteIncomeInfo> list) {

    }

    @Override
    public void onLoadFinished(List<InviteIncomeInfo> list, int totalPage, boolean next) {
        // An empty page ends paging. On page 1 it also shows the empty state, while on later pages
        // the rows already shown stay.
        if (list.isEmpty()) {
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (totalPage == 1) {
                showEmpty();
            }
            return;
        }
        // Example: page 1 with 10 rows and next true replaces the list and ends the refresh
        // normally. Page 3 with rows and next false appends them and shows the no-more-data
        // footer.
        if (totalPage == 1) {
            mAdapter.setNewInstance(list);
            showContent();
            if (next) {
                viewDataBinding.refreshLayout.finishRefresh(true);
            } else {
                viewDataBinding.refreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            mAdapter.addData(list);
            showContent();
            if (next) {
                viewDataBinding.refreshLayout.finishLoadMore(true);
            } else {
                viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadFail(int totalPage, String msg) {
        // The page value picks which indicator to stop; showFailure runs in both cases, even after
        // a failed load-more.
        if (totalPage == 1) {
            viewDataBinding.refreshLayout.finishRefresh(false);
        } else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
        showFailure(msg);
    }

}
