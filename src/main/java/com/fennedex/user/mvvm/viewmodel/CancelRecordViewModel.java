/*
 * Fetches the cancel-record configuration from the user service and hands it to the view. On
 * success the bean goes to onConfigLoaded; on error the exception message goes to onFailed. Both
 * calls are skipped once the view has detached. Nothing loads until loadConfig is called.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.cancel.CancelRecordBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindCancelRecordView;
import com.zhouyou.http.exception.ApiException;

public class CancelRecordViewModel extends MvmBaseViewModel<IBindCancelRecordView, SuperBaseModel> {

    @Override
    protected void initModel() {

    }

    /**
     * Only onSuccess and onError reach the view; onCompleted does nothing. Failures pass
     * getMessage() rather than the getDisplayMessage() that AuthViewModel uses.
     */
    public void loadConfig() {
        AppClient.getService(UserService.class)
                .getCancelRecordConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<CancelRecordBean>() {

                    @Override
                    protected void onSuccess(CancelRecordBean data, int count) {
                        if (getPageView() != null) {
                            getPageView().onConfigLoaded(data);
                        }
                    }

                    @Override
                    protected void onCompleted(CancelRecordBean data) {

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
