/*
 * Sets up the ad SDK with mediation once per process and reports the result through the small
 * Callback interface. initAndStart first checks that the stored basic config holds both the app id
 * and the unit id. If either is missing, it fetches the config and continues only on success. init
 * then builds a TTAdConfig from that config, a privacy controller and user segment data, and start
 * launches the SDK asynchronously. The static flags sInit and sStart let repeat calls skip work
 * already done, and start does nothing useful unless init ran first.
 */
package com.fennedex.android.common.thirdparty.csj.config;

import android.content.Context;
import android.util.Log;

import com.aliyun.aliyunface.utils.StringUtil;
import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.user.config.BasicConfigBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    private final static String TAG = "TTAdManagerHolder";

    /**
     * Set before the SDK init call, so it records that init was attempted, not that it succeeded.
     */
    private static boolean sInit;
    /**
     * True while a start is pending or after it succeeded; the fail callback resets it so a later
     * call can retry.
     */
    private static boolean sStart;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static synchronized void initAndStart(Context context, Callback callback) {
        BasicConfigBean basicConfig = AppKit.getConfigProvider().getBasicConfig();
        // Both ids are required: a config with the app id set but an empty unit id still triggers
        // a fetch.
        boolean needAskConfig = basicConfig == null || StringUtil.isNullorEmpty(basicConfig.getCsjAppId()) || StringUtil.isNullorEmpty(basicConfig.getCsjUnitId());
        if (needAskConfig) {
            AppKit.getConfigProvider().fetchBasicConfig(new ApiCallBack<BasicConfigBean>() {
                @Override
                protected void onCompleted(BasicConfigBean basicConfig) {
                }

                @Override
                public void onSuccess(BasicConfigBean basicConfigBean, int requestCode) {
                    // buildConfig reads the app id from the provider's stored config rather than
                    // from basicConfigBean, so the id used is whatever the provider holds after
                    // the fetch.
                    init(context);
                    start(callback);
                }

                @Override
                public void onError(ApiException e) {
                    // On fetch failure a toast is shown and the caller's callback receives onFail.
                    AppUtils.showToast(context, e.getMessage());
                    callback.onFail(e.getCode(), e.getMessage());
                }
            });
            // Returns here so that init and start run only from onSuccess, once the fetch has
            // finished.
            return;
        }
        init(context);
        start(callback);
    }


    public static boolean isInitSuccess() {
        return TTAdSdk.isInitSuccess();
    }

    private static boolean init(Context context) {
        // Callers here ignore the returned boolean; on any repeat call it is true, whatever the
        // first TTAdSdk.init returned.
        if (sInit) {
            return true;
        }
        sInit = true;
        return TTAdSdk.init(context, buildConfig(context));
    }

    private static void start(Callback callback) {
        // Logs and returns without calling any Callback method.
        if (!sInit) {
            Log.e(TAG, "SDK没有初始化，请先调用TTAdSdk.init");
            return;
        }
        if (!sStart) {
            // Set before the async start, so a second call made while it is pending skips
            // TTAdSdk.start and falls through to the checks below.
            sStart = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.d(TAG, "success: " + TTAdSdk.isInitSuccess());
                    callback.onSuccess();
                }

                @Override
                public void fail(int code, String msg) {
                    // Clearing the flag lets the next initAndStart call TTAdSdk.start again.
                    sStart = false;
                    Log.e(TAG, "fail:  code = " + code + " msg = " + msg);
                    callback.onFail(code, msg);
                }
            });
            return;
        }
        // Reached only when a start was already issued. It reports onSuccess if the SDK finished
        // init; otherwise it calls onStartSdk, for example when a second call arrives before the
        // first start has called back.
        if (isInitSuccess()) {
            callback.onSuccess();
        } else {
            callback.onStartSdk();
        }
    }

    /**
     * getBasicConfig() is dereferenced without a null check, so this must run only once a basic
     * config is available; the settings turn on mediation and TextureView video playback.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AppKit.getConfigProvider().getBasicConfig().getCsjAppId())
                .appName(context.getString(R.string.app_name))
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .useTextureView(true) //使用TextureView控件播放视频
                .setAgeGroup(0)
                .customController(getTTCustomController())
                .useMediation(true) //开启聚合功能
                .setMediationConfig(getMediationConfig(context)) //设置聚合config
                .build();
    }

    /**
     * Most overrides return the base class result. The exceptions are alist, isCanUseLocation and
     * isCanUsePhoneState, which are forced to true, and getDevImei and getTTLocation, which return
     * null.
     */
    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // Every override in this privacy config returns the base class value.
                return new MediationPrivacyConfig() {
                    @Override
                    public List<String> getCustomAppList() {
                        return super.getCustomAppList();
                    }

                    @Override
                    public List<String> getCustomDevImeis() {
                        return super.getCustomDevImeis();
                    }

                    @Override
                    public boolean isCanUseOaid() {
                        return super.isCanUseOaid();
                    }

                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public boolean alist() {
                return true;
            }

            @Override
            public String getDevImei() {
                return null;
            }

            @Override
            public LocationProvider getTTLocation() {
                return null;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

        };
    }


    /**
     * Turns the test service off and sets the WeChat flag from whether package com.tencent.mm is
     * installed on the device.
     */
    private static IMediationConfig getMediationConfig(Context context) {

        return new MediationConfig.Builder()
                .setOpenAdnTest(false) // 不开启测试服务
                .setMediationConfigUserInfoForSegment(getUserInfoForSegment())
                .setWxInstalled(AppUtils.isPackageInstalled(context, "com.tencent.mm"))
                .build();
    }


    /**
     * Always sets the uid, sets gender and age only when user info exists, and sets the channel
     * both as a field and in the custom map.
     */
    private static MediationConfigUserInfoForSegment getUserInfoForSegment() {
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment = new MediationConfigUserInfoForSegment();
        mediationConfigUserInfoForSegment.setUserId(AppKit.getUid());
        if (userInfo != null) {
            // Any gender value other than the MALE code, including null, is sent as female.
            if (EUserGender.MALE.getCode().equals(userInfo.getGender())) {
                mediationConfigUserInfoForSegment.setGender("male");
            } else {
                mediationConfigUserInfoForSegment.setGender("female");
            }
            // Integer.parseInt throws NumberFormatException for a non-numeric age such as "18岁",
            // and that exception propagates out of init.
            if (!StringUtil.isNullorEmpty(userInfo.getAge())) {
                mediationConfigUserInfoForSegment.setAge(Integer.parseInt(userInfo.getAge()));
            }
        }
        mediationConfigUserInfoForSegment.setChannel(AppUtils.getChannel());
        Map<String, String> customInfos = new HashMap<>();
        // The same channel string also goes under the key "channel" in the custom info map.
        customInfos.put("channel", AppUtils.getChannel());
        mediationConfigUserInfoForSegment.setCustomInfos(customInfos);
        return mediationConfigUserInfoForSegment;
    }

    /**
     * onSuccess means the SDK is ready. onFail carries a code and message from either the config
     * fetch or the SDK start. onStartSdk means a start was already issued but init has not yet
     * succeeded.
     */
    public interface Callback {
        void onSuccess();

        void onFail(int code, String msg);

        void onStartSdk();
    }
}
