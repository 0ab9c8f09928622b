/*
 * Block list screen: a RecyclerView backed by BlockAdapter, sitting inside a refresh layout that
 * LoadSir also wraps. initData builds the list and starts the view model, which delivers results
 * through onLoadFinish. onLoadFinish ends the refresh, gives the data to the adapter and switches
 * LoadSir to content. Pull-to-refresh calls reload, while load-more requests nothing and is closed
 * at once.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.BlockBean;
import com.fennedex.user.R;
import com.fennedex.user.adapter.BlockAdapter;
import com.fennedex.user.databinding.BlackListBinding;
import com.fennedex.user.listener.OnBlockListSuccess;
import com.fennedex.user.mvvm.viewmodel.BlockListViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 黑名单
 */
public class BlockListActivity extends MvvmBaseActivity<BlackListBinding, BlockListViewModel> implements OnBlockListSuccess {
    private BlockAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // initData runs first here, so mAdapter is assigned before initModel starts loading and
        // any onLoadFinish call finds the adapter set.
        initData();
        initView();
        initListener();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected BlockListViewModel getViewModel() {
        return new ViewModelProvider(this).get(BlockListViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("黑名单");
        // LoadSir wraps the refresh layout, so showContent in onLoadFinish switches this layout's
        // states.
        setLoadSir(viewDataBinding.refreshBlock);
    }

    private void initData() {
        // A fixed size lets the RecyclerView skip measuring itself again when adapter content
        // changes.
        viewDataBinding.rlBlockList.setHasFixedSize(true);
        viewDataBinding.rlBlockList.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new BlockAdapter(activity);
        viewDataBinding.rlBlockList.setAdapter(mAdapter);
        viewModel.initModel();
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
        viewDataBinding.refreshBlock.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No paging: load-more finishes immediately without any request.
                viewDataBinding.refreshBlock.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.reload();
            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void onLoadFinish(List<BlockBean> result) {
        // The refresh is finished before the data is set, so the pull indicator stops on every
        // result, even an empty one.
        viewDataBinding.refreshBlock.finishRefresh();
        mAdapter.setData(result);
        showContent();
    }
}
