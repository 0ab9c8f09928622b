// Stand-in for Umeng share's UMShareAPI: WeChat authorisation is refused (onError) unless a test has set the WeChat
// user (setWeixinUser); then it completes with that user's openid, a fresh access token, nickname and avatar.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    static final String NOT_INSTALLED = "the share platform app is not installed";
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** The action code of getPlatformInfo's results. */
    static final int ACTION_GET_PROFILE = 2;
    private UMShareConfig mConfig;
    private Map<String, String> mWeixinUser;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The config is only stored, so isNeedAuthOnGetUserInfo has no effect here; the real API then
     * asks for authorisation on each call.
     */
    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    /** Test hook: the WeChat user that authorisation returns (openid null: authorisation is refused). */
    public void setWeixinUser(String openid, String name, String iconurl) {
        if (openid == null) {
            mWeixinUser = null;
            return;
        }
        mWeixinUser = new HashMap<>();
        mWeixinUser.put("openid", openid);
        mWeixinUser.put("uid", openid);
        mWeixinUser.put("name", name);
        mWeixinUser.put("iconurl", iconurl);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (mWeixinUser == null) {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(NOT_INSTALLED));
                return;
            }
            Map<String, String> data = new HashMap<>(mWeixinUser);
            data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    public void release() {
    }
}
