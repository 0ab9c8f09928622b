/*
 * Manages the user's charge settings for text, voice and video. It refreshes the cached user from
 * the server, reads the three option lists from the app config stored in MMKV, and posts new
 * charge values through EasyHttp. getChargeInfo delivers the option lists through the
 * OnChargeLoadSuccess listener. Each update, once the server confirms it, writes the new value
 * into the user captured at construction, pushes that object back into UserInfoHelper and reports
 * through loadSuccess; failures show a toast and go through loadFail. The disposable field holds
 * only the most recent request.
 */
package com.fennedex.user.mvvm.model;

import com.google.gson.reflect.TypeToken;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.AppConfigBean;
import com.fennedex.base.bean.ChargeOptionsBean;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BaseModel;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.user.bean.NameSpaceBean;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.user.listener.OnChargeLoadSuccess;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChargeModel<T> extends BaseModel<T> {

    /**
     * Receives the parsed option lists from getChargeInfo. It is used without a null check, so it
     * must be set before getChargeInfo runs whenever any list is non-empty.
     */
    private OnChargeLoadSuccess onChargeLoadSuccess;
    private final String textChargeNamespace = "TextCharge";
    private final String voiceChargeNamespace = "VoiceCharge";
    private final String videoChargeNamespace = "VideoCharge";
    private String textChargeVersion;
    private String voiceChargeVersion;
    private String videoChargeVersion;
    private Disposable disposable;
    /**
     * Snapshot of the cached user taken in the constructor. The update callbacks change and
     * re-save this object rather than reading the helper again.
     */
    private UserInfo mUserInfo;

    public void setOnChargeLoadSuccess(OnChargeLoadSuccess onChargeLoadSuccess) {
        this.onChargeLoadSuccess = onChargeLoadSuccess;
    }

    private int pageIndex = 1;
    private int pageSize = 30;

    /**
     * The cached user is taken only when one exists, so mUserInfo stays null if nobody is logged
     * in. The update callbacks then skip the local update but still report success.
     */
    public ChargeModel() {
        if (UserInfoHelper.getInstance().getUserInfo() != null) {
            mUserInfo = UserInfoHelper.getInstance().getUserInfo();
        }
        // Each stored NameSpaceBean is read twice, once for the null test and once for the
        // version. A missing entry leaves the matching version field null.
        if (MmkvHelper.getDefaultInstance().getObject("textChargeVersion", NameSpaceBean.class) != null) {
            textChargeVersion = MmkvHelper.getDefaultInstance().getObject("textChargeVersion", NameSpaceBean.class).getVersion();
        }
        if (MmkvHelper.getDefaultInstance().getObject("voiceChargeVersion", NameSpaceBean.class) != null) {
            voiceChargeVersion = MmkvHelper.getDefaultInstance().getObject("voiceChargeVersion", NameSpaceBean.class).getVersion();
        }
        if (MmkvHelper.getDefaultInstance().getObject("videoChargeVersion", NameSpaceBean.class) != null) {
            videoChargeVersion = MmkvHelper.getDefaultInstance().getObject("videoChargeVersion", NameSpaceBean.class).getVersion();
        }
    }

    @Override
    public void load() {

        // Fetches the user for the stored uid and, on a non-null result, replaces the cached user.
        // Neither success nor error is reported through loadSuccess or loadFail, and a failed
        // request leaves the cache as it was. mUserInfo is not refreshed by this call.
        disposable = EasyHttp.get("/user/user/userinfo")
                .params("uid", UserInfoHelper.getInstance().getUid())
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (userInfo != null) {
                            UserInfoHelper.getInstance().updateUserInfo(userInfo);
                        }
                    }


                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    /**
     * 获取收费配置信息
     */
    public void getChargeInfo() {
        // One TypeToken serves all three parses, since each option value is read as a JSON list of
        // ChargeOptionsBean.
        TypeToken<List<ChargeOptionsBean>> typeToken = new TypeToken<List<ChargeOptionsBean>>() {
        };
        // Without a stored app config nothing is delivered. Each category is handled on its own,
        // in the order text, voice, video. A category whose options are absent, or that parse to
        // null or to an empty list, is skipped, so the listener may be called zero to three times
        // with the keys TextCharge, VoiceCharge and VideoCharge.
        AppConfigBean appConfigBean = MmkvHelper.getDefaultInstance().getObject("appConfig", AppConfigBean.class);
        if (appConfigBean != null && appConfigBean.getTextChargeOptions() != null) {
            List<ChargeOptionsBean> textCharge = GsonUtils.fromLocalJson(appConfigBean.getTextChargeOptions().getValue(), typeToken.getType());
            if (textCharge != null && textCharge.size() > 0) {
                onChargeLoadSuccess.onChargeLoadFinish("TextCharge", textCharge);
            }
        }
        if (appConfigBean != null && appConfigBean.getVoiceChargeOptions() != null) {
            List<ChargeOptionsBean> voiceCharge = GsonUtils.fromLocalJson(appConfigBean.getVoiceChargeOptions().getValue(), typeToken.getType());
            if (voiceCharge != null && voiceCharge.size() > 0) {
                onChargeLoadSuccess.onChargeLoadFinish("VoiceCharge", voiceCharge);
            }
        }
        if (appConfigBean != null && appConfigBean.getVideoChargeOptions() != null) {
            List<ChargeOptionsBean> videoCharge = GsonUtils.fromLocalJson(appConfigBean.getVideoChargeOptions().getValue(), typeToken.getType());
            if (videoCharge != null && videoCharge.size() > 0) {
                onChargeLoadSuccess.onChargeLoadFinish("VideoCharge", videoCharge);
            }
        }

    }

    /**
     * 用户账户修改图文额度
     */
    public void updateTextCharge(final String textCharge) {
        // The new value is posted as a form parameter. onSuccess writes it locally only after the
        // server confirms with updated == 1.
        disposable = EasyHttp.post("/user/user/updateTextCharge")
                .params("textCharge", textCharge)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(BaseApplication.getInstance(), e.getMessage());
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        // When updated is anything other than 1, neither loadSuccess nor loadFail
                        // is called, so observers get no result for that request.
                        if (updateBean.getUpdated() == 1) {
                            if (mUserInfo != null) {
                                mUserInfo.setTextCharge(textCharge);
                                UserInfoHelper.getInstance().updateUserInfo(mUserInfo);
                            }
                            // The UpdateBean itself becomes the model's result through an
                            // unchecked cast to T.
                            loadSuccess((T) updateBean);
                        }
                    }
                });
    }

    /**
     * 用户账户修改语音额度
     */
    public void updateVoiceCharge(final String voiceCharge) {
        // Same flow as updateTextCharge, posting to the voice endpoint and writing voiceCharge on
        // confirmation.
        disposable = EasyHttp.post("/user/user/updateVoiceCharge")
                .params("voiceCharge", voiceCharge)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(BaseApplication.getInstance(), e.getMessage());
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        if (updateBean.getUpdated() == 1) {
                            if (mUserInfo != null) {
                                mUserInfo.setVoiceCharge(voiceCharge);
                                UserInfoHelper.getInstance().updateUserInfo(mUserInfo);
                            }
                            loadSuccess((T) updateBean);
                        }

                    }
                });
    }

    /**
     * 用户账户修改视频额度
     */
    public void updateVideoCharge(final String videoCharge) {
        // Same flow as updateTextCharge, posting to the video endpoint and writing videoCharge on
        // confirmation.
        disposable = EasyHttp.post("/user/user/updateVideoCharge")
                .params("videoCharge", videoCharge)
                .cacheKey(getClass().getSimpleName())
                .execute(new SimpleCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(BaseApplication.getInstance(), e.getMessage());
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        if (updateBean.getUpdated() == 1) {
                            if (mUserInfo != null) {
                                mUserInfo.setVideoCharge(videoCharge);
                                UserInfoHelper.getInstance().updateUserInfo(mUserInfo);
                            }
                            loadSuccess((T) updateBean);
                        }
                    }
                });
    }

}
