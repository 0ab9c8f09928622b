/*
 * Shows one point-store product and lets the user exchange points for it. onCreate reads the
 * product id, wires the buttons and asks the view model to load the product. The view model
 * answers through the IPointProductDetailView callbacks, which either fill the views or open a
 * result dialog. Loading and exchanging both read mId, so they target the same product.
 */
package com.fennedex.user.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fennedex.android.common.api.bean.user.PointProductDetailBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.databinding.PointProductDetailBinding;
import com.fennedex.user.mvvm.view.IPointProductDetailView;
import com.fennedex.user.mvvm.viewmodel.PointProductDetailViewModel;
import com.fennedex.user.view.WithdrawResultDialog;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 积分兑换商品详情，兑换走内部账户的提现
 * <p>
 * The product comes in the "id" extra.
 */
public class PointProductDetailActivity extends MvvmBaseActivity<PointProductDetailBinding, PointProductDetailViewModel> implements IPointProductDetailView {

    /**
     * Product id from the intent, set once in onCreate and read again on every exchange tap.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        mId = getIntent().getStringExtra("id");
        // A null or empty id ends the page before any listener is wired or any request is sent.
        if (StringUtils.isNullOrEmpty(mId)) {
            showToast("无效参数");
            finish();
            return;
        }

        viewDataBinding.title.tvCommonTitle.setText("积分兑换");
        viewDataBinding.title.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.tvBtn.setText("立即兑换");
        viewDataBinding.tvBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Each tap sends an exchange for mId; the outcome comes back through onSuccess or
        // onFailed.
        viewDataBinding.tvBtn.setOnClickListener(new OnLimitClickHelper(v -> viewModel.exchange(mId)));

        viewModel.loadProduct(mId);
    }

    @Override
    public void onProductLoaded(PointProductDetailBean data) {
        ImageLoaderKit.loadImage(viewDataBinding.ivIcon, data.getIc());
        viewDataBinding.tvValue.setText(data.getValue());
        // %.0f prints the points with no decimals, so 1500.0 becomes "1500积分" and 1499.6 rounds to
        // "1500积分".
        viewDataBinding.tvPoints.setText(String.format("%.0f积分", data.getPoints()));
        viewDataBinding.tvDesc.setText(data.getDesc());
    }

    @Override
    public void onSuccess() {
        // 积分和金币余额都变了
        AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        showDialog(true, "兑换成功，金币已发放到您的账户");
    }

    @Override
    public void onFailed(String msg) {
        // A null or empty server message falls back to a generic busy text, so the dialog body is
        // never blank.
        showDialog(false, StringUtils.isNullOrEmpty(msg) ? "网络繁忙，请稍后重试！" : msg);
    }

    /**
     * The confirm button shows the exchange records after a success and goes back to the point
     * page after a failure.
     */
    private void showDialog(boolean isSuccess, String content) {
        // The two button labels swap with the outcome. After success, confirm reads 兑换记录; after
        // failure, cancel does.
        String cancelText = isSuccess ? "积分商城" : "兑换记录";
        String confirmText = isSuccess ? "兑换记录" : "积分商城";
        WithdrawResultDialog dialog = new WithdrawResultDialog(this, "积分兑换结果", isSuccess, content, cancelText, confirmText);
        dialog.setOnClickListener(confirm -> {
            // The test is true for (success, confirm) and (failure, cancel), and in both cases the
            // tapped button is 兑换记录, which opens the statement page. Every other tap opens the
            // mine point info page.
            if (isSuccess == confirm) {
                RouterUtils.startPagePointStatement(this);
            } else {
                RouterUtils.startPageMinePointInfo(this);
            }
            // Whichever button is tapped, the dialog closes and this page finishes, so only the
            // chosen page remains on top.
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_point_product_detail;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected PointProductDetailViewModel getViewModel() {
        // Uses a ViewModelProvider scoped to this activity, so the same view model is returned
        // across configuration changes.
        return new ViewModelProvider(this).get(PointProductDetailViewModel.class);
    }
}
