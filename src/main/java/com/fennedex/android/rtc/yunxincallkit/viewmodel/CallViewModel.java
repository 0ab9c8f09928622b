/*
 * Holds the state of one call as LiveData for CallActivity and its fragments. Two sources feed it:
 * NECallEngine callbacks through a delegate, and incoming IM messages checked for gifts from the
 * other user. init registers both sources and derives the starting state from the engine. User
 * actions go to the engine or NERtcEx and update the matching LiveData themselves, and onCleared
 * unregisters both listeners.
 */
package com.fennedex.android.rtc.yunxincallkit.viewmodel;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;
import com.fennedex.android.kit.common.utils.GsonUtils;
import com.fennedex.android.rtc.yunxincallkit.model.CustomCallParamExtraInfo;
import com.fennedex.android.rtc.yunxincallkit.model.OtherUserInfo;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.nertc.ui.base.CallParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 1v1通话页面数据：对方信息、通话状态、本端音视频开关、对方送出的礼物
 * <p>
 * One per CallActivity; its fragments share it. Leaving the page ends the call.
 */
public class CallViewModel extends ViewModel {

    /** 礼物消息的自定义消息类型 */
    private static final int MSG_TYPE_GIFT = 17;

    private final MutableLiveData<OtherUserInfo> otherInfo = new MutableLiveData<>();
    private final MutableLiveData<GiftConfigItemBean> giftAttachment = new MutableLiveData<>();
    private final MutableLiveData<Integer> callState = new MutableLiveData<>();
    private final MutableLiveData<NECallEndInfo> callEnd = new MutableLiveData<>();
    /**
     * The local switches start off, with the microphone unmuted and speaker and camera off, until
     * onConnected turns speaker and camera on for a video call.
     */
    private final MutableLiveData<Boolean> microphoneMuted = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> speakerOn = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> cameraOn = new MutableLiveData<>(false);
    /**
     * Starts true, so the other side counts as showing video until the engine reports otherwise.
     */
    private final MutableLiveData<Boolean> otherVideoOn = new MutableLiveData<>(true);

    /**
     * Null until init runs, so it also guards against a second init and gates cleanup.
     */
    private NECallEngine engine;
    /**
     * Holds elapsedRealtime at connection, with 0 meaning not connected. Because that clock is
     * monotonic, changing the wall clock does not alter the duration.
     */
    private long connectedAt;

    private final NECallEngineDelegate delegate = new NECallEngineDelegate() {
        @Override
        public void onCallConnected(String channelId, int callType) {
            onConnected();
        }

        @Override
        public void onCallEnd(NECallEndInfo info) {
            // The state goes idle before the end info is published, so callState observers run
            // first.
            callState.setValue(NECallEngine.STATE_IDLE);
            callEnd.setValue(info);
        }

        @Override
        public void onRemoteVideoEnabled(String accId, boolean enabled) {
            otherVideoOn.setValue(enabled);
        }
    };

    /**
     * 对方送来的礼物（通话中由服务端以礼物消息送达：自定义消息 17）
     */
    private final Observer<List<IMMessage>> messageObserver = messages -> {
        // Messages from anyone but the other user, or without an attachment, are skipped, and
        // every message is skipped while otherInfo is unset.
        OtherUserInfo other = otherInfo.getValue();
        for (IMMessage message : messages) {
            if (other != null && TextUtils.equals(message.getFromAccount(), other.getAccId())
                    && message.getAttachment() != null) {
                // toGift returns null for a type other than 17 or for unparsable JSON, and such
                // messages are dropped.
                GiftConfigItemBean gift = toGift(message.getAttachment().toJson(false));
                if (gift != null) {
                    giftAttachment.setValue(gift);
                }
            }
        }
    };

    public void init(CallParam param) {
        // Repeat calls, such as from a recreated activity that reuses this view model, return here
        // without registering again.
        if (engine != null) {
            return;
        }
        otherInfo.setValue(toOtherInfo(param));
        engine = NECallEngine.sharedInstance();
        engine.addCallDelegate(delegate);
        // Passing true registers the observer, and onCleared passes false with the same instance
        // to unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        int state = engine.getCallState();
        // On a channel mismatch the end reason depends on the role: CANCELED when this side was
        // called, HANGUP when it was calling.
        if (!TextUtils.equals(engine.getChannelId(), param.getChannelId())) {
            // 页面打开前通话已结束
            callState.setValue(NECallEngine.STATE_IDLE);
            callEnd.setValue(new NECallEndInfo(param.isCalled() ? NECallEndInfo.REASON_CANCELED : NECallEndInfo.REASON_HANGUP, false));
        } else if (state == NECallEngine.STATE_IN_CALL) {
            // The call is already connected when the page opens, so the duration clock starts now
            // and the connected defaults are applied.
            onConnected();
        } else {
            callState.setValue(state);
        }
    }

    private void onConnected() {
        // Duration counts from this moment. If the page opens mid-call, it counts from the page
        // opening, not from the real connect time.
        connectedAt = SystemClock.elapsedRealtime();
        boolean video = isVideoCall();
        // 视频通话默认外放并打开摄像头，语音通话默认听筒
        setSpeakerOn(video);
        if (video) {
            // A video call enables the local camera through the engine and sets cameraOn, which
            // the video screen and bottom bar follow.
            engine.enableLocalVideo(true);
            cameraOn.setValue(true);
        }
        callState.setValue(NECallEngine.STATE_IN_CALL);
    }

    public boolean isVideoCall() {
        OtherUserInfo other = otherInfo.getValue();
        // Returns false while otherInfo is null, so an unset call counts as audio.
        return other != null && other.getCallType() == ChannelType.VIDEO.getValue();
    }

    public void accept() {
        engine.accept();
    }

    public void reject() {
        engine.reject();
    }

    public void cancel() {
        engine.cancel();
    }

    public void hangup() {
        engine.hangup();
    }

    public void toggleMicrophone() {
        // A null value reads as not muted, so the first toggle mutes (false becomes true). The SDK
        // call comes before the LiveData update.
        boolean muted = !Boolean.TRUE.equals(microphoneMuted.getValue());
        NERtcEx.getInstance().muteLocalAudioStream(muted);
        microphoneMuted.setValue(muted);
    }

    public void toggleSpeaker() {
        setSpeakerOn(!Boolean.TRUE.equals(speakerOn.getValue()));
    }

    private void setSpeakerOn(boolean on) {
        NERtcEx.getInstance().setSpeakerphoneOn(on);
        speakerOn.setValue(on);
    }

    public void toggleCamera() {
        boolean on = !Boolean.TRUE.equals(cameraOn.getValue());
        engine.enableLocalVideo(on);
        cameraOn.setValue(on);
    }

    public void switchCamera() {
        if (Boolean.TRUE.equals(cameraOn.getValue())) {
            NERtcEx.getInstance().switchCamera();
        }
    }

    /** 通话时长（秒），未接通时为0 */
    public long getDurationSeconds() {
        // Integer division truncates, so 2,999 ms after connecting gives 2 seconds.
        return connectedAt == 0 ? 0 : (SystemClock.elapsedRealtime() - connectedAt) / 1000;
    }

    public LiveData<OtherUserInfo> getOtherInfo() {
        return otherInfo;
    }

    public LiveData<GiftConfigItemBean> getGiftAttachment() {
        return giftAttachment;
    }

    public LiveData<Integer> getCallState() {
        return callState;
    }

    public LiveData<NECallEndInfo> getCallEnd() {
        return callEnd;
    }

    public LiveData<Boolean> getMicrophoneMuted() {
        return microphoneMuted;
    }

    public LiveData<Boolean> getSpeakerOn() {
        return speakerOn;
    }

    public LiveData<Boolean> getCameraOn() {
        return cameraOn;
    }

    public LiveData<Boolean> getOtherVideoOn() {
        return otherVideoOn;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cleanup runs only if init registered something. engine stays null when the activity
        // finished for lack of a CallParam.
        if (engine != null) {
            engine.removeCallDelegate(delegate);
            // 离开页面即结束通话
            engine.hangup();
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        }
    }

    /**
     * 对方信息取自呼叫时携带的扩展信息：被叫方看主叫，主叫方看被叫
     */
    private static OtherUserInfo toOtherInfo(CallParam param) {
        // If extra is null, only the call type, role and account id are filled.
        CustomCallParamExtraInfo extra = GsonUtils.fromLocalJson(param.getCallExtraInfo(), CustomCallParamExtraInfo.class);
        OtherUserInfo info = new OtherUserInfo();
        info.setCallType(param.getCallType());
        info.setCalled(param.isCalled());
        // The other party is whichever side this one is not, e.g. the callee gets the caller's
        // accId, uid, nickname and avatar.
        info.setAccId(param.isCalled() ? param.getCallerAccId() : param.getCalledAccId());
        if (extra != null) {
            info.setUid(param.isCalled() ? extra.getCallerUid() : extra.getCalledUid());
            info.setNickname(param.isCalled() ? extra.getCallerUserName() : extra.getCalledUserName());
            info.setAvatar(param.isCalled() ? extra.getCallerUserAvatar() : extra.getCalledUserAvatar());
        }
        return info;
    }

    private static GiftConfigItemBean toGift(String attachment) {
        try {
            JSONObject json = new JSONObject(attachment);
            // optInt yields 0 for a missing type, so anything but 17 is rejected before data is
            // read.
            if (json.optInt("type") != MSG_TYPE_GIFT) {
                return null;
            }
            // getJSONObject throws when data is absent or not an object, and the catch turns that
            // into null.
            JSONObject data = json.getJSONObject("data");
            GiftConfigItemBean gift = new GiftConfigItemBean();
            gift.setId(data.optString("giftId"));
            gift.setName(data.optString("name"));
            gift.setImage(data.optString("icon"));
            gift.setPrice(data.optInt("price"));
            // Animation, animation type and sound default to null when absent and volume defaults
            // to 0, while the fields read with plain optString default to empty strings.
            gift.setAnim(data.optString("anim", null));
            gift.setAnimType(data.optString("animType", null));
            gift.setSoundEffects(data.optString("soundEffects", null));
            gift.setVolume((float) data.optDouble("volume", 0));
            return gift;
        } catch (JSONException e) {
            return null;
        }
    }
}
