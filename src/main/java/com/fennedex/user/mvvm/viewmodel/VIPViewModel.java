/*
 * Loads VIP information with one FinanceService request and passes the outcome to the view: the
 * bean on success, or the exception message on error.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IVIPView;
import com.zhouyou.http.exception.ApiException;

public class VIPViewModel extends MvmBaseViewModel<IVIPView, SuperBaseModel> {
    public VIPViewModel() {
        super();
    }

    @Override
    protected void initModel() {

    }

    public void fetchVIPInfo() {
        AppClient.getService(FinanceService.class).getVIPInfo()
                .observeOnMain(true)
                .execute(new ApiCallBack<VIPInfoBean>() {
                    @Override
                    protected void onSuccess(VIPInfoBean vipInfoBean, int count) {
                        // Unlike the visitors page, a null bean is passed through to
                        // onVIPInfoLoaded, so the view must accept null.
                        if (getPageView() != null) {
                            getPageView().onVIPInfoLoaded(vipInfoBean);
                        }
                    }

                    @Override
                    protected void onCompleted(VIPInfoBean vipInfoBean) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the message text reaches the view; onCompleted does nothing here.
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getMessage());
                        }
                    }
                });
    }
}
