/*
 * Shows the coin income and spending records in a paged list with pull-to-refresh and load-more.
 * initListener connects the refresh layout to the view model's tryRefresh and loadMore, attaches
 * the adapter and then asks for the first load. Pages come back through onDataLoaded, whose
 * tryRefresh flag decides whether the page replaces or extends the list. The same call also
 * updates the empty view and whether more pages may load.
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
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.user.R;
import com.fennedex.user.adapter.CoinRecordAdapter;
import com.fennedex.user.bean.IntegralListBean;
import com.fennedex.user.databinding.CommonListBinding;
import com.fennedex.user.mvvm.view.ICoinRecordView;
import com.fennedex.user.mvvm.viewmodel.CoinRecordViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description 金币收支记录
 */
public class CoinRecordActivity extends MvvmBaseActivity<CommonListBinding, CoinRecordViewModel> implements ICoinRecordView {

    /**
     * 记录的列表的适配器
     */
    private CoinRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected CoinRecordViewModel getViewModel() {
        return ViewModelProviders.of(this).get(CoinRecordViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    private void initView() {
        // Only the title is set here; the list itself is set up in initListener.
        viewDataBinding.includeTitle.tvCommonTitle.setText("收支记录");


    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> {
            finish();
        });
        // Pulling down calls tryRefresh and pulling up calls loadMore. Both results arrive in
        // onDataLoaded with the matching tryRefresh flag.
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

        viewDataBinding.rlList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before viewModel.load() at the end of this method, so the first
        // onDataLoaded finds it ready.
        mAdapter = new CoinRecordAdapter();
        viewDataBinding.rlList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        viewDataBinding.rlList.addItemDecoration(new RecyclerItemDecoration(AppUtils.getColor(this, R.color.color_999999), 0));

        // The first request is sent only after the list and its listeners are in place.
        viewModel.load();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDataLoaded(IntegralListBean data, boolean tryRefresh) {
        // A null page skips everything below, including stopping the refresh or load-more
        // indicator.
        if (data != null) {
            // Load-more is turned off on the last page and turned back on when a later page says
            // there are more.
            viewDataBinding.smartRefreshLayout.setEnableLoadMore(!data.getLastPage());
            if (tryRefresh) {
                viewDataBinding.smartRefreshLayout.finishRefresh();
            } else {
                viewDataBinding.smartRefreshLayout.finishLoadMore();
            }
            if (tryRefresh){
                // A refresh replaces all rows, while a load-more appends, and only a non-null list
                // is appended. For example, a refresh with 20 rows shows 20, and a following page
                // of 20 brings the list to 40.
                mAdapter.setNewData(data.getList());
            }else if (data.getList() != null){
                mAdapter.addData(data.getList());
            }
            // The empty view is shown only while the list holds no rows, and hidden otherwise.
            if(mAdapter.getData().isEmpty()){
                viewDataBinding.tvEmpty.setVisibility(View.VISIBLE);
            }else{
                viewDataBinding.tvEmpty.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }
}
