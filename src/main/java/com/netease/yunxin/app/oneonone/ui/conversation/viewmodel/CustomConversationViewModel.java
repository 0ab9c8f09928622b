/*
 * Logs the current user into the IM SDK in two asynchronous steps. login fetches the IM account
 * from the app's account provider, and on success with a non-null account imLogin passes its
 * account id and token to the SDK's auth service. Errors from either step, and the login result
 * itself, are received but not acted on.
 */
package com.netease.yunxin.app.oneonone.ui.conversation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhouyou.http.exception.ApiException;

public class CustomConversationViewModel extends ViewModel {

    public void login() {
        AppKit.getImAccountProvider().fetchAccount(new ApiCallBack<ImAccountInfo>() {
            @Override
            protected void onCompleted(ImAccountInfo data) {
            }

            @Override
            public void onSuccess(ImAccountInfo data, int count) {
                // A successful response can still carry no account, and then no IM login is
                // attempted.
                if (data != null) {
                    imLogin(data);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * IM登陆
     */
    private void imLogin(ImAccountInfo data) {
        LoginInfo loginInfo = new LoginInfo(data.getAccid(), data.getToken());
        NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }
}
