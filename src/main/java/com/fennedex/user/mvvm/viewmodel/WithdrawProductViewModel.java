/*
 * Fetches the withdrawal products for one withdrawal type and hands the list, or the error
 * message, to the attached view.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.finance.WithdrawProductItemBean;
import com.fennedex.android.common.api.enums.EWithdrawType;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IWithdrawProductView;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class WithdrawProductViewModel extends MvmBaseViewModel<IWithdrawProductView, SuperBaseModel> {
    public WithdrawProductViewModel() {
        super();
    }

    @Override
    protected void initModel() {

    }

    /**
     * Makes one request per call: the type goes straight to FinanceService.fetchWithdrawProduct,
     * and the whole list arrives at once, with no paging or caching here.
     */
    public void fetchWithdrawProduct(EWithdrawType type) {
        AppClient.getService(FinanceService.class).fetchWithdrawProduct(type)
                .observeOnMain(true)
                .execute(new ApiCallBack<List<WithdrawProductItemBean>>() {
                    @Override
                    protected void onSuccess(List<WithdrawProductItemBean> itemBeans, int count) {
                        // The list is passed on unchecked, so an empty or null list reaches
                        // onProductLoaded as it is.
                        if (getPageView() != null) {
                            getPageView().onProductLoaded(itemBeans);
                        }
                    }

                    @Override
                    protected void onCompleted(List<WithdrawProductItemBean> itemBeans) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors reach the view only as the exception message through onFailed,
                        // and nothing is shown if the view has detached.
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getMessage());
                        }
                    }
                });
    }
}
