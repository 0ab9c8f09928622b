/*
 * Exchanges points for a store item. The item passed in the intent under "integralStore" supplies
 * the icon, name and point cost shown on screen. The confirm button requires the view model's
 * outAccount and realName fields to be non-empty. It then gives the view model the item's price
 * and point value and starts its request. The result comes to onLoadFinish.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.StringUtil;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.user.BR;
import com.fennedex.user.R;
import com.fennedex.user.bean.IntegralStoreBean;
import com.fennedex.user.databinding.GoodsExchangeBinding;
import com.fennedex.user.mvvm.view.ICommonView;
import com.fennedex.user.mvvm.viewmodel.WithdrawViewModel;

/**
 * @Description 商品兑换
 */
public class GoodsExchangeActivity extends MvvmBaseActivity<GoodsExchangeBinding, WithdrawViewModel> implements ICommonView {

    /**
     * Set from the intent in initData and read again when the confirm button is tapped.
     */
    private IntegralStoreBean integralStoreBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initData();
        initListener();
    }

    private void initData() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("商品兑换");
        // The extra must be present. If it is absent, getSerializableExtra returns null and the
        // next line throws.
        integralStoreBean = (IntegralStoreBean) getIntent().getSerializableExtra("integralStore");
        Glide.with(activity).load(AppBizUtils.formatImgURL(StringUtil.removeNull(integralStoreBean.getIcon()))).into(viewDataBinding.imgPicture);
        viewDataBinding.tvName.setText(integralStoreBean.getCommodityName());
        viewDataBinding.tvIntegralNum.setText("共费积分：" + integralStoreBean.getCommodityValue());
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());

        viewDataBinding.tvOK.setOnClickListener(v -> {
            // Missing input stops the tap here with a toast, so initModel runs only when both
            // fields hold text.
            if (TextUtils.isEmpty(viewModel.outAccount.get()) || TextUtils.isEmpty(viewModel.realName.get())) {
                ToastUtil.show(activity, "账号和真实姓名不能为空");
                return;
            }
            // setData runs before initModel, so the request uses this item's price and point
            // value.
            viewModel.setData(integralStoreBean.getPrice(),integralStoreBean.getCommodityValue());
            viewModel.initModel();
        });
    }

    @Override
    protected WithdrawViewModel getViewModel() {
        return ViewModelProviders.of(this).get(WithdrawViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        // Exposes the view model to the layout through the viewModel binding variable.
        return BR.viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_exchange;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadFinish(boolean isSuccess) {

    }
}
