/*
 * Loads and shows a mediated rewarded video ad for an entry point, then reports how that ad went
 * to the app's backend. loadRewardVideoAd first checks a daily view limit against cached reward
 * info. It then builds an ad slot tagged with a JSON string of channel, version and log fields,
 * and passes the request to the ad SDK with a load listener. The load listener shows the ad once
 * it is cached, and an interaction listener records show, click, completion, error, skip and
 * reward flags on one AdLogBean that both listeners share. upload sends that bean, with the
 * mediation manager's bidding data added when an ad object exists, on load error, on reward
 * arrival and on close.
 */
package com.fennedex.android.common.thirdparty.csj.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.ad.enums.EAdEntry;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.ad.AdLogBean;
import com.fennedex.android.common.api.bean.user.ad.AdRewardInfoBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.thirdparty.csj.config.TTAdManagerHolder;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.utils.thread.LtTask;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;
import com.zhouyou.http.callback.EmptyCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Date;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationRewardHelper {
    private static final String TAG = MediationRewardHelper.class.getSimpleName();

    /**
     * Returns as soon as the load is started, so the caller gets no result; every outcome surfaces
     * only through the listeners, which also dismiss the loading dialog.
     */
    public void loadRewardVideoAd(Activity activity, EAdEntry adEntry) {
        // When the limit is reached, a notice dialog with a single button is shown instead and
        // nothing is requested from the SDK. On the first check of a day there is no cached info
        // yet, so this is false.
        if (isExceedLimit()) {
            MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
                @Override
                public Void runInBackground() {
                    // Nothing runs in the background; the task exists only so the dialog is
                    // created from onCompleted, the same pattern every dialog and toast in this
                    // class uses.
                    return null;
                }

                @Override
                public void onCompleted(Void aVoid) {
                    new CustomDialog(activity)
                            .setTitle("友情提示")
                            .setContent("您今天观看的视频数量已经达到最大限制，注意休息，明天再来看哦")
                            .setSingleButton(true)
                            .setPositiveButton("知道了")
                            .show();
                }
            });
            return;
        }

        // The loading dialog is queued here and not awaited, so the ad request below starts
        // without waiting for it.
        MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
            @Override
            public Void runInBackground() {
                return null;
            }

            @Override
            public void onCompleted(Void aVoid) {
                AppUtils.showLoadingDialog(activity, "请求中，请稍候");
            }
        });

        // This single bean is shared by the load listener and the interaction listener, so every
        // flag either one sets ends up in the same uploaded log.
        AdLogBean logBean = new AdLogBean(adEntry);
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // The same JSON string is attached under four network keys, so each mediated source
        // receives identical tracking fields.
        String adSlotExtraObject = getAdSlotExtraObject(logBean);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppKit.getConfigProvider().getBasicConfig().getCsjUnitId())
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0f)
                        .setUseSurfaceView(true)
                        .setBidNotify(true)
                        .setExtraObject("gromoreExtra", adSlotExtraObject)
                        .setExtraObject("pangle", adSlotExtraObject)
                        .setExtraObject("gdt", adSlotExtraObject)
                        .setExtraObject("baidu", adSlotExtraObject)
                        .build())
                .setUserID(AppKit.getUid())
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, getRewardVideoListener(activity, logBean));
    }

    /**
     * The interaction listener is attached before showRewardVideoAd so that onAdShow and the later
     * callbacks reach the shared bean.
     */
    private void showRewardVideoAd(Activity activity, TTRewardVideoAd ttRewardVideoAd, AdLogBean adLogBean) {
        ttRewardVideoAd.setRewardAdInteractionListener(getRewardVideoAdInteractionListener(ttRewardVideoAd, adLogBean));
        ttRewardVideoAd.showRewardVideoAd(activity);
    }

    private TTAdNative.RewardVideoAdListener getRewardVideoListener(Activity activity, AdLogBean adLogBean) {
        return new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure is logged, toasted and uploaded. No ad object exists yet, so
                // upload receives null and the log carries only the error code and message set
                // below.
                Log.d(TAG, "reward load fail: errCode: " + code + ", errMsg: " + message);
                MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
                    @Override
                    public Void runInBackground() {
                        return null;
                    }

                    @Override
                    public void onCompleted(Void aVoid) {
                        AppUtils.dismissLoadingDialog();
                        // Code 20005 gets its own toast asking the user to try later, and every
                        // other code gets the generic failure toast; the loading dialog is
                        // dismissed first in both cases.
                        if (code == 20005) {
                            AppUtils.showToast(activity, "暂未找到适合您的视频，请稍候再试。");
                            return;
                        }
                        AppUtils.showToast(activity, "视频请求失败，请重试");
                    }
                });
                adLogBean.setErrorCode(code);
                adLogBean.setErrorMessage(message);
                upload(adLogBean, null);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "reward load success");
                // A loaded ad is not yet played here: a second loading message replaces the first,
                // and the ad is displayed only when the cached callback that receives it fires.
                MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
                    @Override
                    public Void runInBackground() {
                        return null;
                    }

                    @Override
                    public void onCompleted(Void unused) {
                        AppUtils.showLoadingDialog(activity, "正在加载视频，请稍候");
                    }
                });
            }

            @Override
            @Deprecated
            public void onRewardVideoCached() {
                // The deprecated no-argument variant only logs; showing is driven by the overload
                // that receives the ad.
                Log.d(TAG, "reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.d(TAG, "reward cached success 2");
                MultipleThreadExecutor.getInstance().execute(new LtTask<Void>() {
                    @Override
                    public Void runInBackground() {
                        return null;
                    }

                    @Override
                    public void onCompleted(Void aVoid) {
                        // Closes the loading message shown in onRewardVideoAdLoad before the
                        // cached ad is displayed.
                        AppUtils.dismissLoadingDialog();
                    }
                });
                showRewardVideoAd(activity, ad, adLogBean);
            }
        };
    }

    private TTRewardVideoAd.RewardAdInteractionListener getRewardVideoAdInteractionListener(TTRewardVideoAd ttRewardVideoAd, AdLogBean adLogBean) {
        return new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "reward show");
                // Flags are only ever set and never cleared, so a later upload reports every event
                // seen so far during this ad.
                adLogBean.setShow(true);
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "reward click");
                adLogBean.setClick(true);
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "reward close");
                // Upload runs before destroy because it reads ECPM and load info from the
                // mediation manager that is destroyed next. If the reward already arrived, the log
                // is sent a second time here with the close-time flags.
                MediationRewardHelper.this.upload(adLogBean, ttRewardVideoAd);
                if (ttRewardVideoAd.getMediationManager() != null) {
                    ttRewardVideoAd.getMediationManager().destroy();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "reward onVideoComplete");
                adLogBean.setVideoComplete(true);
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "reward onVideoError");
                adLogBean.setVideoError(true);
            }

            @Override
            @Deprecated
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // The deprecated variant only logs; reward validity is taken from onRewardArrived
                // instead.
                Log.d(TAG, "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.d(TAG, "reward onRewardArrived");
                // The validity flag is uploaded at once, so the backend gets a log at reward time
                // even if the ad is never closed.
                adLogBean.setRewardVerify(isRewardValid);
                upload(adLogBean, ttRewardVideoAd);
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "reward onSkippedVideo");
                adLogBean.setSkipVideo(true);
            }
        };
    }

    /**
     * If a JSONException occurs, filling stops partway and the string holds only the fields put
     * before it. Without an exception the result has five keys.
     */
    private String getAdSlotExtraObject(AdLogBean adLogBean) {
        JSONObject slotExtraObject = new JSONObject();
        try {
            slotExtraObject.put("channel", AppUtils.getChannel());
            slotExtraObject.put("version", AppUtils.getVersionName());
            slotExtraObject.put("uuid", adLogBean.getUuid());
            slotExtraObject.put("entry", adLogBean.getEntry());
            slotExtraObject.put("time", adLogBean.getTime());
        } catch (JSONException e) {
        }
        return slotExtraObject.toString();
    }

    /**
     * ttRewardVideoAd is null on the load-error path, so only the fields the caller set are sent.
     * When getShowEcpm is null, the four shown-ad fields stay unset but the extra JSON is still
     * attached.
     */
    private void upload(AdLogBean adLogBean, TTRewardVideoAd ttRewardVideoAd) {
        if (ttRewardVideoAd != null && ttRewardVideoAd.getMediationManager() != null) {
            MediationRewardManager mediationManager = ttRewardVideoAd.getMediationManager();
            if (mediationManager.getShowEcpm() != null) {
                adLogBean.setPreEcpm(mediationManager.getShowEcpm().getEcpm());
                adLogBean.setAdnName(mediationManager.getShowEcpm().getSdkName());
                adLogBean.setAdnRitId(mediationManager.getShowEcpm().getSlotId());
                adLogBean.setBiddingType(mediationManager.getShowEcpm().getReqBiddingType());
            }
            adLogBean.setExtra(getAdExtraInfo(mediationManager));
        }
        // The response is discarded through EmptyCallBack, so a failed upload is neither retried
        // nor reported.
        AppClient.getService(UserService.class).uploadAdLog(adLogBean).execute(new EmptyCallBack());
    }

    /**
     * Each of the four sections is added only when its source is non-null, and empty lists are
     * skipped, so a manager with nothing to report yields "{}". A JSONException in one section is
     * ignored and the remaining sections are still added.
     */
    private String getAdExtraInfo(MediationRewardManager mediationManager) {
        JSONObject extraObject = new JSONObject();
        if (mediationManager.getAdLoadInfo() != null && !mediationManager.getAdLoadInfo().isEmpty()) {
            try {
                // Entries that toJSONObject turns into null are filtered out, so this list can be
                // shorter than the source list.
                extraObject.put("adLoadInfo", mediationManager.getAdLoadInfo()
                        .stream()
                        .map(this::toJSONObject)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList()));
            } catch (JSONException ignored) {
            }
        }
        if (mediationManager.getMultiBiddingEcpm() != null && !mediationManager.getMultiBiddingEcpm().isEmpty()) {
            try {
                extraObject.put("multiBiddingEcpm", mediationManager.getMultiBiddingEcpm()
                        .stream()
                        .map(this::toJSONObject)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList()));
            } catch (JSONException ignored) {
            }
        }
        if (mediationManager.getBestEcpm() != null) {
            try {
                extraObject.put("bestEcpm", toJSONObject(mediationManager.getBestEcpm()));
            } catch (JSONException ignored) {
            }
        }
        if (mediationManager.getShowEcpm() != null) {
            try {
                extraObject.put("showEcpm", toJSONObject(mediationManager.getShowEcpm()));
            } catch (JSONException ignored) {
            }
        }
        return extraObject.toString();
    }

    /**
     * Both null input and a JSONException yield null, which the stream callers drop with the
     * nonNull filter.
     */
    private JSONObject toJSONObject(MediationAdLoadInfo mediationAdLoadInfo) {
        if (mediationAdLoadInfo == null) {
            return null;
        }
        try {
            JSONObject mediationAdLoadInfoJSONObject = new JSONObject();
            mediationAdLoadInfoJSONObject.put("mediationRit", mediationAdLoadInfo.getMediationRit());
            mediationAdLoadInfoJSONObject.put("adnName", mediationAdLoadInfo.getAdnName());
            mediationAdLoadInfoJSONObject.put("adType", mediationAdLoadInfo.getAdType());
            mediationAdLoadInfoJSONObject.put("errCode", mediationAdLoadInfo.getErrCode());
            mediationAdLoadInfoJSONObject.put("errMsg", mediationAdLoadInfo.getErrMsg());
            return mediationAdLoadInfoJSONObject;
        } catch (JSONException e) {
            return null;
        }
    }

    private JSONObject toJSONObject(MediationAdEcpmInfo mediationAdEcpmInfo) {
        if (mediationAdEcpmInfo == null) {
            return null;
        }
        try {
            JSONObject mediationAdEcpmInfoJSONObject = new JSONObject();
            // customData is converted with fastjson's JSON.toJSON, while every other field is put
            // exactly as its getter returns it.
            mediationAdEcpmInfoJSONObject.put("customData", JSON.toJSON(mediationAdEcpmInfo.getCustomData()));
            mediationAdEcpmInfoJSONObject.put("sdkName", mediationAdEcpmInfo.getSdkName());
            mediationAdEcpmInfoJSONObject.put("customSdkName", mediationAdEcpmInfo.getCustomSdkName());
            mediationAdEcpmInfoJSONObject.put("slotId", mediationAdEcpmInfo.getSlotId());
            mediationAdEcpmInfoJSONObject.put("levelTag", mediationAdEcpmInfo.getLevelTag());
            mediationAdEcpmInfoJSONObject.put("ecpm", mediationAdEcpmInfo.getEcpm());
            mediationAdEcpmInfoJSONObject.put("reqBiddingType", mediationAdEcpmInfo.getReqBiddingType());
            mediationAdEcpmInfoJSONObject.put("errorMsg", mediationAdEcpmInfo.getErrorMsg());
            mediationAdEcpmInfoJSONObject.put("requestId", mediationAdEcpmInfo.getRequestId());
            mediationAdEcpmInfoJSONObject.put("ritType", mediationAdEcpmInfo.getRitType());
            mediationAdEcpmInfoJSONObject.put("segmentId", mediationAdEcpmInfo.getSegmentId());
            mediationAdEcpmInfoJSONObject.put("channel", mediationAdEcpmInfo.getChannel());
            mediationAdEcpmInfoJSONObject.put("subChannel", mediationAdEcpmInfo.getSubChannel());
            mediationAdEcpmInfoJSONObject.put("abTestId", mediationAdEcpmInfo.getAbTestId());
            mediationAdEcpmInfoJSONObject.put("scenarioId", mediationAdEcpmInfo.getScenarioId());
            return mediationAdEcpmInfoJSONObject;
        } catch (JSONException e) {
            return null;
        }
    }

    // Answers from today's cached reward info and refreshes the cache in the background for the next call.
    private boolean isExceedLimit() {
        // The key includes today's date, so each day starts with no cached entry and the check
        // passes until a refresh for that day has been stored.
        String cacheKey = "V1:AD:REWARD:INFO:" + DateUtils.toString(new Date(), "yyyy-MM-dd");
        // The cached value is read before the refresh request is sent, and this call decides only
        // from this earlier read.
        AdRewardInfoBean adRewardInfoCache = StorageUtils.accountMMKV().getObject(cacheKey, AdRewardInfoBean.class);
        // onCompleted and onError do nothing, so a failed refresh leaves any existing entry under
        // this key unchanged.
        AppClient.getService(UserService.class).getAdRewardInfo().execute(new ApiCallBack<AdRewardInfoBean>() {
            @Override
            protected void onCompleted(AdRewardInfoBean response) {

            }

            @Override
            public void onSuccess(AdRewardInfoBean adRewardInfo, int count) {
                StorageUtils.accountMMKV().putObject(cacheKey, adRewardInfo);
            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
        // The limit counts as reached when ads is at or above limit. For example, with limit 5,
        // ads 5 blocks the load while ads 4 allows one more.
        return adRewardInfoCache != null && adRewardInfoCache.getAds() >= adRewardInfoCache.getLimit();
    }
}
