/*
 * Shows one integral store item, handed over as a Serializable intent extra, and lets the user
 * redeem it. Type "1" items are passed on to GoodsExchangeActivity under the same extra key. Any
 * other type is handled in place: the item's price and commodity value go to
 * ExchangeCoinViewModel, which then starts its model.
 */
package com.fennedex.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.StringUtil;
import com.fennedex.user.R;
import com.fennedex.user.bean.IntegralStoreBean;
import com.fennedex.user.databinding.StoreDetailBinding;
import com.fennedex.user.mvvm.view.ICommonView;
import com.fennedex.user.mvvm.viewmodel.ExchangeCoinViewModel;

public class IntegralStoreDetailActivity extends MvvmBaseActivity<StoreDetailBinding, ExchangeCoinViewModel>
        implements ICommonView {

    private IntegralStoreBean integralStoreBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initListener();
    }

    private void initView(){
        viewDataBinding.includeTitle.tvCommonTitle.setText("商品详情");
    }
    private void initData(){
         // Reads the bean that IntegralStoreActivity puts under "integralStore". The lines below
         // and the confirm handler dereference it, so the extra must be present.
         integralStoreBean = (IntegralStoreBean) getIntent().getSerializableExtra("integralStore");
        // The icon path goes through StringUtil.removeNull and AppBizUtils.formatImgURL before
        // Glide loads it into imgPicture.
        Glide.with(activity).load(AppBizUtils.formatImgURL(StringUtil.removeNull(integralStoreBean.getIcon()))).into(viewDataBinding.imgPicture);
        viewDataBinding.tvName.setText(integralStoreBean.getCommodityName());
        viewDataBinding.tvIntegralNum.setText(integralStoreBean.getCommodityValue()+"积分");
        viewDataBinding.tvRecord.setText(integralStoreBean.getSoldQuantity());
    }
    private void initListener(){
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v->finish());
        viewDataBinding.tvOK.setOnClickListener(v->{
            // Type "1" is matched as a string. Every other value, including "0" from the store
            // list, takes the view-model branch.
            if (integralStoreBean.getCommodityType().equals("1")){
                Intent intent=new Intent(activity,GoodsExchangeActivity.class);
                intent.putExtra("integralStore",integralStoreBean);
                startActivity(intent);
            }else {
                // setData runs first, so initModel starts with this item's price and value already
                // set.
                viewModel.setData(integralStoreBean.getPrice(),integralStoreBean.getCommodityValue());
                viewModel.initModel();
            }
        });

    }
    @Override
    protected ExchangeCoinViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ExchangeCoinViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onLoadFinish(boolean hasError) {

    }
}
