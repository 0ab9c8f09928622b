/*
 * Backs the point withdrawal screen with two independent FinanceService requests: loadConfig
 * fetches withdraw settings for an account type, and withdraw submits an amount for a given
 * EAccountType. Both report to IPointWithdrawView and send failures through onFailed with the
 * exception message. No model is kept.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.WithdrawConfigBean;
import com.fennedex.android.common.api.enums.EAccountType;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IPointWithdrawView;
import com.zhouyou.http.exception.ApiException;

public class PointWithdrawViewModel extends MvmBaseViewModel<IPointWithdrawView, SuperBaseModel> {
    /**
     * The account type arrives here as a String, while withdraw takes an EAccountType.
     */
    public void loadConfig(String accountType){
        AppClient.getService(FinanceService.class)
                .getWithdrawConfig(accountType)
                .observeOnMain(true)
                .execute(new ApiCallBack<WithdrawConfigBean>() {
                    @Override
                    protected void onSuccess(WithdrawConfigBean result, int count) {
                        if (getPageView() != null){
                            // The config is forwarded without a null check.
                            getPageView().onConfigLoaded(result);
                        }
                    }

                    @Override
                    protected void onCompleted(WithdrawConfigBean result) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null){
                            getPageView().onFailed(e.getMessage());
                        }
                    }
                });
    }

    /**
     * credit is passed to the service as the String it arrived as; nothing here checks its value.
     */
    public void withdraw(EAccountType withdrawType, String credit){
        AppClient.getService(FinanceService.class)
                .withdraw(withdrawType, credit)
                .observeOnMain(true)
                .execute(new ApiCallBack<Boolean>() {
                    // Left empty; success reaches the view from onCompleted instead.
                    @Override
                    protected void onSuccess(Boolean result, int count) {

                    }

                    @Override
                    protected void onCompleted(Boolean result) {
                        // The Boolean result is not inspected, so onSuccess follows any call to
                        // onCompleted.
                        if (getPageView() != null){
                            getPageView().onSuccess();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null){
                            getPageView().onFailed(e.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void initModel() {

    }
}
