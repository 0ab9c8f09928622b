package com.fennedex.android.common.business.model.user;

import com.zhouyou.http.exception.ApiException;

/**
 * Checks a user's balance before a video call, an audio call or a text message.
 */
public interface IBalanceChecker {

    interface Callback {
        /**
         * Delivers the user's coins and points, the charge for the checked call or message, and the
         * intimacy with that user.
         */
        void onSuccess(int coins, double points, int charge, double intimacy);

        void onError(ApiException e);
    }

    void checkVideoCall(String uid, Callback callback);

    void checkAudioCall(String uid, Callback callback);

    void checkTextMsg(String uid, Callback callback);

}
