/*
 * Shows the user's point exchange records as a paged list with pull-to-refresh and load-more. The
 * list is built and the first refresh started only when the tab first becomes visible. The view
 * model's refresh and loadMore report back through onLoadFinished or onLoadFail with the page
 * number, where page 1 replaces the list and later pages append to it.
 */
package com.fennedex.user.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennedex.android.common.api.bean.user.PointExchangeRecordBean;
import com.fennedex.android.common.fragment.MvvmLazyTabFragment;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.base.activity.IBasePagingView;
import com.fennedex.user.R;
import com.fennedex.user.adapter.PointExchangeRecordAdapter;
import com.fennedex.user.databinding.UserFragmentPointStatementBinding;
import com.fennedex.user.mvvm.viewmodel.PointExchangeRecordViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

public class PointExchangeRecordFragment extends MvvmLazyTabFragment<UserFragmentPointStatementBinding, PointExchangeRecordViewModel> implements IBasePagingView<PointExchangeRecordBean> {

    private PointExchangeRecordAdapter mAdapter;

    /**
     * 重写这个方法
     *
     * @return 返回 BR 的 id
     */
    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    private void initView() {
        mAdapter = new PointExchangeRecordAdapter();

        viewDataBinding.rvList.setHasFixedSize(true);
        viewDataBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rvList.addItemDecoration(new RecyclerItemDecoration(0, 0, 0, 0));
        viewDataBinding.rvList.setAdapter(mAdapter);

        viewDataBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.smartRefreshLayout.setEnableLoadMore(true);
        viewDataBinding.smartRefreshLayout.setEnableRefresh(true);
        viewDataBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> viewModel.refresh());
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        setLoadSir(viewDataBinding.smartRefreshLayout);
        // The loading state is shown before the first refresh so the page has feedback until
        // onLoadFinished or onLoadFail arrives.
        showLoading();
        viewModel.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_point_statement;
    }

    /**
     * BaseFragmnet 抽象方法
     *
     * @return 返回用于本页面的 ViewModel 实例
     */
    @Override
    protected PointExchangeRecordViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PointExchangeRecordViewModel.class);
    }

    /**
     * 重新加载按钮事件
     */
    @Override
    protected void onRetryBtnClick() {
        // Retry restarts from page 1, so a successful result replaces the whole list.
        showLoading();
        viewModel.refresh();
    }

    /**
     * Cached records offered before the network load are ignored; the list is only filled by
     * onLoadFinished.
     */
    @Override
    public void onLoadInitCache(@NonNull List<PointExchangeRecordBean> data) {

    }

    @Override
    public String getTitle() {
        return "兑换记录";
    }

    /**
     * 加载结束
     *
     * @param data    数据列表
     * @param page    第几页
     * @param hasMore 是否还有更多
     */
    @Override
    public void onLoadFinished(@NonNull List<PointExchangeRecordBean> data, int page, boolean hasMore) {
        // An empty page closes load-more; only on page 1 does it also switch to the empty state,
        // while an empty later page keeps the rows already shown.
        if (data.isEmpty()) {
            viewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            if (page == 1) {
                showEmpty();
            }
            return;
        }
        // For example, page 1 with 20 records and hasMore true replaces the list and ends the
        // refresh successfully, leaving load-more open; hasMore false ends it with no-more-data so
        // the footer stops loading.
        if (page == 1) {
            mAdapter.setNewInstance(data);
            showContent();
            if (hasMore) {
                viewDataBinding.smartRefreshLayout.finishRefresh(true);
            } else {
                viewDataBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
            }
        } else {
            // Later pages append, and hasMore decides whether the footer may load again.
            mAdapter.addData(data);
            showContent();
            if (hasMore) {
                viewDataBinding.smartRefreshLayout.finishLoadMore(true);
            } else {
                viewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 加载失败
     *
     * @param page   第几页
     * @param errMsg 失败原因
     */
    @Override
    public void onLoadFail(int page, @Nullable String errMsg) {
        // Only the gesture that matches the page is finished as failed; showFailure then runs for
        // any page with the given message.
        if (page == 1) {
            viewDataBinding.smartRefreshLayout.finishRefresh(false);
        } else {
            viewDataBinding.smartRefreshLayout.finishLoadMore(false);
        }
        showFailure(errMsg);
    }
}
