// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.kit.call.p2p;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NECallPushConfig;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;
import com.netease.yunxin.nertc.ui.base.CallParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One side of one-to-one calls. The invitation, the answer and the end of a call travel to the
 * other account as IM custom notifications ({"nertcCall": command, "channelId": ...}); a
 * connected call joins the RTC engine's channel, which carries no media here.
 * The app's engine is {@link #sharedInstance()} (over NIMClient); another account, such as a
 * test's second user, builds its own over its own IM client.
 */
public class NECallEngine {
    public static final int STATE_IDLE = 0;
    public static final int STATE_CALLING = 1;
    public static final int STATE_CALLED = 2;
    public static final int STATE_IN_CALL = 3;

    private static final String KEY = "nertcCall";
    private static NECallEngine shared;

    private final MsgService msgService;
    private final MsgServiceObserve msgServiceObserve;
    private final List<NECallEngineDelegate> delegates = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Observer<CustomNotification> observer = this::onNotification;
    private final Runnable timeout = this::onTimeout;

    private long timeoutMillis = 30_000L;
    private long currentUid;
    private int state = STATE_IDLE;
    private String channelId;
    private String peerAccId;
    private int callType;

    /** The app's engine, on the IM client that NIMClient serves now. */
    public static synchronized NECallEngine sharedInstance() {
        MsgService service = NIMClient.getService(MsgService.class);
        // This rebuilds the engine whenever NIMClient hands back a MsgService other than the one
        // the engine was built on. It first releases the old engine, so that engine's observer and
        // delegates are dropped. The real kit's sharedInstance keeps one engine for the process.
        if (shared == null || shared.msgService != service) {
            if (shared != null) {
                shared.release();
            }
            shared = new NECallEngine(service, NIMClient.getService(MsgServiceObserve.class));
        }
        return shared;
    }

    public NECallEngine(MsgService msgService, MsgServiceObserve msgServiceObserve) {
        this.msgService = msgService;
        this.msgServiceObserve = msgServiceObserve;
        msgServiceObserve.observeCustomNotification(observer, true);
    }

    public void release() {
        msgServiceObserve.observeCustomNotification(observer, false);
        handler.removeCallbacks(timeout);
        delegates.clear();
    }

    public void setTimeout(long millis) {
        timeoutMillis = millis;
    }

    public void setCurrentUid(long uid) {
        currentUid = uid;
    }

    public void addCallDelegate(NECallEngineDelegate delegate) {
        if (delegate != null && !delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void removeCallDelegate(NECallEngineDelegate delegate) {
        delegates.remove(delegate);
    }

    public int getCallState() {
        return state;
    }

    public String getChannelId() {
        return channelId;
    }

    /** Sends the invitation; null when this side is already in a call, else the channel id. */
    public String call(CallParam param) {
        // The outcome comes back at once here: null for a busy side or an empty callee, else the
        // channel id. The real engine takes a result observer and reports the outcome
        // asynchronously.
        if (state != STATE_IDLE || TextUtils.isEmpty(param.getCalledAccId())) {
            return null;
        }
        channelId = !TextUtils.isEmpty(param.getChannelId()) ? param.getChannelId() : UUID.randomUUID().toString();
        peerAccId = param.getCalledAccId();
        callType = param.getCallType();
        state = STATE_CALLING;
        JSONObject invite = command("invite");
        put(invite, "callType", callType);
        put(invite, "extraInfo", param.getCallExtraInfo());
        send(invite, param.getPushConfig());
        handler.postDelayed(timeout, timeoutMillis);
        return channelId;
    }

    public void accept() {
        if (state == STATE_CALLED) {
            send(command("accept"), null);
            connect();
        }
    }

    public void reject() {
        if (state == STATE_CALLED) {
            send(command("reject"), null);
            end(NECallEndInfo.REASON_REJECTED, true);
        }
    }

    public void cancel() {
        if (state == STATE_CALLING) {
            send(command("cancel"), null);
            end(NECallEndInfo.REASON_CANCELED, true);
        }
    }

    /** Ends whatever this side has: cancels an invitation, rejects one, or hangs up. */
    public void hangup() {
        if (state == STATE_CALLING) {
            cancel();
        } else if (state == STATE_CALLED) {
            reject();
        } else if (state == STATE_IN_CALL) {
            send(command("hangup"), null);
            end(NECallEndInfo.REASON_HANGUP, true);
        }
    }

    /** Switches the local camera and tells the other side. */
    public void enableLocalVideo(boolean enable) {
        NERtcEx.getInstance().enableLocalVideo(enable);
        if (state == STATE_IN_CALL) {
            JSONObject video = command("video");
            put(video, "enable", enable);
            send(video, null);
        }
    }

    private void connect() {
        handler.removeCallbacks(timeout);
        state = STATE_IN_CALL;
        NERtcEx.getInstance().joinChannel(channelId, currentUid);
        for (NECallEngineDelegate delegate : delegates) {
            delegate.onCallConnected(channelId, callType);
        }
    }

    private void end(int reason, boolean bySelf) {
        handler.removeCallbacks(timeout);
        if (state == STATE_IN_CALL) {
            NERtcEx.getInstance().leaveChannel();
        }
        state = STATE_IDLE;
        channelId = null;
        peerAccId = null;
        NECallEndInfo info = new NECallEndInfo(reason, bySelf);
        for (NECallEngineDelegate delegate : delegates) {
            delegate.onCallEnd(info);
        }
    }

    private void onTimeout() {
        if (state == STATE_CALLING) {
            send(command("cancel"), null);
            end(NECallEndInfo.REASON_TIMEOUT, false);
        } else if (state == STATE_CALLED) {
            end(NECallEndInfo.REASON_TIMEOUT, false);
        }
    }

    private void onNotification(CustomNotification notification) {
        JSONObject json;
        try {
            json = new JSONObject(notification.getContent());
        } catch (JSONException | NullPointerException e) {
            return;
        }
        String cmd = json.optString(KEY, null);
        if (cmd == null) {
            return;
        }
        String from = notification.getFromAccount();
        String channel = json.optString("channelId");
        if ("invite".equals(cmd)) {
            if (state != STATE_IDLE) {
                JSONObject busy = new JSONObject();
                put(busy, KEY, "busy");
                put(busy, "channelId", channel);
                sendTo(from, busy, null);
                return;
            }
            channelId = channel;
            peerAccId = from;
            callType = json.optInt("callType");
            state = STATE_CALLED;
            handler.postDelayed(timeout, timeoutMillis);
            NEInviteInfo info = new NEInviteInfo(from, callType, json.optString("extraInfo", null), channel);
            for (NECallEngineDelegate delegate : delegates) {
                delegate.onReceiveInvited(info);
            }
            return;
        }
        if (!channel.equals(channelId) || !TextUtils.equals(from, peerAccId)) {
            return;
        }
        switch (cmd) {
            case "accept":
                if (state == STATE_CALLING) connect();
                break;
            case "reject":
                if (state == STATE_CALLING) end(NECallEndInfo.REASON_REJECTED, false);
                break;
            case "busy":
                if (state == STATE_CALLING) end(NECallEndInfo.REASON_BUSY, false);
                break;
            case "cancel":
                if (state == STATE_CALLED) end(NECallEndInfo.REASON_CANCELED, false);
                break;
            case "hangup":
                if (state == STATE_IN_CALL) end(NECallEndInfo.REASON_HANGUP, false);
                break;
            case "video":
                if (state == STATE_IN_CALL) {
                    boolean enabled = json.optBoolean("enable");
                    for (NECallEngineDelegate delegate : delegates) {
                        delegate.onRemoteVideoEnabled(from, enabled);
                    }
                }
                break;
            default:
                break;
        }
    }

    private JSONObject command(String cmd) {
        JSONObject json = new JSONObject();
        put(json, KEY, cmd);
        put(json, "channelId", channelId);
        return json;
    }

    private void send(JSONObject json, NECallPushConfig push) {
        sendTo(peerAccId, json, push);
    }

    private void sendTo(String accId, JSONObject json, NECallPushConfig push) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(accId);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(json.toString());
        // Only pushContent is sent here, as the notification's push text. pushTitle and
        // pushPayload of the config are ignored, though the real kit carries them into the offline
        // push.
        if (push != null && push.needPush) {
            notification.setApnsText(push.pushContent);
        }
        msgService.sendCustomNotification(notification);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // keys are fixed, values plain
        }
    }
}
