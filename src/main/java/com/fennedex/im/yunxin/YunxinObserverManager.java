/*
 * A single shared instance forwards IM SDK events into RecentMessageManager. register() subscribes
 * four observers: message status, recent contacts, user info updates and conversation deletion.
 * unregister() passes the same final field instances back, so the subscriptions it removes are the
 * ones that were added. When recent contacts change, the code also resolves user profiles. It uses
 * locally cached profiles first and fetches from the server only the accounts that have no cached
 * profile.
 */
package com.fennedex.im.yunxin;

import com.fennedex.im.chat.manager.RecentMessageManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.chatkit.repo.ConversationObserverRepo;
import com.netease.yunxin.kit.corekit.im.model.EventObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YunxinObserverManager {
    /**
     * The holder class creates the instance only when getInstance() first touches it, and JVM
     * class initialization guarantees that creation happens once.
     */
    static class InstanceHolder {
        final static YunxinObserverManager instance = new YunxinObserverManager();
    }

    public static YunxinObserverManager getInstance() {
        return InstanceHolder.instance;
    }

    // 消息状态变化
    private final Observer<IMMessage> mMsgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // The session is always looked up as P2P. The refreshed entry is pushed as a one-item
            // list, and a null lookup result is skipped.
            RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(message.getSessionId(), SessionTypeEnum.P2P);
            if (recentContact != null) {
                RecentMessageManager.updateRecentMessages(Collections.singletonList(recentContact));
            }
        }
    };

    // 会话列表
    private final Observer<List<RecentContact>> mRecentContactsObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // A null or empty batch returns before any manager update or profile lookup.
            if (recentContacts == null || recentContacts.isEmpty()) return;

            RecentMessageManager.updateRecentMessages(recentContacts);
            List<NimUserInfo> userInfos = new ArrayList<>();
            List<String> accounts = new ArrayList<>();
            // Contacts are split by whether a profile is cached. For example, three contacts with
            // two cached profiles give two entries in userInfos and one account in accounts.
            recentContacts.forEach(recentContact -> {
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(recentContact.getContactId());
                if (userInfo != null) {
                    userInfos.add(userInfo);
                } else {
                    accounts.add(recentContact.getContactId());
                }
            });
            // Cached profiles are applied at once, before the remote fetch below completes.
            if (!userInfos.isEmpty()) {
                RecentMessageManager.updateUserInfo(userInfos);
            }
            if (!accounts.isEmpty()) {
                // The fetched profiles arrive later, in onSuccess. A failure or exception produces
                // no update and no retry.
                NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        if (param == null || param.isEmpty()) return;
                        RecentMessageManager.updateUserInfo(param);
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        }
    };

    // 删除会话
    private final EventObserver<ConversationInfo> mRecentContactDeletedObserver = new EventObserver<ConversationInfo>() {
        @Override
        public void onEvent(ConversationInfo info) {
            RecentMessageManager.delete(info);
        }
    };

    /**
     * Profile changes reported by the SDK go straight to the manager; null or empty lists are
     * skipped.
     */
    private final Observer<List<NimUserInfo>> mUserInfoUpdateObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> nimUserInfoList) {
            if (nimUserInfoList == null || nimUserInfoList.isEmpty()) return;
            RecentMessageManager.updateUserInfo(nimUserInfoList);
        }
    };

    /**
     * Each SDK observer is added here with true and removed in unregister() with false, using the
     * same field.
     */
    public void register() {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactsObserver, true);
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(mUserInfoUpdateObserver, true);
        // Deletion events come through the chat kit repository rather than MsgServiceObserve, so
        // they need their own register and unregister calls.
        ConversationObserverRepo.registerSessionDeleteObserver(mRecentContactDeletedObserver);
    }

    public void unregister() {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactsObserver, false);
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(mUserInfoUpdateObserver, false);
        ConversationObserverRepo.unregisterSessionDeleteObserver(mRecentContactDeletedObserver);
    }
}
