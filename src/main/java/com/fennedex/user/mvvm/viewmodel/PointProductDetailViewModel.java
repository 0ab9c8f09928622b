/*
 * Backs a point-shop product screen with two independent FinanceService requests: loadProduct
 * fetches one product's detail for IPointProductDetailView, and exchange redeems that product.
 * Both report failures through onFailed with the exception message. No model is kept, so initModel
 * stays empty.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.PointProductDetailBean;
import com.fennedex.android.common.api.enums.EAccountType;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IPointProductDetailView;
import com.zhouyou.http.exception.ApiException;

public class PointProductDetailViewModel extends MvmBaseViewModel<IPointProductDetailView, SuperBaseModel> {
    public void loadProduct(String productId) {
        AppClient.getService(FinanceService.class)
                .getPointProductInfo(productId)
                .observeOnMain(true)
                .execute(new ApiCallBack<PointProductDetailBean>() {
                    @Override
                    protected void onSuccess(PointProductDetailBean result, int count) {
                        if (getPageView() != null) {
                            // The product detail is handed over without a null check.
                            getPageView().onProductLoaded(result);
                        }
                    }

                    @Override
                    protected void onCompleted(PointProductDetailBean result) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getMessage());
                        }
                    }
                });
    }

    /**
     * The exchange is sent as a withdraw against EAccountType.ACCOUNT_INTERNAL, with the product
     * id in the position where PointWithdrawViewModel passes a credit amount.
     */
    public void exchange(String productId) {
        AppClient.getService(FinanceService.class)
                .withdraw(EAccountType.ACCOUNT_INTERNAL, productId)
                .observeOnMain(true)
                .execute(new ApiCallBack<Boolean>() {
                    // Left empty; success reaches the view from onCompleted instead.
                    @Override
                    protected void onSuccess(Boolean result, int count) {

                    }

                    @Override
                    protected void onCompleted(Boolean result) {
                        // The Boolean result is not read here, so the view's onSuccess fires
                        // whenever onCompleted is called.
                        if (getPageView() != null) {
                            getPageView().onSuccess();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void initModel() {

    }
}
