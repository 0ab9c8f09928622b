/*
 * Manages an account-binding settings page. wxAuthAndBind runs a WeChat authorization through
 * WxHelper and, once it completes, sends the resulting openId and access token to the user-center
 * service to bind the account. getAccountSettings loads the current bindings and decrypts the
 * mobile and Alipay fields with DATA_ENCRYPT_KEY before passing them to the view. The
 * authorization step uses AppUtils dialogs on the Activity, while the bind step reports through
 * the view's own dialogs.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.app.Activity;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.android.common.api.bean.user.setting.AccountSettingsBean;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.thirdparty.umeng.WxHelper;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindingSettingView;
import com.zhouyou.http.exception.ApiException;

public class BindingSettingViewModel extends MvmBaseViewModel<IBindingSettingView, SuperBaseModel> {

    // Key used to decrypt the account fields returned by the server
    private static final String DATA_ENCRYPT_KEY = "YOUR_DATA_ENCRYPT_KEY";

    @Override
    protected void initModel() {

    }

    /**
     * Every WxHelper outcome (complete, error or cancel) closes the authorization loading dialog
     * first. Only onComplete goes on to bindWx; error and cancel end with a toast.
     */
    public void wxAuthAndBind(Activity activity) {
        WxHelper.authorize(activity, new WxHelper.WxAuthCallBack() {

            @Override
            public void onStart() {
                AppUtils.showLoadingDialog(activity, "微信授权中");
            }

            @Override
            public void onComplete(WxHelper.WxAuthInfo authInfo) {
                AppUtils.dismissLoadingDialog();
                //调用服务器端接口进行绑定
                bindWx(authInfo.getOpenId(), authInfo.getAccessToken());
            }

            @Override
            public void onError(String message) {
                AppUtils.dismissLoadingDialog();
                AppUtils.showToast(activity, "微信授权失败");
            }

            @Override
            public void onCancel() {
                AppUtils.dismissLoadingDialog();
                AppUtils.showToast(activity, "微信授权取消");
            }
        });
    }

    /**
     * The outcome reaches the view only. onWxBindSuccess gets the account id and name from the
     * response. A failure shows the exception message in a status dialog for 1500 ms.
     */
    private void bindWx(String openId, String accessToken) {
        AppClient.getService(UserCenterService.class)
                .bindWxAccount(openId, accessToken)
                .execute(new ApiCallBack<BindAccountBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            getPageView().showStatusDialog(false, e.getMessage(), 1500L);
                        }
                    }

                    @Override
                    public void onSuccess(BindAccountBean data, int count) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            getPageView().showStatusDialog(true, "绑定成功");
                            getPageView().onWxBindSuccess(data.getAccountId(), data.getAccountName());
                        }
                    }

                    @Override
                    protected void onCompleted(BindAccountBean data) {

                    }
                });
    }

    /**
     * Fields are decrypted in place on the response bean before it reaches onLoadAccountSettings.
     * Each of mobile, alipayAccount and alipayName is decrypted only when it is non-empty; a null
     * or empty field is passed on unchanged. No decryption happens when no view is attached.
     */
    public void getAccountSettings() {
        AppClient.getService(UserService.class)
                .getAccountSettings()
                .execute(new ApiCallBack<AccountSettingsBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            // An error shows the exception message as a toast, and
                            // onLoadAccountSettings is not called.
                            getPageView().showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(AccountSettingsBean data, int count) {
                        if (getPageView() != null) {
                            if (!StringUtils.isNullOrEmpty(data.getMobile())) {
                                data.setMobile(AppBizUtils.appDecrypt(data.getMobile(), DATA_ENCRYPT_KEY));
                            }
                            if (!StringUtils.isNullOrEmpty(data.getAlipayAccount())) {
                                data.setAlipayAccount(AppBizUtils.appDecrypt(data.getAlipayAccount(), DATA_ENCRYPT_KEY));
                            }
                            if (!StringUtils.isNullOrEmpty(data.getAlipayName())) {
                                data.setAlipayName(AppBizUtils.appDecrypt(data.getAlipayName(), DATA_ENCRYPT_KEY));
                            }
                            getPageView().onLoadAccountSettings(data);
                        }
                    }

                    @Override
                    protected void onCompleted(AccountSettingsBean data) {

                    }
                });
    }
}
