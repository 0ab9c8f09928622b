/*
 * Lazily created singleton that ties the call kit's lifetime to the IM login state through one
 * observer registered in preInit. preInit has to run before a login happens for the observer to
 * see it, and it also covers a client that is already logged in. The stored context and app key
 * are exposed through getters.
 */
package com.fennedex.android.rtc.yunxincallkit;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.rtc.yunxincallkit.config.CallKitUIConfig;
import com.fennedex.android.rtc.yunxincallkit.utils.UserInfoManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.zhouyou.http.exception.ApiException;

/**
 * 1v1音视频通话组件入口
 * <p>
 * preInit keeps the context and the app key; the call kit itself starts each time the IM account
 * logs in (the options carry the user's uid), with the user's own IM info for the invitations
 * (UserInfoManager), and stops when it logs out or is kicked out.
 */
public class YunxinCallKitUI {

    private Context context;
    private String appKey;

    /**
     * Other status codes are ignored, so the kit stays as it is while the client is connecting or
     * syncing.
     */
    private final Observer<StatusCode> onlineStatusObserver = statusCode -> {
        if (statusCode == StatusCode.LOGINED) {
            initCallKit();
        } else if (statusCode == StatusCode.UNLOGIN || statusCode == StatusCode.KICKOUT) {
            CallKitUI.destroy();
        }
    };

    public static YunxinCallKitUI getInstance() {
        return InstanceHolder.instance;
    }

    public void preInit(Application app, String appKey) {
        this.context = app;
        this.appKey = appKey;
        // Passing true registers the observer for online status changes.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
        // A login that finished before preInit produces no later LOGINED change, so the kit is
        // started here directly.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            initCallKit();
        }
    }

    private void initCallKit() {
        String uid = AppKit.getUid();
        // The RTC uid is the numeric uid when it is all digits, and 0 otherwise. For example,
        // "10086" gives 10086, while an empty uid or "abc" gives 0. Because isDigitsOnly is
        // checked first, parseLong never receives letters.
        long rtcUid = TextUtils.isEmpty(uid) || !TextUtils.isDigitsOnly(uid) ? 0 : Long.parseLong(uid);
        CallKitUI.init(context, CallKitUIConfig.getCallKitUIOptions(rtcUid));
        // 呼叫时携带的本人信息
        AppKit.getImAccountProvider().fetchAccount(new ApiCallBack<ImAccountInfo>() {
            @Override
            protected void onCompleted(ImAccountInfo imAccountInfo) {
                // Only onCompleted fills UserInfoManager, and a null account leaves it untouched.
                if (imAccountInfo != null) {
                    UserInfoManager.setIMUserInfo(imAccountInfo.getAccid(), imAccountInfo.getNickname(), imAccountInfo.getAvatar());
                    UserInfoManager.setUid(imAccountInfo.getUid());
                }
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(ImAccountInfo imAccountInfo, int count) {
            }
        });
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization makes that creation thread safe.
     */
    static class InstanceHolder {
        final static YunxinCallKitUI instance = new YunxinCallKitUI();
    }
}
