/*
 * Fetches recharge information from FinanceService and hands it to the recharge page.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.finance.RechargeInfoBean;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IRechargeView;
import com.zhouyou.http.exception.ApiException;

/**
 * 充值
 */
public class RechargeViewModel extends MvmBaseViewModel<IRechargeView, SuperBaseModel> {

    /**
     * Success passes the result to onRechargeInfoLoaded with no null check on the result itself.
     * An error passes the exception message to onFailed. Both are skipped when the page view has
     * been detached.
     */
    public void fetchRechargeInfo() {
        AppClient.getService(FinanceService.class)
                .getRechargeInfo()
                .observeOnMain(true)
                .execute(new ApiCallBack<RechargeInfoBean>() {
                    @Override
                    protected void onSuccess(RechargeInfoBean result, int count) {
                        if (getPageView() != null) {
                            getPageView().onRechargeInfoLoaded(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getMessage());
                        }
                    }

                    // onCompleted does nothing; all handling is in onSuccess and onError.
                    @Override
                    protected void onCompleted(RechargeInfoBean result) {

                    }
                });
    }

    /**
     * No model is created; the request goes straight through AppClient.
     */
    @Override
    protected void initModel() {

    }
}
