// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.hub;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM server of this process, in memory: accounts and tokens, profiles, each account's own
 * copy of its messages, recent contacts, black lists and the logged-in clients.
 *
 * <p>The app talks to it through NIMClient, which is the app client ({@link #appClient()}). A test
 * or the local server acts as another account through a client of its own:
 * <pre>
 *   ImClient peer = ImHub.get().newClient();
 *   peer.getService(AuthService.class).login(new LoginInfo("peer", "token"));
 *   peer.getService(MsgService.class).sendMessage(
 *           MessageBuilder.createTextMessage(appAccid, SessionTypeEnum.P2P, "hi"), false);
 * </pre>
 * or, like a server API, without logging in: {@link #sendMessageAs}, {@link #sendCustomNotificationAs}.
 * Observers and callbacks run on the main looper (under Robolectric: idle it). Call
 * {@link #reset()} after each test.
 */
public final class ImHub {

    /**
     * The server side's say on a message in transit, like a backend callback: return 200 to
     * deliver it, any other code to fail the send with that code. It may set the callback
     * extension that both copies carry.
     */
    public interface SendCallback {
        int onSend(HubMessage message);
    }

    private static final ImHub INSTANCE = new ImHub();

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, HubUser> users = new HashMap<>();
    /** owner, then other account, then that session's messages in time order. */
    private final Map<String, Map<String, List<HubMessage>>> histories = new HashMap<>();
    private final Map<String, Map<String, HubContact>> contacts = new HashMap<>();
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    private final Map<String, List<CustomNotification>> pendingNotifications = new HashMap<>();
    private final List<ImClient> clients = new CopyOnWriteArrayList<>();
    private ImClient appClient;
    private MsgAttachmentParser attachmentParser;
    private SendCallback sendCallback;
    private long lastTime;
    private long lastServerId;

    private ImHub() {
    }

    public static ImHub get() {
        return INSTANCE;
    }

    // region public API for the app client, tests and the local server

    /** The client behind NIMClient. */
    public synchronized ImClient appClient() {
        if (appClient == null) {
            appClient = newClient();
        }
        return appClient;
    }

    /** A further client, logged out; it acts as whatever account it logs in with. */
    public synchronized ImClient newClient() {
        ImClient client = new ImClient(this);
        clients.add(client);
        return client;
    }

    /** Forgets everything: accounts, messages, clients (the app client too) and their observers; the server's send callback stays. */
    public synchronized void reset() {
        tokens.clear();
        users.clear();
        histories.clear();
        contacts.clear();
        blackLists.clear();
        pendingNotifications.clear();
        clients.clear();
        appClient = null;
        attachmentParser = null;
    }

    /** Creates the account with its token; a login with another token then fails with 302. */
    public synchronized void registerAccount(String accid, String token) {
        tokens.put(accid, token);
        user(accid);
    }

    /** Sets an account's profile (null leaves a field as it was) and tells every online client. */
    public synchronized void setUserInfo(String accid, String name, String avatar, String extension) {
        HubUser user = user(accid);
        user.set(name, avatar, extension);
        fireUserInfo(user);
    }

    public synchronized void setSendCallback(SendCallback callback) {
        this.sendCallback = callback;
    }

    /** Sends as the account without a logged-in client; returns 200 or the failure code. */
    public int sendMessageAs(String from, IMMessage message) {
        // The sender's clients get the server's message too: its attachment as they would read it.
        message.setAttachment(receivedAttachment(message.getAttachment()));
        return send(from, (HubMessage) message);
    }

    /** Puts account on (or takes it off) owner's black list, as the IM server's API does; owner's clients are told. */
    public void changeBlackListAs(String owner, String account, boolean add) {
        changeBlackList(owner, account, add);
    }

    /** Sends a custom notification as the account without a logged-in client. */
    public void sendCustomNotificationAs(String from, CustomNotification notification) {
        sendNotification(from, notification);
    }

    /** The owner's copy of its session with peer, oldest first. */
    public synchronized List<IMMessage> history(String owner, String peer) {
        return new ArrayList<>(history(owner, peer, false));
    }

    /** The owner's recent contacts, newest first. */
    public synchronized List<RecentContact> recentContacts(String owner) {
        return contactsOf(owner);
    }

    public synchronized boolean isOnline(String accid) {
        return !online(accid).isEmpty();
    }

    // endregion

    static void runOnMain(Runnable task) {
        Looper main = Looper.getMainLooper();
        // With no main looper the task runs at once on the caller's thread, so callbacks can
        // arrive before the call returns; the SDK delivers them on the main thread.
        if (main == null) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }

    private long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private HubUser user(String accid) {
        HubUser user = users.get(accid);
        if (user == null) {
            user = new HubUser(accid);
            users.put(accid, user);
        }
        return user;
    }

    private List<ImClient> online(String accid) {
        List<ImClient> result = new ArrayList<>();
        for (ImClient client : clients) {
            if (accid != null && accid.equals(client.account)) {
                result.add(client);
            }
        }
        return result;
    }

    private List<HubMessage> history(String owner, String peer, boolean create) {
        Map<String, List<HubMessage>> sessions = histories.get(owner);
        if (sessions == null) {
            if (!create) return Collections.emptyList();
            sessions = new HashMap<>();
            histories.put(owner, sessions);
        }
        List<HubMessage> list = sessions.get(peer);
        if (list == null) {
            if (!create) return Collections.emptyList();
            list = new ArrayList<>();
            sessions.put(peer, list);
        }
        return list;
    }

    private Map<String, HubContact> contactMap(String owner) {
        Map<String, HubContact> map = contacts.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            contacts.put(owner, map);
        }
        return map;
    }

    private HubContact contact(String owner, String peer, SessionTypeEnum type) {
        Map<String, HubContact> map = contactMap(owner);
        HubContact contact = map.get(peer);
        if (contact == null) {
            contact = new HubContact(peer, type);
            map.put(peer, contact);
        }
        return contact;
    }

    private Set<String> blackList(String owner) {
        Set<String> set = blackLists.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            blackLists.put(owner, set);
        }
        return set;
    }

    private void fireUserInfo(NimUserInfo user) {
        for (ImClient client : clients) {
            if (client.account != null) {
                client.fireUserInfo(new ArrayList<>(Collections.singletonList(user)));
            }
        }
    }

    private static List<RecentContact> listOf(RecentContact contact) {
        return new ArrayList<>(Collections.singletonList(contact));
    }

    private static List<IMMessage> listOf(IMMessage message) {
        return new ArrayList<>(Collections.singletonList(message));
    }

    // region calls from ImClient

    synchronized int login(ImClient client, LoginInfo info) {
        String accid = info != null ? info.getAccount() : null;
        String token = info != null ? info.getToken() : null;
        String known = accid != null ? tokens.get(accid) : null;
        if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(token) || (known != null && !known.equals(token))) {
            if (client.account == null) {
                client.setStatus(StatusCode.PWD_ERROR);
            }
            return 302;
        }
        if (accid.equals(client.account)) {
            return 200;
        }
        if (client.account != null) {
            logout(client);
        }
        tokens.put(accid, token);
        user(accid);
        // Every other client on this account is kicked out whatever its platform; the SDK can keep
        // several platforms logged in at once.
        for (ImClient other : online(accid)) {
            other.account = null;
            other.setStatus(StatusCode.KICKOUT);
        }
        client.account = accid;
        // The status goes from LOGINING straight to LOGINED on the caller's thread; the SDK
        // reports connecting and sync states between them over the network.
        client.setStatus(StatusCode.LOGINING);
        client.setStatus(StatusCode.LOGINED);
        // Sync after login: the recent list once, then notifications kept for this account.
        List<RecentContact> recent = contactsOf(accid);
        if (!recent.isEmpty()) {
            client.fireRecentContacts(recent);
        }
        List<CustomNotification> pending = pendingNotifications.remove(accid);
        if (pending != null) {
            for (CustomNotification notification : pending) {
                client.fireCustomNotification(notification);
            }
        }
        return 200;
    }

    synchronized void logout(ImClient client) {
        if (client.account != null) {
            client.account = null;
            client.chattingAccount = null;
            client.setStatus(StatusCode.UNLOGIN);
        }
    }

    synchronized int send(String from, HubMessage message) {
        String to = message.getSessionId();
        message.setFromAccount(from);
        message.setFromNick(user(from).getName());
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.sending);
        message.setTime(nextTime());
        message.setServerId(++lastServerId);
        List<HubMessage> own = history(from, to, true);
        removeByUuid(own, message.getUuid());
        own.add(message);

        int code = 200;
        if (TextUtils.isEmpty(to)) {
            code = 414;
        } else if (blackList(to).contains(from)) {
            code = 7101;
        } else if (sendCallback != null) {
            code = sendCallback.onSend(message);
        }

        if (code == 200) {
            message.setStatus(MsgStatusEnum.success);
            HubMessage copy = message.copyForReceiver(receivedAttachment(message.getAttachment()));
            user(to);
            history(to, from, true).add(copy);
            HubContact peerContact = contact(to, from, copy.getSessionType());
            peerContact.update(copy);
            List<ImClient> receivers = online(to);
            boolean chatting = false;
            for (ImClient receiver : receivers) {
                chatting |= from.equals(receiver.chattingAccount);
            }
            if (!chatting) {
                peerContact.setUnreadCount(peerContact.getUnreadCount() + 1);
            }
            for (ImClient receiver : receivers) {
                receiver.fireReceiveMessage(listOf(copy));
                receiver.fireRecentContacts(listOf(peerContact));
            }
        } else {
            message.setStatus(MsgStatusEnum.fail);
        }

        HubContact ownContact = contact(from, to, message.getSessionType());
        ownContact.update(message);
        for (ImClient sender : online(from)) {
            sender.fireRecentContacts(listOf(ownContact));
            sender.fireMsgStatus(message);
        }
        return code;
    }

    /**
     * What the receiver gets: files are rebuilt by their own class, custom attachments by the
     * registered parser; without a parser (or when it fails) the sender's object is shared.
     */
    private MsgAttachment receivedAttachment(MsgAttachment attachment) {
        if (attachment == null) return null;
        String json = attachment.toJson(true);
        if (attachment instanceof AudioAttachment) return new AudioAttachment(json);
        if (attachment instanceof ImageAttachment) return new ImageAttachment(json);
        if (attachment instanceof FileAttachment) return new FileAttachment(json);
        if (attachmentParser != null) {
            try {
                MsgAttachment parsed = attachmentParser.parse(json);
                if (parsed != null) return parsed;
            } catch (RuntimeException ignored) {
                // An attachment the parser cannot read is passed on as it is.
            }
        }
        return attachment;
    }

    private static void removeByUuid(List<HubMessage> list, String uuid) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getUuid().equals(uuid)) {
                list.remove(i);
            }
        }
    }

    synchronized void saveLocal(String owner, HubMessage message, boolean notify) {
        String peer = message.getSessionId();
        if (message.getFromAccount() == null) {
            message.setFromAccount(owner);
        }
        message.setDirect(owner.equals(message.getFromAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        if (message.getStatus() == MsgStatusEnum.sending) {
            message.setStatus(MsgStatusEnum.success);
        }
        List<HubMessage> list = history(owner, peer, true);
        removeByUuid(list, message.getUuid());
        list.add(message);
        list.sort(Comparator.comparingLong(HubMessage::getTime));
        HubContact contact = contact(owner, peer, message.getSessionType());
        if (contact.getTime() <= message.getTime()) {
            contact.update(message);
        }
        for (ImClient client : online(owner)) {
            client.fireRecentContacts(listOf(contact));
            if (notify) {
                client.fireReceiveMessage(listOf(message));
            }
        }
    }

    synchronized List<IMMessage> query(String owner, IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<HubMessage> list = history(owner, anchor.getSessionId(), false);
        int max = limit > 0 ? limit : Integer.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTheSame(anchor)) {
                index = i;
                break;
            }
        }
        long time = anchor.getTime();
        List<IMMessage> picked = new ArrayList<>();
        if (direction == QueryDirectionEnum.QUERY_NEW) {
            for (int i = index >= 0 ? index + 1 : 0; i < list.size() && picked.size() < max; i++) {
                if (index >= 0 || list.get(i).getTime() > time) picked.add(list.get(i));
            }
        } else {
            for (int i = index >= 0 ? index - 1 : list.size() - 1; i >= 0 && picked.size() < max; i--) {
                if (index >= 0 || time <= 0 || list.get(i).getTime() < time) picked.add(list.get(i));
            }
        }
        Comparator<IMMessage> byTime = Comparator.comparingLong(IMMessage::getTime);
        picked.sort(asc ? byTime : byTime.reversed());
        return picked;
    }

    synchronized List<RecentContact> contactsOf(String owner) {
        List<RecentContact> list = new ArrayList<>(contactMap(owner).values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    synchronized RecentContact findContact(String owner, String peer) {
        return contactMap(owner).get(peer);
    }

    synchronized void deleteContact(String owner, String peer) {
        HubContact removed = contactMap(owner).remove(peer);
        if (removed != null) {
            for (ImClient client : online(owner)) {
                client.fireRecentContactDeleted(removed);
            }
        }
    }

    synchronized void clearHistory(String owner, String peer) {
        Map<String, List<HubMessage>> sessions = histories.get(owner);
        if (sessions != null) {
            sessions.remove(peer);
        }
    }

    synchronized void clearUnread(String owner, String peer) {
        HubContact contact = contactMap(owner).get(peer);
        if (contact != null && contact.getUnreadCount() > 0) {
            contact.setUnreadCount(0);
            for (ImClient client : online(owner)) {
                client.fireRecentContacts(listOf(contact));
            }
        }
    }

    synchronized int totalUnread(String owner) {
        int total = 0;
        for (HubContact contact : contactMap(owner).values()) {
            total += contact.getUnreadCount();
        }
        return total;
    }

    synchronized void receipt(String reader, String sender, long time) {
        for (HubMessage message : history(sender, reader, false)) {
            if (message.getDirect() == MsgDirectionEnum.Out && message.getTime() <= time) {
                message.setRemoteRead(true);
            }
        }
        for (ImClient client : online(sender)) {
            client.fireReceipts(new ArrayList<>(Collections.singletonList(new MessageReceipt(reader, time))));
        }
    }

    synchronized void sendNotification(String from, CustomNotification notification) {
        String to = notification.getSessionId();
        notification.setFromAccount(from);
        notification.setTime(nextTime());
        List<ImClient> receivers = online(to);
        if (!receivers.isEmpty()) {
            for (ImClient receiver : receivers) {
                receiver.fireCustomNotification(notification);
            }
        } else if (!notification.isSendToOnlineUserOnly()) {
            List<CustomNotification> pending = pendingNotifications.get(to);
            if (pending == null) {
                pending = new ArrayList<>();
                pendingNotifications.put(to, pending);
            }
            pending.add(notification);
        }
    }

    synchronized void setAttachmentParser(MsgAttachmentParser parser) {
        this.attachmentParser = parser;
    }

    synchronized NimUserInfo findUser(String accid) {
        return accid != null ? users.get(accid) : null;
    }

    synchronized void updateUser(String accid, Map<UserInfoFieldEnum, Object> fields) {
        HubUser user = user(accid);
        user.set(string(fields.get(UserInfoFieldEnum.Name)), string(fields.get(UserInfoFieldEnum.AVATAR)),
                string(fields.get(UserInfoFieldEnum.EXTEND)));
        fireUserInfo(user);
    }

    private static String string(Object value) {
        return value != null ? value.toString() : null;
    }

    synchronized void changeBlackList(String owner, String account, boolean add) {
        boolean changed = add ? blackList(owner).add(account) : blackList(owner).remove(account);
        if (!changed) return;
        List<String> one = new ArrayList<>(Collections.singletonList(account));
        BlackListChangedNotify notify = add ? new BlackListChangedNotify(one, null) : new BlackListChangedNotify(null, one);
        for (ImClient client : online(owner)) {
            client.fireBlackList(notify);
        }
    }

    synchronized List<String> blackListOf(String owner) {
        return new ArrayList<>(blackList(owner));
    }

    // endregion
}
