/*
 * Runs WeChat login through the Umeng SDK. It checks that the WeChat app is installed, requests
 * platform info with authorization required, and converts the returned string map into WxAuthInfo.
 * Each SDK callback is forwarded to an optional WxAuthCallBack. A result that lacks an openid or
 * an access token is reported through onError, not onComplete.
 */
package com.fennedex.android.common.thirdparty.umeng;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.base.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import lombok.Data;

public class WxHelper {

    public static void authorize(Activity activity, WxAuthCallBack callBack) {
        // When WeChat is missing, only a toast appears and the callback is never called, so
        // callers get no onError.
        if (!AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {
            ToastUtil.show(activity, activity.getString(R.string.common_wechat_not_install));
            return;
        }

        UMShareConfig config = new UMShareConfig()
                .isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                if (callBack != null) {
                    callBack.onStart();
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
                if (callBack != null) {
                    // The map is turned into JSON and parsed back so that the @JSONField names map
                    // keys such as openid and iconurl onto fields. This conversion happens only
                    // when a callback exists.
                    WxAuthInfo authInfo = JSONObject.parseObject(JSONObject.toJSONString(map), WxAuthInfo.class);
                    if (!TextUtils.isEmpty(authInfo.getOpenId()) && !TextUtils.isEmpty(authInfo.getAccessToken())) {
                        callBack.onComplete(authInfo);
                    } else {
                        callBack.onError("微信授权失败");
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                if (callBack != null) {
                    callBack.onError("微信授权失败");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
    }


    /**
     * Receives the outcome of authorize. A null callback is allowed because every call is guarded.
     */
    public interface WxAuthCallBack {

        void onStart();

        void onComplete(WxAuthInfo authInfo);

        void onError(String error);

        void onCancel();
    }

    /**
     * Lombok generates the getters used above, and each field is filled from the SDK key named in
     * its annotation.
     */
    @Data
    public static class WxAuthInfo {
        @JSONField(name = "openid")
        private String openId;

        @JSONField(name = "access_token")
        private String accessToken;

        @JSONField(name = "name")
        private String nickname;

        @JSONField(name = "iconurl")
        private String avatar;
    }
}
