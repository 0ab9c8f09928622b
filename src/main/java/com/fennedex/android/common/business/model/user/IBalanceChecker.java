package com.fennedex.android.common.business.model.user;

import com.zhouyou.http.exception.ApiException;

/**
 * Checks a user's balance before a video call, an audio call or a text message.
 */
public interface IBalanceChecker {

    interface Callback {
        /**
         * Delivers free audio and video counts along with cash and diamond balances.
         */
        void onSuccess(int freeTimesAudio, double cashBalance, int freeTimesVideo, double diamondBalance);

        void onError(ApiException e);
    }

    void checkVideoCall(String uid, Callback callback);

    void checkAudioCall(String uid, Callback callback);

    void checkTextMsg(String uid, Callback callback);

}
