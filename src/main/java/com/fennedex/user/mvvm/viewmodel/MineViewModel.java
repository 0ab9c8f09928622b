/*
 * Loads the mine page configuration from UserService and hands it to IMineFragmentView, making one
 * request for each loadConfig call and keeping no state between calls.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.mine.MinePageBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IMineFragmentView;
import com.zhouyou.http.exception.ApiException;

public class MineViewModel extends MvmBaseViewModel<IMineFragmentView, SuperBaseModel> {
    public void loadConfig(){
        AppClient.getService(UserService.class)
                .getMinePageConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<MinePageBean>() {
                    @Override
                    protected void onSuccess(MinePageBean result, int count) {
                        // A null result is dropped silently, so the view receives neither data nor
                        // a failure.
                        if (getPageView() != null && result != null)
                            getPageView().onLoadConfig(result);
                    }

                    @Override
                    protected void onCompleted(MinePageBean result) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Uses getDisplayMessage for the failure text, where the other view models
                        // in this package use getMessage.
                        if (getPageView() != null)
                            getPageView().showFailure(e.getDisplayMessage());
                    }
                });
    }

    @Override
    protected void initModel() {

    }
}
