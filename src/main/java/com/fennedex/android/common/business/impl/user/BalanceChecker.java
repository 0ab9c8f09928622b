/*
 * Gathers what a caller needs to judge whether the current user can afford a text message, voice
 * call or video call with another user. checkMsg chains two requests: it refreshes the current
 * user's info, and only when that completes does it ask ImService for the chat info with the given
 * uid. Each public check then picks its own charge from the chat info and reports coins, points,
 * that charge and intimacy. Errors from either request go to the caller's onError.
 */
package com.fennedex.android.common.business.impl.user;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.im.P2PChatInfo;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.user.IBalanceChecker;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.exception.ApiException;

/**
 * 消息发送权限检查
 */
public class BalanceChecker implements IBalanceChecker {
    private final static String TAG = BalanceChecker.class.getSimpleName();

    /**
     * Returns the shared instance that InstanceHolder creates on first use.
     */
    public static BalanceChecker getInstance() {
        return BalanceChecker.InstanceHolder.instance;
    }


    @Override
    public void checkVideoCall(String uid, Callback callback) {
        checkMsg(uid, new IMsgCheckCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(UserInfo userInfo, P2PChatInfo chatInfo) {
                // Coins and points come from the freshly fetched current user, and the video
                // charge and intimacy from the chat info with uid.
                callback.onSuccess(userInfo.getCoins(), userInfo.getPoints(), chatInfo.getVideoCharge(), chatInfo.getIntimacy());
            }
        });
    }

    @Override
    public void checkAudioCall(String uid, Callback callback) {
        checkMsg(uid, new IMsgCheckCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(UserInfo userInfo, P2PChatInfo chatInfo) {
                // Identical to the video check except that the voice charge is reported.
                callback.onSuccess(userInfo.getCoins(), userInfo.getPoints(), chatInfo.getVoiceCharge(), chatInfo.getIntimacy());
            }
        });
    }

    @Override
    public void checkTextMsg(String uid, Callback callback) {
        checkMsg(uid, new IMsgCheckCallback() {
            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(UserInfo userInfo, P2PChatInfo chatInfo) {
                // Identical to the other checks except that the text-message charge is reported.
                callback.onSuccess(userInfo.getCoins(), userInfo.getPoints(), chatInfo.getTextCharge(), chatInfo.getIntimacy());
            }
        });
    }

    private void checkMsg(String uid, IMsgCheckCallback callback) {
        // The UserInfo is consumed in onCompleted rather than onSuccess, which is left empty here.
        // The chat-info request is therefore issued only after the user fetch has finished.
        AppKit.getUserInfoProvider().fetchUserInfo(new ApiCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo userInfo, int count) {
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onCompleted(UserInfo userInfo) {
                // Nesting the second request makes the chat info always pair with the user info
                // just fetched; the two requests never run in parallel.
                AppClient.getService(ImService.class).getChatInfo(uid).execute(new ApiCallBack<P2PChatInfo>() {
                    @Override
                    protected void onSuccess(P2PChatInfo p2PChatInfo, int count) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onCompleted(P2PChatInfo p2PChatInfo) {
                        // A null chat info ends the chain with neither onSuccess nor onError, so
                        // the caller's Callback receives nothing in that case.
                        if (p2PChatInfo != null) {
                            callback.onSuccess(userInfo, p2PChatInfo);
                        }
                    }
                }, true);
            }
        });
    }

    /**
     * 资产检测回调
     */
    private interface IMsgCheckCallback {

        /**
         * 错误回调
         *
         * @param e 错误
         */
        void onError(ApiException e);

        /**
         * 成功回调
         *
         * @param userInfo 用户信息
         * @param chatInfo 单聊信息
         */
        void onSuccess(UserInfo userInfo, P2PChatInfo chatInfo);
    }

    /**
     * The holder idiom creates the singleton lazily on the first getInstance call.
     */
    static class InstanceHolder {
        final static BalanceChecker instance = new BalanceChecker();
    }
}
