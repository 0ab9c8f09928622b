/*
 * Lazy tab that lists invited users in pages, with pull-to-refresh and load-more. Nothing is built
 * until the tab is first shown. Then the adapter and refresh layout are set up, their gestures are
 * routed to the view model, and page 1 is requested. The view model reports back through
 * onLoadFinished or onLoadFail, where a page value of 1 means fresh data that replaces the
 * adapter's rows and a higher value means data appended to them.
 */
package com.fennedex.user.fragment;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.android.common.api.bean.user.invite.InviteUserInfo;
import com.fennedex.android.common.fragment.MvvmLazyTabFragment;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.user.R;
import com.fennedex.user.adapter.InviteUserInfoAdapter;
import com.fennedex.user.databinding.UserFragmentInviteUserinfoBinding;
import com.fennedex.user.mvvm.viewmodel.InviteUserInfoViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

public class InviteUserInfoFragment extends MvvmLazyTabFragment<UserFragmentInviteUserinfoBinding, InviteUserInfoViewModel> implements IBasePagingView<InviteUserInfo> {

    /**
     * A new adapter is created by each initView run, so a retry starts from an empty list until
     * page 1 is delivered.
     */
    private InviteUserInfoAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_invite_userinfo;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected InviteUserInfoViewModel getViewModel() {
        // The provider keeps one view model per fragment, so the same instance serves refresh and
        // loadMore calls.
        return ViewModelProviders.of(this).get(InviteUserInfoViewModel.class);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    private void initView() {
        mAdapter = new InviteUserInfoAdapter();
        viewDataBinding.rvUserList.setHasFixedSize(true);
        viewDataBinding.rvUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rvUserList.addItemDecoration(new RecyclerItemDecoration(0, 0, 0, 0));
        viewDataBinding.rvUserList.setAdapter(mAdapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        viewDataBinding.refreshLayout.setEnableRefresh(true);
        // Refresh goes back to page 1 and load-more fetches the following page; the view model
        // reports both through this fragment's paging callbacks.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.refresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMore();
        });
        // State views are bound to the refresh layout before the loading state appears and before
        // the first request is sent.
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        viewModel.refresh();
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry repeats the full setup: a fresh adapter, listeners and page 1 request.
        initView();
    }

    @Override
    public String getTitle() {
        return "我的邀请";
    }

    @Override
    public void onLoadInitCache(List<InviteUserInfo> list) {

    }

    @Override
    public void onLoadFinished(List<InviteUserInfo> list, int totalPage, boolean next) {
        // An empty result stops further load-more; only page 1 switches to the empty state, so
        // later pages keep the rows already loaded.
        if (list.isEmpty()) {
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (totalPage == 1) {
                showEmpty();
            }
            return;
        }
        // Example: page 1 with 20 users and next false replaces the rows and marks no more data.
        // Page 2 with users and next true appends them and leaves load-more enabled.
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
        // A page value of 1 stops the refresh header and any other value stops the load-more
        // footer; the failure view is shown either way.
        if (totalPage == 1) {
            viewDataBinding.refreshLayout.finishRefresh(false);
        } else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
        showFailure(msg);
    }


}
