/*
 * Loads the user authentication configuration for a bind-auth page and forwards either the result
 * or a failure message to the view. initModel sets nothing up, so nothing loads until the page
 * calls getConfig.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.auth.UserAuthBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindAuthView;
import com.zhouyou.http.exception.ApiException;

public class AuthViewModel extends MvmBaseViewModel<IBindAuthView, SuperBaseModel> {

    @Override
    protected void initModel() {

    }

    /**
     * The view gets the bean through onConfigLoaded on success and the exception's
     * getDisplayMessage() through onFailed on error. onCompleted does nothing. The cancel view
     * models in this package pass getMessage() instead of getDisplayMessage().
     */
    public void getConfig() {
        AppClient.getService(UserService.class)
                .getUserAuthConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAuthBean>() {

                    @Override
                    protected void onSuccess(UserAuthBean data, int count) {
                        if (getPageView() != null) {
                            getPageView().onConfigLoaded(data);
                        }
                    }

                    @Override
                    protected void onCompleted(UserAuthBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getDisplayMessage());
                        }
                    }
                });
    }

}
