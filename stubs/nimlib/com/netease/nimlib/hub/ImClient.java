// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.hub;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One client of the hub, like one device: it logs in as one account at a time and serves every
 * service through getService. Calls that need an account fail with 408 (or return nothing) while
 * it is logged out.
 */
public class ImClient implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, UserService,
        UserServiceObserve, FriendService, FriendServiceObserve, MixPushService {

    private final ImHub hub;
    volatile String account;
    volatile String chattingAccount;
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile boolean pushEnabled = true;
    private volatile boolean pushShowNoDetail = false;

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> recentDeletedObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<NimUserInfo>>> userInfoObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<BlackListChangedNotify>> blackListObservers = new CopyOnWriteArrayList<>();

    ImClient(ImHub hub) {
        this.hub = hub;
    }

    public <T> T getService(Class<T> service) {
        // Only the interfaces this class implements are served, and any other service class throws
        // IllegalArgumentException here, whereas the SDK's NIMClient.getService hands out an
        // implementation for each of its services.
        if (service.isInstance(this)) {
            return service.cast(this);
        }
        throw new IllegalArgumentException(service.getName() + " is not served by the IM stand-in");
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }

    public StatusCode getStatus() {
        return status;
    }

    // region observers

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (observer == null) return;
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    private static <T> void fire(List<Observer<T>> list, T event) {
        ImHub.runOnMain(() -> {
            for (Observer<T> observer : list) {
                observer.onEvent(event);
            }
        });
    }

    void setStatus(StatusCode status) {
        this.status = status;
        fire(statusObservers, status);
    }

    void fireReceiveMessage(List<IMMessage> messages) {
        fire(receiveObservers, messages);
    }

    void fireMsgStatus(IMMessage message) {
        fire(msgStatusObservers, message);
    }

    void fireRecentContacts(List<RecentContact> recentContacts) {
        fire(recentObservers, recentContacts);
    }

    void fireRecentContactDeleted(RecentContact recentContact) {
        fire(recentDeletedObservers, recentContact);
    }

    void fireCustomNotification(CustomNotification notification) {
        fire(notificationObservers, notification);
    }

    void fireReceipts(List<MessageReceipt> receipts) {
        fire(receiptObservers, receipts);
    }

    void fireUserInfo(List<NimUserInfo> users) {
        fire(userInfoObservers, users);
    }

    void fireBlackList(BlackListChangedNotify notify) {
        fire(blackListObservers, notify);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(msgStatusObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        observe(recentDeletedObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        observe(receiptObservers, observer, register);
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        observe(userInfoObservers, observer, register);
    }

    @Override
    public void observeBlackListChangedNotify(Observer<BlackListChangedNotify> observer, boolean register) {
        observe(blackListObservers, observer, register);
    }

    // endregion

    // region AuthService

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        int code = hub.login(this, info);
        return code == 200 ? HubFuture.success(info) : HubFuture.failed(code);
    }

    @Override
    public void logout() {
        hub.logout(this);
    }

    // endregion

    // region MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String from = account;
        if (from == null) return HubFuture.failed(408);
        int code = hub.send(from, (HubMessage) message);
        return code == 200 ? HubFuture.success(null) : HubFuture.failed(code);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        String owner = account;
        if (owner == null) return HubFuture.failed(408);
        hub.saveLocal(owner, (HubMessage) message, notify);
        return HubFuture.success(null);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        String owner = account;
        if (owner == null) return HubFuture.failed(408);
        return HubFuture.success(hub.query(owner, anchor, direction, limit, asc));
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        String owner = account;
        if (owner == null) return HubFuture.failed(408);
        return HubFuture.success(hub.contactsOf(owner));
    }

    @Override
    public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        String owner = account;
        // The session type is not used here, so the entry is found by contact id alone, while the
        // SDK tells recent contacts apart by contact id and session type.
        return owner != null ? hub.findContact(owner, contactId) : null;
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        String owner = this.account;
        // As in queryRecentContact, the session type is ignored and only the contact id picks the
        // entry to delete.
        if (owner != null) hub.deleteContact(owner, account);
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
        String owner = this.account;
        if (owner != null) hub.clearHistory(owner, account);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        String owner = this.account;
        if (owner != null) hub.clearUnread(owner, account);
    }

    @Override
    public int getTotalUnreadCount() {
        String owner = account;
        return owner != null ? hub.totalUnread(owner) : 0;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account != null && !account.isEmpty() ? account : null;
        if (chattingAccount != null) {
            clearUnreadCount(chattingAccount, sessionType);
        }
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        String reader = account;
        if (reader == null) return HubFuture.failed(408);
        hub.receipt(reader, sessionId, message.getTime());
        return HubFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String from = account;
        if (from == null) return HubFuture.failed(408);
        hub.sendNotification(from, notification);
        return HubFuture.success(null);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        hub.setAttachmentParser(parser);
    }

    // endregion

    // region UserService

    @Override
    public NimUserInfo getUserInfo(String account) {
        return hub.findUser(account);
    }

    @Override
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        if (accounts == null) return result;
        for (String accid : accounts) {
            NimUserInfo user = hub.findUser(accid);
            if (user != null) result.add(user);
        }
        return result;
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return HubFuture.success(getUserInfoList(accounts));
    }

    @Override
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String owner = account;
        if (owner == null) return HubFuture.failed(408);
        hub.updateUser(owner, fields != null ? fields : Collections.emptyMap());
        return HubFuture.success(null);
    }

    // endregion

    // region FriendService

    @Override
    public InvocationFuture<Void> addToBlackList(String account) {
        String owner = this.account;
        if (owner == null) return HubFuture.failed(408);
        hub.changeBlackList(owner, account, true);
        return HubFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        String owner = this.account;
        if (owner == null) return HubFuture.failed(408);
        hub.changeBlackList(owner, account, false);
        return HubFuture.success(null);
    }

    @Override
    public boolean isInBlackList(String account) {
        String owner = this.account;
        return owner != null && hub.blackListOf(owner).contains(account);
    }

    @Override
    public List<String> getBlackList() {
        String owner = account;
        return owner != null ? hub.blackListOf(owner) : new ArrayList<>();
    }

    // endregion

    // region MixPushService

    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        // Only the flag is stored and nothing in this class reads it, so no push is turned on or
        // off, unlike the SDK's MixPushService.enable, which switches third-party push on or off.
        pushEnabled = enable;
        return HubFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> setPushShowNoDetail(boolean showNoDetail) {
        // Only stored here, with no effect on any notification, whereas in the SDK this setting
        // hides message details in push notifications.
        pushShowNoDetail = showNoDetail;
        return HubFuture.success(null);
    }

    // endregion
}
