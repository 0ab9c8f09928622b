/*
 * Loads and updates charge settings for text, voice and video by calling UserService directly, so
 * no model object is used and initModel stays empty. loadConfig hands the config to the page view
 * through onConfigLoaded, or sends a fixed failure message. Each update method sends one integer
 * and reports a fixed success or failure message through onUpdateSuccess or onUpdateFailed.
 * observeOnMain(true) delivers callbacks on the main thread. Every callback checks getPageView()
 * for null, so a response that arrives when no view is attached is dropped.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.user.setting.ChargeSettingsBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IChargeSettingsView;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ChargeViewModel extends MvmBaseViewModel<IChargeSettingsView, SuperBaseModel> {

    /**
     * The config comes back in onSuccess. onCompleted is left empty, so only one of the two
     * delivers it.
     */
    public void loadConfig() {
        AppClient.getService(UserService.class)
                .getChargeConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<ChargeSettingsBean>() {
                    @Override
                    protected void onCompleted(ChargeSettingsBean chargeSettingsBean) {

                    }

                    @Override
                    protected void onSuccess(ChargeSettingsBean result, int count) {
                        if (getPageView() != null) {
                            getPageView().onConfigLoaded(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onLoadFailed("获取失败，请重试！");
                        }
                    }
                });
    }

    /**
     * SimpleCallBack needs only onSuccess and onError. The returned UpdateBean is not inspected,
     * so any successful response is reported as success, whatever its updated count.
     */
    public void updateTextCharge(int value) {
        AppClient.getService(UserService.class)
                .updateTextCharge(value)
                .observeOnMain(true)
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onUpdateFailed("更新失败，请重试！");
                        }
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        if (getPageView() != null) {
                            getPageView().onUpdateSuccess("更新成功！");
                        }
                    }
                });
    }

    /**
     * This has the same flow as updateTextCharge; only the endpoint differs.
     */
    public void updateVoiceCharge(int value) {
        AppClient.getService(UserService.class)
                .updateVoiceCharge(value)
                .observeOnMain(true)
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onUpdateFailed("更新失败，请重试！");
                        }
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        if (getPageView() != null) {
                            getPageView().onUpdateSuccess("更新成功！");
                        }
                    }
                });
    }

    /**
     * This has the same flow as updateTextCharge, using the video charge endpoint.
     */
    public void updateVideoCharge(int value) {
        AppClient.getService(UserService.class)
                .updateVideoCharge(value)
                .observeOnMain(true)
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onUpdateFailed("更新失败，请重试！");
                        }
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        if (getPageView() != null) {
                            getPageView().onUpdateSuccess("更新成功！");
                        }
                    }
                });
    }

    /**
     * Left empty because every request goes straight through AppClient.
     */
    @Override
    protected void initModel() {
    }
}
