/*
 * Reads and writes the user's privacy settings through UserService for IPrivacySettingView.
 * Loading uses the project's ApiCallBack, while updating uses the HTTP library's SimpleCallBack.
 * Failures in both cases show fixed messages instead of the exception text.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.setting.PrivacySettingBean;
import com.fennedex.android.common.api.bean.user.setting.ReqPrivacySetting;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IPrivacySettingView;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PrivacySettingViewModel extends MvmBaseViewModel<IPrivacySettingView, SuperBaseModel> {
    public void loadConfig(){
        AppClient.getService(UserService.class)
                .getPrivacyConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<PrivacySettingBean>() {
                    @Override
                    protected void onSuccess(PrivacySettingBean result, int count) {
                        if (getPageView() != null){
                            // The settings are forwarded without a null check.
                            getPageView().onConfigLoaded(result);
                        }
                    }

                    @Override
                    protected void onCompleted(PrivacySettingBean result) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            // The exception is discarded, and the view always gets the same fixed
                            // text.
                            getPageView().onLoadFailed("获取失败，请重试！");
                        }
                    }
                });
    }

    /**
     * The request object goes to the service exactly as the caller built it.
     */
    public void updatePrivacy(ReqPrivacySetting reqPrivacySetting){
        AppClient.getService(UserService.class)
                .updatePrivacy(reqPrivacySetting)
                .observeOnMain(true)
                .execute(new SimpleCallBack<Boolean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onUpdateFailed("更新失败，请重试！");
                        }
                    }

                    @Override
                    public void onSuccess(Boolean t) {
                        // Only a true result reaches onUpdateSuccess; a false one calls neither
                        // onUpdateSuccess nor onUpdateFailed, so the view hears nothing.
                        if (t && getPageView() != null) {
                            getPageView().onUpdateSuccess("更新成功！");
                        }
                    }
                });
    }

    /**
     * No model is used; both requests go straight to the service.
     */
    @Override
    protected void initModel() {

    }
}
