/*
 * Fetches the points configuration from FinanceService and hands it to IMinePointView, with one
 * request for each loadConfig call. No model is kept, so initModel has nothing to do.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.MinePointConfigBean;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IMinePointView;
import com.zhouyou.http.exception.ApiException;

public class MinePointViewModel extends MvmBaseViewModel<IMinePointView, SuperBaseModel> {
    public void loadConfig(){
        AppClient.getService(FinanceService.class)
                .getMinePointConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<MinePointConfigBean>() {
                    @Override
                    protected void onSuccess(MinePointConfigBean result, int count) {
                        // The result is passed on without a null check, so onConfigLoaded has to
                        // cope with whatever the callback delivers.
                        if (getPageView() != null){
                            getPageView().onConfigLoaded(result);
                        }
                    }

                    // Unused; the view is updated only from onSuccess and onError.
                    @Override
                    protected void onCompleted(MinePointConfigBean result) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Passes the raw exception message through getMessage.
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
