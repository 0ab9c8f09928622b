/*
 * Changes the login password and then, in a chain, fetches the current user's info, so that the
 * single load() ends with either that UserInfo or one failure message. The password request's own
 * response is never passed on. The listener hears nothing until the second request finishes.
 */
package com.fennedex.user.mvvm.model;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.zhouyou.http.exception.ApiException;

/**
 * 设置登录密码：设置成功后取当前用户信息，页面据其性别决定下一步
 */
public class SettingPwdModel<T> extends BaseModel<T> {
    /**
     * Fixed at construction, so each new password needs a new model.
     */
    private String password;

    public SettingPwdModel(String password) {
        this.password = password;
    }

    @Override
    public void load() {
        AppClient.getService(UserCenterService.class)
                .updatePasswd(password)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean data, int count) {
                        // The UpdateBean is ignored; success here only starts the user-info
                        // request, and loadSuccess is reached only from there.
                        getUserInfo();
                    }

                    @Override
                    protected void onCompleted(UpdateBean data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }
                });
    }

    /**
     * 取当前用户信息
     */
    private void getUserInfo() {
        // The uid is read from AppKit when this request is built, which is after the password
        // update has succeeded.
        AppClient.getService(UserService.class)
                .getUserInfo(AppKit.getUid())
                .execute(new ApiCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data, int count) {
                        // This cast is unchecked, so T must be UserInfo or a supertype of it for
                        // the listener's result to be used safely.
                        loadSuccess((T) data);
                    }

                    @Override
                    protected void onCompleted(UserInfo data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure here is reported the same way as a password failure, even
                        // though the new password was already accepted by then.
                        loadFail(e.getMessage());
                    }
                });
    }
}
