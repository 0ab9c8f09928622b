/*
 * Runs the network, local-database and NIM SDK calls behind a one-to-one chat and hands most
 * results back through posted events rather than return values. Each EasyHttp request stores its
 * Disposable in a map under a fixed per-method key and removes it when a callback fires, so
 * cancel() can stop whatever is still in flight. Sending flows from sendMessage, optionally
 * through a wallet check, into appendPushConfigAndSend. That method attaches push content, sends
 * or replies through MsgService, and on success refreshes chat info with getChatInfo. Send
 * failures are written back into the local message store so the message list can redraw.
 */
package com.fennedex.message.mvvm.model;

import android.text.TextUtils;

import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.utils.BlockUserHelper;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.common.contract.BaseResponse;
import com.fennedex.common.contract.ReportRequestBody;
import com.fennedex.common.event.ObjectEvent;
import com.fennedex.common.event.StringEvent;
import com.fennedex.message.bean.MessageRecentContact;
import com.fennedex.message.bean.P2PChatInfo;
import com.fennedex.message.bean.WalletInfo;
import com.fennedex.message.impl.MessageUserInfoCache;
import com.fennedex.message.utils.SQLiteOpenHelper;
import com.netease.nim.uikit.Constants;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.user.NimAccount;
import com.netease.nim.uikit.common.NimUserModel;
import com.netease.nim.uikit.common.framework.NimSingleThreadExecutor;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class P2PMessageModel<T> extends BasePagingModel<T> {

    /**
     * Keyed by a fixed name per request kind, with the two checkCoin overloads using different
     * keys. A new call of the same kind replaces the stored handle, so cancel() then reaches only
     * the most recent request of that kind.
     */
    private HashMap<String, Disposable> disposables = new HashMap<>();

    /**
     * Runs up to four database lookups on the NIM single-thread executor and stops at the first
     * one that finds a row. Each lookup pairs the peer's uid or accid with the current user's uid
     * or NIM account. For example, with an empty uid, a non-empty accid and a logged-in user uid,
     * the first query is skipped and queryByAccidUid runs next. Whatever is found, including null,
     * is posted as event 14013 with a null key; getUserInfo and getChatInfo post that same code
     * with a uid key.
     */
    public void getUserInfoFromLocal(String uid, String accid, final UserInfo myUserInfo) {
        NimSingleThreadExecutor.getInstance().execute(new NimSingleThreadExecutor.NimTask<MessageRecentContact>() {
            @Override
            public MessageRecentContact runInBackground() {
                MessageRecentContact recentContact = null;
                if (!TextUtils.isEmpty(uid) && myUserInfo != null && !TextUtils.isEmpty(myUserInfo.getUid())) {
                    recentContact = SQLiteOpenHelper.getInstance().queryByUidUid(uid, myUserInfo.getUid());
                }
                if (recentContact == null && !TextUtils.isEmpty(accid) && myUserInfo != null && !TextUtils.isEmpty(myUserInfo.getUid())) {
                    recentContact = SQLiteOpenHelper.getInstance().queryByAccidUid(accid, myUserInfo.getUid());
                }
                // The last two lookups key on NimUIKit.getAccount() instead, so they can still run
                // when myUserInfo is null or has no uid.
                if (recentContact == null && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(NimUIKit.getAccount())) {
                    recentContact = SQLiteOpenHelper.getInstance().queryByUidAccid(uid, NimUIKit.getAccount());
                }
                if (recentContact == null && !TextUtils.isEmpty(accid) && !TextUtils.isEmpty(NimUIKit.getAccount())) {
                    recentContact = SQLiteOpenHelper.getInstance().queryByAccidAccid(accid, NimUIKit.getAccount());
                }
                return recentContact;
            }

            @Override
            public void onCompleted(MessageRecentContact recentContact) {
                new ObjectEvent(14013, null, recentContact).post();
            }
        });
    }

    /**
     * Fetches the peer profile by uid and posts it as event 14013 keyed by that uid. An error only
     * drops the tracking entry, so listeners hear nothing.
     */
    public void getUserInfo(final String uid) {
        Disposable disposable = EasyHttp.get("/user/user/userinfo")
            .params("uid", uid)
            .cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<UserInfo>() {
                @Override
                public void onError(ApiException e) {
                    disposables.remove("getUserInfo");
                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    new ObjectEvent(14013, uid, userInfo).post();
                    disposables.remove("getUserInfo");
                }
            });
        disposables.put("getUserInfo", disposable);
    }

    /**
     * Resolves the profile through MessageUserInfoCache and posts event 14015 on every result,
     * whatever the code. The model may therefore be null, and listeners must check it.
     */
    public void getUserInfoByAccid(final String accid) {
        MessageUserInfoCache.getInstance().getUserInfoFromRemote(accid, new RequestCallbackWrapper<NimUserModel>() {
            @Override
            public void onResult(int code, NimUserModel model, Throwable exception) {
                new ObjectEvent(14015, accid, model).post();
            }
        });
    }

    /**
     * Looks up the NIM account for a uid and posts event 14014 only when the returned accid is
     * non-empty. A null account, an empty accid or an error posts nothing.
     */
    public void getAccid(final String uid) {
        Disposable disposable = EasyHttp.get("/im/account/get")
            .cacheKey(this.getClass().getSimpleName())
            .params("uid", uid)
            .cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<NimAccount>() {
                @Override
                public void onError(ApiException e) {
                    disposables.remove("getAccid");
                }

                @Override
                public void onSuccess(NimAccount nimAccount) {
                    if (nimAccount != null && !TextUtils.isEmpty(nimAccount.getAccid())) {
                        new ObjectEvent(14014, uid, nimAccount).post();
                    }
                    disposables.remove("getAccid");
                }
            });
        disposables.put("getAccid", disposable);
    }

    /**
     * If WalletInfo.isCanSend(textCharge) accepts the charge, the message goes out through
     * appendPushConfigAndSend, which posts EVENT_P2P_CHECK_COIN with "1". A null wallet, a refusal
     * or a request error posts the same event with "0" instead, and nothing is sent.
     */
    public void checkCoin(final String uid, final String textCharge, final IMMessage message, final IMMessage replyMessage) {
        Disposable disposable = EasyHttp.get("user/user/getWallet").cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<WalletInfo>() {
                @Override
                public void onError(ApiException e) {
                    e.printStackTrace();
                    new ObjectEvent(Constants.EVENT_P2P_CHECK_COIN, "0").post();
                    disposables.remove("checkCoin");
                }

                @Override
                public void onSuccess(WalletInfo walletInfo) {
                    if (walletInfo != null && walletInfo.isCanSend(textCharge)) {
                        appendPushConfigAndSend(uid, message, replyMessage);
                    } else {
                        new ObjectEvent(Constants.EVENT_P2P_CHECK_COIN, "0").post();
                    }
                    disposables.remove("checkCoin");
                }
            });
        disposables.put("checkCoin", disposable);
    }

    /**
     * Success posts the caller's eventType with "1" and the WalletInfo. A null wallet or an error
     * posts EVENT_P2P_CHECK_COIN with "0" instead, so callers must also listen for that event to
     * learn of failure. It is tracked under its own key, so it can run alongside the send-time
     * check.
     */
    public void checkCoin(final int eventType) {
        Disposable disposable = EasyHttp.get("user/user/getWallet").cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<WalletInfo>() {
                @Override
                public void onError(ApiException e) {
                    e.printStackTrace();
                    new ObjectEvent(Constants.EVENT_P2P_CHECK_COIN, "0").post();
                    disposables.remove("checkCoinVideo");
                }

                @Override
                public void onSuccess(WalletInfo walletInfo) {
                    if (walletInfo != null) {
                        new ObjectEvent(eventType, "1", walletInfo).post();
                    } else {
                        new ObjectEvent(Constants.EVENT_P2P_CHECK_COIN, "0").post();
                    }
                    disposables.remove("checkCoinVideo");
                }
            });
        disposables.put("checkCoinVideo", disposable);
    }

    /**
     * An empty uid returns before any request, which also makes the post-send refresh a no-op when
     * a message went out without a uid. A non-null result is posted as event 14013 keyed by uid,
     * the code the profile lookups also use, so listeners tell them apart by payload type.
     */
    public void getChatInfo(final String uid) {
        if (TextUtils.isEmpty(uid)) return;
        Disposable disposable = EasyHttp.get("/im/account/getChatInfo")
            .params("uid", uid)
            .cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<P2PChatInfo>() {
                @Override
                public void onError(ApiException e) {
                    disposables.remove("getChatInfo");
                }

                @Override
                public void onSuccess(P2PChatInfo p2PChatInfo) {
                    if (p2PChatInfo != null) {
                        new ObjectEvent(14013, uid, p2PChatInfo).post();
                    }
                    disposables.remove("getChatInfo");
                }
            });
        disposables.put("getChatInfo", disposable);
    }

    /**
     * Picks the block or unblock endpoint from the flag and reports the outcome only through
     * toasts, whose texts are chosen by the same flag.
     */
    public void changeBlock(final String uid, final boolean block) {
        String method = "";
        if (block) {
            method = "/user/user/block";
        } else {
            method = "/user/user/unblock";
        }
        Disposable disposable = EasyHttp.post(method).params("uid", uid).cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtil.show(BaseApplication.getInstance(), block ? "加入黑名单失败" : "移出黑名单失败");
                    disposables.remove("changeBlock");
                }

                @Override
                public void onSuccess(String s) {
                    // The body is parsed as a BaseResponse. Code "0000" shows the server message,
                    // or the default text when it is empty, and updates BlockUserHelper. Any other
                    // code with a message shows that message. A null parse, or another code
                    // without a message, shows the default text for the requested action. An empty
                    // body shows the failure text. Only the "0000" branch touches BlockUserHelper.
                    if (!TextUtils.isEmpty(s)) {
                        BaseResponse response = GsonUtils.fromLocalJson(s, BaseResponse.class);
                        if (response != null && "0000".equals(response.getCode())) {
                            ToastUtil.show(BaseApplication.getInstance(), !TextUtils.isEmpty(response.getMsg()) ? response.getMsg() : (block ? "已加入黑名单" : "已移出黑名单"));
                            if (block) {
                                BlockUserHelper.getInstance().addBlock(uid);
                            } else {
                                BlockUserHelper.getInstance().removeBlock(uid);
                            }
                        } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.show(BaseApplication.getInstance(), response.getMsg());
                        } else {
                            ToastUtil.show(BaseApplication.getInstance(), block ? "已加入黑名单" : "已移出黑名单");
                        }
                    } else {
                        ToastUtil.show(BaseApplication.getInstance(), block ? "加入黑名单失败" : "移出黑名单失败");
                    }
                    disposables.remove("changeBlock");
                }
            });
        disposables.put("changeBlock", disposable);
    }

    /**
     * @param type 举报类型
     */
    public void report(String uid, int type) {
        // Files a report carrying the type as a string and the uid in two fields. The response is
        // ignored, and both callbacks only drop the tracking entry.
        Disposable disposable = EasyHttp.post("/audit/report/add").requestBody(new ReportRequestBody(Integer.toString(type),
            uid, "5", uid)).cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<UserInfo>() {
                @Override
                public void onError(ApiException e) {
                    disposables.remove("report");
                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    disposables.remove("report");
                }
            });
        disposables.put("report", disposable);
    }

    /**
     * Does nothing; every request here starts from its own public method.
     */
    @Override
    public void load() {

    }

    /**
     * Runs the parent's cancel first, then cancels each request handle still held in the map.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (disposables != null && disposables.size() > 0) {
            for (Disposable disposable : disposables.values()) {
                EasyHttp.cancelSubscription(disposable);
            }
        }
    }

    /**
     * With a good upload and a non-empty uid, sending waits for the wallet check; with an empty
     * uid it sends at once with no charge check. A failed upload never sends. Instead it saves a
     * local tip message into the same session, marked success and saved with the notify flag set.
     */
    public void sendMessage(final String uid, final String textCharge, IMMessage message, final boolean isSuccessUpload, IMMessage replyMessage) {
        if (isSuccessUpload) {//有uid时先检查金币再发送
            if (TextUtils.isEmpty(uid)) {
                appendPushConfigAndSend(uid, message, replyMessage);
            } else {
                checkCoin(uid, textCharge, message, replyMessage);
            }
        } else {//失败时在本地插入一条提示消息
            IMMessage tipMessage = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            tipMessage.setContent("该消息无法发送");
            tipMessage.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(tipMessage, true);
        }
    }

    /**
     * Same as the charged overload except that it never checks the wallet.
     */
    public void sendMessage(final String uid, IMMessage message, final boolean isSuccessUpload, IMMessage replyMessage) {
        if (isSuccessUpload) {//成功则不检查金币直接发送
            appendPushConfigAndSend(uid, message, replyMessage);
        } else {//失败时在本地插入一条提示消息
            IMMessage tipMessage = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            tipMessage.setContent("该消息无法发送");
            tipMessage.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(tipMessage, true);
        }
    }

    /**
     * appendPushConfig runs first so the push text and payload are on the message before
     * MsgService sends it. A null replyMessage means a plain send; otherwise the message goes out
     * as a reply to it. EVENT_P2P_CHECK_COIN with "1" is posted right after the send starts and
     * before any callback, so it signals that sending began, not that it succeeded.
     */
    private void appendPushConfigAndSend(final String uid, final IMMessage message, IMMessage replyMessage) {
        appendPushConfig(message);
        MsgService service = NIMClient.getService(MsgService.class);
        if (replyMessage == null) {
            service.sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        getChatInfo(uid);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 7101 takes the sendFailWithBlackList path, which keeps the message
                        // shown as sent; every other code marks it failed.
                        if (code == 7101) {
                            sendFailWithBlackList(message);
                        } else {
                            sendFail(message);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        } else {
            service.replyMessage(message, replyMessage, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        getChatInfo(uid);
                        // The reply's thread client id names the list item to redraw, which is
                        // posted as EVENT_MESSAGE_REFRESH_ITEM.
                        String clientId = message.getThreadOption().getThreadMsgIdClient();
                        EventBus.getDefault().post(new StringEvent(Constants.EVENT_MESSAGE_REFRESH_ITEM, clientId));
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == 7101) {
                            sendFailWithBlackList(message);
                        } else {
                            sendFail(message);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        }
        new ObjectEvent(Constants.EVENT_P2P_CHECK_COIN, "1", message).post();
    }

    /**
     * Leaves the message untouched when no CustomPushContentProvider is registered. Otherwise it
     * overwrites the push content only for non-empty text, and the payload only for a non-null
     * map.
     */
    private void appendPushConfig(IMMessage message) {
        CustomPushContentProvider provider = NimUIKitImpl.getCustomPushContentProvider();
        if (provider == null) {
            return;
        }
        String content = provider.getPushContent(message);
        Map<String, Object> payload = provider.getPushPayload(message);

        if (!TextUtils.isEmpty(content)) {
            message.setPushContent(content);
        }

        if (payload != null) {
            message.setPushPayload(payload);
        }
    }

    /**
     * The original message is set to success and saved, and the list is told to refresh. A local
     * tip is then added after it with unread counting turned off, so the notice does not raise the
     * unread count.
     */
    private void sendFailWithBlackList(IMMessage message) {
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        EventBus.getDefault().post(new BaseEvent(Constants.EVENT_MESSAGE_LIST_REFRESH));
        IMMessage tipMessage = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
        tipMessage.setContent("消息已发送，但对方拒收");
        tipMessage.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        tipMessage.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocal(tipMessage, true);
    }

    /**
     * Stores the failed status on the message and asks the message list to redraw via
     * EVENT_MESSAGE_LIST_REFRESH.
     */
    private void sendFail(IMMessage message) {
        message.setStatus(MsgStatusEnum.fail);
        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        EventBus.getDefault().post(new BaseEvent(Constants.EVENT_MESSAGE_LIST_REFRESH));
    }
}
