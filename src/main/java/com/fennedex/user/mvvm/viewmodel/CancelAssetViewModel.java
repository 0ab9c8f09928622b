/*
 * Fetches the cancel-asset configuration from the user service and hands it to the view. On
 * success the bean goes to onConfigLoaded; on error the exception message goes to onFailed. Both
 * calls are skipped once the view has detached. Nothing loads until loadConfig is called.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.cancel.CancelAssetBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindCancelAssetView;
import com.zhouyou.http.exception.ApiException;

public class CancelAssetViewModel extends MvmBaseViewModel<IBindCancelAssetView, SuperBaseModel> {

    @Override
    protected void initModel() {

    }

    /**
     * Only onSuccess and onError reach the view; onCompleted does nothing. Failures pass
     * getMessage() rather than the getDisplayMessage() that AuthViewModel uses.
     */
    public void loadConfig() {
        AppClient.getService(UserService.class)
                .getCancelAssetConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<CancelAssetBean>() {

                    @Override
                    protected void onSuccess(CancelAssetBean data, int count) {
                        if (getPageView() != null) {
                            getPageView().onConfigLoaded(data);
                        }
                    }

                    @Override
                    protected void onCompleted(CancelAssetBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getMessage());
                        }
                    }
                });
    }

}
