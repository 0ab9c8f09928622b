/*
 * Shows a paged list of balance statement records for one currency type, read from the
 * "currency_type" intent extra. onCreate styles the system bars, then reads the parameter,
 * initialises the view model and wires the list and its pull-to-refresh layout. Pull-down and
 * retry call viewModel.reload(), and pull-up calls viewModel.loadMore(). The view model reports
 * back through the CurrencyStatementView callbacks, where a refresh replaces the adapter data and
 * a load-more appends to it.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.adapter.CurrencyStatementAdapter;
import com.fennedex.user.databinding.CommonListBinding;
import com.fennedex.user.mvvm.view.CurrencyStatementView;
import com.fennedex.user.mvvm.viewmodel.CurrencyStatementViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @Description 金币/余额 明细
 */
public class CurrencyStatementActivity extends MvvmBaseActivity<CommonListBinding, CurrencyStatementViewModel> implements CurrencyStatementView {

    /**
     * Created in initListener; onDataLoaded either replaces or appends its rows.
     */
    private CurrencyStatementAdapter mAdapter;

    /**
     * Passed both to the view model and to the adapter.
     */
    private ECurrencyType mCurrencyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets ARouter fill injected fields from route arguments before the rest of setup runs.
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // initParameters must run first because initView and initListener both use mCurrencyType.
        initParameters();
        initView();
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_currency_statement;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected CurrencyStatementViewModel getViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        return ViewModelProviders.of(this).get(CurrencyStatementViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.reload();
    }

    private void initParameters() {
        // Yields null when the extra is absent, which triggers the toast and finish below.
        mCurrencyType = (ECurrencyType) getIntent().getSerializableExtra("currency_type");
        if (mCurrencyType == null) {
            showToast("无效参数");
            finish();
        }
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("收支记录");
        viewModel.init(mCurrencyType);
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.rlList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CurrencyStatementAdapter(activity, mCurrencyType);
        viewDataBinding.rlList.setAdapter(mAdapter);
        viewDataBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down reloads the first page and pull-up requests the next one; results arrive in
        // onDataLoaded with the matching refresh flag.
        viewDataBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.reload();
            }
        });
        // Registers the refresh layout as the area that showLoading, showContent and showFailure
        // switch, so it has to come before showLoading.
        setLoadSir(viewDataBinding.smartRefreshLayout);
        showLoading();
        viewModel.reload();
    }

    @Override
    public void onDataLoaded(List<UserCurrencyStatementBean> data, boolean refresh) {
        // A true flag means a reload result, so the rows replace the list and the header is
        // finished; false means a later page, which is appended while the footer is finished.
        if (refresh) {
            mAdapter.setNewData(data);
            showContent();
            viewDataBinding.smartRefreshLayout.finishRefresh(true);
        } else {
            mAdapter.addData(data);
            showContent();
            viewDataBinding.smartRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {
        // The exact message "No More" marks the end of the data and locks the footer; any other
        // message shows the failure state and marks this load-more as failed.
        if ("No More".equals(errorMsg)) {
            viewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            showFailure(errorMsg);
            viewDataBinding.smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        // An empty page ends paging in the same way as "No More".
        viewDataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }
}
