/*
 * Loads the current user's real-name details from UserService and passes them to the card view
 * through onLoadFinish.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.auth.RealNameInfoBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IRealNameCardView;
import com.zhouyou.http.exception.ApiException;

/**
 * 实名认证信息
 */
public class RealNameCardViewModel extends MvmBaseViewModel<IRealNameCardView, SuperBaseModel> {

    /**
     * A successful result goes to the page as is, even when null. Errors are ignored, so the view
     * gets no failure callback and keeps whatever it showed before.
     */
    public void getRealNameInfo() {
        AppClient.getService(UserService.class)
                .getRealNameInfo()
                .observeOnMain(true)
                .execute(new ApiCallBack<RealNameInfoBean>() {

                    @Override
                    public void onError(ApiException e) {}

                    @Override
                    protected void onSuccess(RealNameInfoBean result, int count) {
                        if (getPageView() != null) {
                            getPageView().onLoadFinish(result);
                        }
                    }

                    @Override
                    protected void onCompleted(RealNameInfoBean result) {

                    }
                });
    }

    /**
     * No model is set up; the request goes straight through AppClient.
     */
    @Override
    protected void initModel() {

    }
}
