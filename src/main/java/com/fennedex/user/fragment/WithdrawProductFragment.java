/*
 * Shows a two-column grid of withdraw products for one EWithdrawType and posts the tapped product
 * as a sticky WithdrawProductSelectedEvent. newInstance stores the type in the arguments, and
 * parseParameters reads it back. On first visibility, initView builds the grid and fetches the
 * products. Results arrive in onProductLoaded or onFailed. Each time the tab becomes visible, the
 * selection is cleared and a sticky null event is posted. onResume and onPause report page start
 * and page end under TAG.
 */
package com.fennedex.user.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.finance.WithdrawProductItemBean;
import com.fennedex.android.common.api.enums.EWithdrawType;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.fragment.MvvmLazyTabFragment;
import com.fennedex.android.common.ui.recycleview.SquareItemDecoration;
import com.fennedex.user.R;
import com.fennedex.user.adapter.WithdrawProductAdapter;
import com.fennedex.user.databinding.WithdrawProductBinding;
import com.fennedex.user.event.WithdrawProductSelectedEvent;
import com.fennedex.user.mvvm.view.IWithdrawProductView;
import com.fennedex.user.mvvm.viewmodel.WithdrawProductViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现产品分页
 */
public class WithdrawProductFragment extends MvvmLazyTabFragment<WithdrawProductBinding, WithdrawProductViewModel> implements IWithdrawProductView {

    /**
     * This key holds the enum constant's name, which parseParameters turns back into the enum with
     * valueOf.
     */
    private static final String INTENT_PARAM_PRODUCT_TYPE = "type";

    private static final String TAG = "WithdrawProductFragment";

    public static WithdrawProductFragment newInstance(EWithdrawType withdrawType) {
        WithdrawProductFragment fragment = new WithdrawProductFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_PARAM_PRODUCT_TYPE, withdrawType.name());
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * This stays null until parseParameters finds arguments, and getTitle dereferences it.
     */
    private EWithdrawType mProductType;
    private WithdrawProductAdapter mAdapter;
    private List<WithdrawProductItemBean> mProductList;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initView has run, mAdapter is null and resetSelection does nothing.
        if (isVisibleToUser) {
            resetSelection();
        }
    }

    @Override
    protected void initParameters() {
        super.initParameters();
        parseParameters();
    }

    private void parseParameters() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mProductType = EWithdrawType.valueOf(bundle.getString(INTENT_PARAM_PRODUCT_TYPE));
        }
    }

    private void initView() {
        // The adapter starts empty and receives the products through updateProduct once they are
        // loaded.
        mAdapter = new WithdrawProductAdapter(getContext(), new ArrayList<>());
        viewDataBinding.rvProduct.setHasFixedSize(true);
        viewDataBinding.rvProduct.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // The 15dp spacing is converted to pixels, and the column count of 2 matches the grid
        // layout.
        viewDataBinding.rvProduct.addItemDecoration(new SquareItemDecoration(2, AppUtils.dip2px(getContext(), 15.0F), AppUtils.dip2px(getContext(), 15.0F)));
        viewDataBinding.rvProduct.setAdapter(mAdapter);
        // The clicked position is used as an index into mProductList, which matches the adapter
        // because updateProduct receives that same list. Clicks before the products load are
        // ignored. The event is sticky so a subscriber that registers later still gets the choice.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (mProductList != null) {
                new WithdrawProductSelectedEvent(mProductList.get(position)).postSticky();
            }
        });

        mAdapter.setOnItemClickListener((view1, position) -> {
            if (mProductList != null) {
                 new WithdrawProductSelectedEvent(mProductList.get(position)).postSticky();
            }
        });

        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        viewModel.fetchWithdrawProduct(mProductType);
    }

    /**
     * The list is pushed to the adapter and then fully redrawn; this is skipped while the adapter
     * does not exist yet.
     */
    private void updateView() {
        if (mAdapter != null) {
            mAdapter.updateProduct(mProductList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 重置已选的产品
     */
    public void resetSelection() {
        // The sticky null event replaces any earlier selection, so subscribers drop the last
        // chosen product. This runs only once the adapter exists.
        if (mAdapter != null) {
            mAdapter.clearSelection();
            mAdapter.notifyDataSetChanged();
            new WithdrawProductSelectedEvent(null).postSticky();
        }
    }

    @Override
    public void onFailed(String message) {
        // The refresh header is closed in its failure state, and then the failure view shows the
        // message.
        viewDataBinding.refreshLayout.finishRefresh(false);
        showFailure(message);
    }

    @Override
    public void onProductLoaded(List<WithdrawProductItemBean> products) {
        // Item clicks look up products in this stored list.
        this.mProductList = products;
        updateView();
        showContent();
        viewDataBinding.refreshLayout.finishRefresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // TAG names the page, and the matching onPageEnd call is in onPause.
        AppClickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();

        AppClickAgent.onPageEnd(TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_withdraw_product;
    }

    @Override
    protected WithdrawProductViewModel getViewModel() {
        return new ViewModelProvider(this).get(WithdrawProductViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        viewModel.fetchWithdrawProduct(mProductType);
    }

    @Override
    public String getTitle() {
        // The arguments are parsed again so mProductType is set even if getTitle runs before
        // initParameters. The COIN code gets the coin-exchange title, and every other type gets
        // the point-withdrawal title.
        parseParameters();
        if (EWithdrawType.COIN.getCode().equals(mProductType.getCode())) {
            return "兑换金币";
        }
        return "积分提现";
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }
}
