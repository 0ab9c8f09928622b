/*
 * Shows the integral store as a two-column grid of items loaded page by page through
 * IntegralStoreViewModel, with pull-to-refresh and load-more. Each page arrives in onDataLoaded,
 * which keeps only items of commodity type "0" or "1". It pushes the kept items into both the
 * local list and the adapter, so the two stay in the same order. Tapping an item sends the
 * matching bean from that list to IntegralStoreDetailActivity, and the record button opens
 * IntegralListingActivity.
 */
package com.fennedex.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.adapter.IntegralStoreAdapter;
import com.fennedex.user.bean.IntegralStoreBean;
import com.fennedex.user.bean.IntegralStoreListBean;
import com.fennedex.user.databinding.IntegralStoreBinding;
import com.fennedex.user.mvvm.view.IIntegralStoreListView;
import com.fennedex.user.mvvm.viewmodel.IntegralStoreViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralStoreActivity extends MvvmBaseActivity<IntegralStoreBinding, IntegralStoreViewModel> implements IIntegralStoreListView {
    private IntegralStoreAdapter mAdapter;
    /**
     * Holds the same beans as the adapter's rows, in the same order, so a click position can index
     * it. onDataLoaded clears it on refresh and appends each filtered page.
     */
    private List<IntegralStoreBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected IntegralStoreViewModel getViewModel() {
        return ViewModelProviders.of(this).get(IntegralStoreViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_store;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("积分商城");
    }

    private void initData() {
        viewModel.load();
        // Two columns, with rows stacked vertically.
        GridLayoutManager manager=new GridLayoutManager(activity,2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        viewDataBinding.rlMineIntegral.setLayoutManager(manager);
        mAdapter=new IntegralStoreAdapter(activity);
        viewDataBinding.rlMineIntegral.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean goes as a Serializable extra under "integralStore", which is the key
                // IntegralStoreDetailActivity reads with getSerializableExtra, so both sides must
                // change together.
                Intent intent=new Intent(activity, IntegralStoreDetailActivity.class);
                intent.putExtra("integralStore",list.get(position));
                startActivity(intent);
            }
        });
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        // Opens the record list screen, IntegralListingActivity.
        viewDataBinding.rlRecord.setOnClickListener(v-> AppUtils.startActivity(activity,IntegralListingActivity.class));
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
    }

    @Override
    public void onDataLoaded(IntegralStoreListBean storeListBean, boolean isRefresh) {
        if (storeListBean != null) {
            // Pull-up stays enabled only while the page is not marked as last. Then the indicator
            // that matches the request type is stopped.
            boolean lastPage = storeListBean.getLastPage();
            viewDataBinding.smartRefreshLayout.setEnableLoadMore(!lastPage);
            if (isRefresh) {
                viewDataBinding.smartRefreshLayout.finishRefresh();
            } else {
                viewDataBinding.smartRefreshLayout.finishLoadMore();
            }
            if (isRefresh){
                list.clear();
            }
            // items of this page only; the adapter keeps its own copy
            List<IntegralStoreBean> pageList = new ArrayList<>();
            for (int i = 0; storeListBean.getList() != null && i < storeListBean.getList().size(); i++) {
                // The server wraps each item, so the bean is taken from getValue(). A null list
                // adds no rows to this page.
                IntegralStoreBean bean = storeListBean.getList().get(i).getValue();
                // Only commodity types "0" and "1" become rows, and any other type is dropped.
                // Example: a page of three items typed "0", "2" and "1" adds two rows, so the
                // adapter can hold fewer rows than the server's page size.
                if ("0".equals(bean.getCommodityType()) || "1".equals(bean.getCommodityType())) {
                    pageList.add(bean);
                }
            }
            // The same pageList feeds both list and adapter, which keeps click positions aligned.
            // After a refresh both start again at index 0, and after a load-more both grow by the
            // page's filtered count.
            list.addAll(pageList);
            if (isRefresh) {
                mAdapter.setNewData(pageList);
            } else {
                mAdapter.addData(pageList);
            }
            if (storeListBean.getList() != null) {
                int storeItemListSize = storeListBean.getList().size();
            }
        }
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    protected void onRetryBtnClick() {

    }

}
