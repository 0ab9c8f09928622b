/*
 * Shows a paged list of integral records in a pull-to-refresh list backed by
 * IntegralListViewModel. onCreate sets the title, wires the back button, the refresh and load-more
 * gestures and the adapter, and then starts the first load with the loading state shown. Each page
 * arrives in onDataLoaded. Its isRefresh flag decides whether the page replaces the rows or is
 * appended to them, and the page's last-page flag decides whether load-more stays enabled.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.adapter.IntegralListAdapter;
import com.fennedex.user.bean.IntegralListBean;
import com.fennedex.user.databinding.CommonListBinding;
import com.fennedex.user.mvvm.view.IIntegralListView;
import com.fennedex.user.mvvm.viewmodel.IntegralListViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class IntegralListingActivity extends MvvmBaseActivity<CommonListBinding, IntegralListViewModel>
        implements IIntegralListView {

    private IntegralListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    @Override
    protected IntegralListViewModel getViewModel() {
        return ViewModelProviders.of(this).get(IntegralListViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    /**
     * Shows the loading state again and asks for the first page through the same tryRefresh call
     * that pull-to-refresh uses.
     */
    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.tryRefresh();
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("积分清单");
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());

        // Pull-down calls tryRefresh and pull-up calls loadMore. The matching indicator is stopped
        // in onDataLoaded.
        viewDataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.tryRefresh();
            }
        });

        viewDataBinding.rlList.setLayoutManager(new LinearLayoutManager(IntegralListingActivity.this));
        mAdapter = new IntegralListAdapter(activity);
        viewDataBinding.rlList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // The loading state stays up until onDataLoaded calls showContent.
        showLoading();
        viewModel.initModel();

    }

    @Override
    public void onDataLoaded(IntegralListBean listBean, boolean isRefresh) {
        if (listBean != null) {
            // Load-more is turned off once a page is marked as last. A later refresh whose page is
            // not last turns it back on.
            viewDataBinding.smartRefreshLayout.setEnableLoadMore(!listBean.getLastPage());
            if (isRefresh) {
                viewDataBinding.smartRefreshLayout.finishRefresh();
            } else {
                viewDataBinding.smartRefreshLayout.finishLoadMore();
            }

            // A refresh replaces all rows, even with a null list. A load-more appends and skips a
            // null list, so earlier pages stay in place.
            if (isRefresh) {
                mAdapter.setNewData(listBean.getList());
            } else if (listBean.getList() != null) {
                mAdapter.addData(listBean.getList());
            }
        }
        // Runs even when listBean is null, so any reply clears the loading state set in onCreate
        // or onRetryBtnClick.
        showContent();
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

}
