/*
 * Makes the settings page's two server calls: logout through load() and the account-cancel
 * application through cancelAccount(). Both report through the same BaseModel callbacks,
 * loadSuccess(null) on success and loadFail with the exception message on error. The result
 * carries no data, so a listener can tell the two calls apart only by which one it started.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.enums.EAccountCancelType;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.BaseModel;
import com.zhouyou.http.exception.ApiException;

/**
 * 设置：退出登录、申请注销
 */
public class SettingModel<T> extends BaseModel<T> {

    /**
     * 退出登录
     */
    @Override
    public void load() {
        AppClient.getService(UserCenterService.class)
                .logout()
                .execute(new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, int count) {
                        // The response body is dropped; a null success is the whole result.
                        loadSuccess(null);
                    }

                    // No work is left after either outcome, so onCompleted stays empty here and
                    // below.
                    @Override
                    protected void onCompleted(Object data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }

    /**
     * 申请注销账号
     */
    public void cancelAccount() {
        // EAccountCancelType.APPLY picks the application side of the same apply-or-revoke
        // endpoint.
        AppClient.getService(UserCenterService.class)
                .cancelApplyOrRevoke(EAccountCancelType.APPLY)
                .execute(new ApiCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data, int count) {
                        loadSuccess(null);
                    }

                    @Override
                    protected void onCompleted(Void data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }
}
