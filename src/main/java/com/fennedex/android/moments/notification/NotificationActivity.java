/*
 * Shows the paged list of post notifications with pull-to-refresh and load-more. Gestures call the
 * view model's tryRefresh and loadMore; results come back through onDataLoadFinished,
 * onLoadMoreFailure, onLoadMoreEmpty and showFailure, which close the refresh layout's spinners
 * and update the adapter. When the newest item on a loaded page is unread, its time is sent back
 * to the view model to mark notifications read.
 */
package com.fennedex.android.moments.notification;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.post.PostNotificationBean;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverActivityNotificationBinding;
import com.fennedex.android.moments.notification.adapter.NotificationAdapter;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class NotificationActivity extends MvvmBaseActivity<DiscoverActivityNotificationBinding, NotificationViewModel> implements INotificationView {
    private static final String TAG = "NotificationActivity";
    private NotificationAdapter mAdapter;

    /**
     * 初始化状态栏、视图、数据和监听
     *
     * @param savedInstanceState Activity状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens before the views are set up, so any injected fields are in place when
        // initView runs.
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        viewDataBinding.tvTitle.setText("动态通知");
        mAdapter = new NotificationAdapter();
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(mAdapter);

        // 设置刷新和加载更多监听
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Refresh resets the model to page 1, while load-more advances the page; both answer
        // asynchronously through the view callbacks below.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());

        //初始化加载页
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // initModel creates and registers the notification model; it must run before initData,
        // because the view model's load does nothing while its model is null.
        viewModel.initModel();
    }

    private void initData() {
        viewModel.load();
    }

    private void initListener(){
        viewDataBinding.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected NotificationViewModel getViewModel() {
        return ViewModelProviders.of(this).get(NotificationViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_notification;
    }

    @Override
    protected int getBindingVariable() {
        // A binding variable of zero means no view model variable is set on the layout binding;
        // the views are driven directly from code.
        return 0;
    }

    public boolean showEmptyRetry() {
        return false;
    }

    public int getEmptyText() {
        return R.string.discover_common_empty_text;
    }

    @Override
    public void onLoadMoreFailure(String message) {
        // "No More" is the message NotificationModel sends when the next page number exceeds its
        // stored total, so it ends loading with the no-more-data footer instead of a failed load.
        if ("No More".equals(message)) {
            viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            viewDataBinding.refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showFailure(String message) {
        // The refresh spinner is stopped before the base failure page is shown, so a failed
        // pull-to-refresh does not leave the header spinning.
        viewDataBinding.refreshLayout.finishRefresh(false);
        super.showFailure(message);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDataLoadFinished(PageInfo<PostNotificationBean> postBeanPageInfo, boolean isRefresh) {
        if (postBeanPageInfo != null) {
            // Load-more is switched off once the server reports the last page, so the footer stops
            // asking for further pages.
            viewDataBinding.refreshLayout.setEnableLoadMore(!postBeanPageInfo.isLastPage());
            if (isRefresh) {
                viewDataBinding.refreshLayout.finishRefresh();
            } else {
                viewDataBinding.refreshLayout.finishLoadMore();
            }
            // A refresh replaces the adapter's items with the new page, while load-more appends
            // them after the existing ones.
            if (isRefresh) {
                //刷新
                mAdapter.setNewInstance(postBeanPageInfo.getList());
            } else {
                //加载更多
                mAdapter.addData(postBeanPageInfo.getList());
            }
            // Only the first item of the page is checked; if it is unread, its exact time is sent
            // to read, which records it as the new last read time.
            if (postBeanPageInfo.getList().get(0).isUnread()) {
                viewModel.read(postBeanPageInfo.getList().get(0).getExactTime());
            }
        }
        // Content is shown even when the page info is null, which closes the loading state shown
        // in initView.
        showContent();
    }
}
