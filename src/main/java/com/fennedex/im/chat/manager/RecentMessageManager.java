package com.fennedex.im.chat.manager;

import android.text.TextUtils;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.event.MessageTabEvent;
import com.fennedex.android.common.event.im.IncomingNewMessageEvent;
import com.fennedex.android.common.ui.chat.view.GlobalMsgTopManager;
import com.fennedex.android.common.ui.chat.view.RecentMsgTopView;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.data.db.table.dao.RecentMessageDao;
import com.fennedex.android.data.db.table.dao.UserInfoDao;
import com.fennedex.android.data.db.table.entity.RecentMessageEntity;
import com.fennedex.android.data.db.table.entity.UserInfoEntity;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.im.chat.event.HomeMessageLoopEvent;
import com.fennedex.im.chat.model.RecentMessage;
import com.fennedex.im.utils.MessageUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.app.oneonone.ui.model.YunxinUserInfoExtension;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 会话列表数据管理
 * <p>
 * Keeps the IM recent contacts in the account's own tables (tab_recent_message, tab_user_info),
 * adds what the IM side does not know (stick top, hidden, intimacy) and tells the list what changed.
 */
public class RecentMessageManager {

    /**
     * Told on the main thread, after the tables are written.
     */
    public interface IRecentMessageObserver {
        void onUpdate(List<RecentMessage> messages);

        void onDelete(List<RecentMessage> messages);
    }

    private static final String KEY_SORT_TYPE = "V1:RECENT:MESSAGE:SORT:TYPE";

    private static final List<IRecentMessageObserver> observers = new CopyOnWriteArrayList<>();

    public static void registerObserver(IRecentMessageObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    private static RecentMessageDao messageDao() {
        return RecentMessageDao.getInstance(BaseApplication.getInstance(), AppKit.getUid());
    }

    private static UserInfoDao userInfoDao() {
        return UserInfoDao.getInstance(BaseApplication.getInstance(), AppKit.getUid());
    }

    /**
     * 排序方式：1 时间倒序，2 时间正序，3 亲密度倒序
     */
    public static int getSortType() {
        return StorageUtils.accountMMKV().getObject(KEY_SORT_TYPE, Integer.class, 1);
    }

    public static void setSortType(int sortType) {
        StorageUtils.accountMMKV().putObject(KEY_SORT_TYPE, sortType);
    }

    /**
     * 所有未隐藏的会话
     */
    public static List<RecentMessage> listAll() {
        List<RecentMessage> list = new ArrayList<>();
        for (RecentMessageEntity entity : messageDao().listAll()) {
            if (entity.getHidden() == 0) {
                list.add(toRecentMessage(entity));
            }
        }
        return list;
    }

    /**
     * 未读总数（不含隐藏会话）
     */
    public static int getUnreadCount() {
        return messageDao().getUnreadCount();
    }

    /**
     * 同步云信的最近会话
     */
    public static void updateRecentMessages(List<RecentContact> recentContacts) {
        List<RecentMessage> updated = new ArrayList<>();
        String selfAccid = AppKit.getImAccountProvider().getAccountId();
        for (RecentContact contact : recentContacts) {
            if (contact.getSessionType() != SessionTypeEnum.P2P || TextUtils.isEmpty(contact.getContactId())) {
                continue;
            }
            RecentMessageEntity entity = messageDao().getByAccid(contact.getContactId());
            int oldUnread = 0;
            if (entity == null) {
                entity = new RecentMessageEntity();
                entity.setAccid(contact.getContactId());
                boolean blocked = NIMClient.getService(FriendService.class).isInBlackList(contact.getContactId());
                entity.setHidden(blocked ? 1 : 0);
            } else {
                oldUnread = entity.getNewNum();
            }
            entity.setUid(uidOf(contact.getContactId()));
            entity.setNewNum(contact.getUnreadCount());
            entity.setMsgId(contact.getRecentMessageId());
            entity.setLastMsgId(contact.getRecentMessageId());
            entity.setFromUid(uidOf(contact.getFromAccount()));
            entity.setMsgType(contact.getMsgType() != null ? contact.getMsgType().getValue() : 0);
            entity.setMsgSubType(contact.getAttachment() instanceof CustomAttachment ? ((CustomAttachment) contact.getAttachment()).getType() : 0);
            entity.setMsgTime(contact.getTime());
            entity.setLastMsgTime(contact.getTime());
            entity.setMessage(MessageUtils.getContent(contact));
            messageDao().addOrUpdate(entity);

            RecentMessage message = toRecentMessage(entity);
            if (entity.getHidden() == 0) {
                updated.add(message);
            }
            // 新消息：其他页面顶部提示
            if (entity.getHidden() == 0 && contact.getUnreadCount() > oldUnread
                    && !TextUtils.equals(selfAccid, contact.getFromAccount()) && MessageUtils.isHuman(contact)) {
                GlobalMsgTopManager.getInstance().showMessage(toChatMessage(message));
                new IncomingNewMessageEvent(message.getAccid(), message.getShowName(), message.getIconUrl(), message.getMessage()).post();
            }
        }
        notifyUpdate(updated);
    }

    /**
     * 更新会话的用户资料（云信用户扩展字段）
     */
    public static void updateUserInfo(List<NimUserInfo> userInfos) {
        List<RecentMessage> updated = new ArrayList<>();
        for (NimUserInfo info : userInfos) {
            YunxinUserInfoExtension extension = YunxinUserInfoExtension.create(info);
            UserInfoEntity user = userInfoDao().getByAccid(info.getAccount());
            if (user == null) {
                user = new UserInfoEntity();
                user.setAccid(info.getAccount());
            }
            user.setUid(!TextUtils.isEmpty(extension.getUid()) ? extension.getUid() : info.getAccount());
            user.setNick(!TextUtils.isEmpty(info.getName()) ? info.getName() : extension.getNick());
            user.setAvatar(!TextUtils.isEmpty(info.getAvatar()) ? info.getAvatar() : extension.getAvatar());
            user.setGender(extension.getGender());
            user.setAge(extension.getAge());
            user.setLat(extension.getLat());
            user.setLng(extension.getLng());
            user.setLocation(extension.getLocation());
            user.setVip(extension.getVip());
            userInfoDao().addOrUpdate(user);

            RecentMessageEntity entity = messageDao().getByAccid(info.getAccount());
            if (entity != null) {
                if (!TextUtils.equals(entity.getUid(), user.getUid())) {
                    entity.setUid(user.getUid());
                    messageDao().addOrUpdate(entity);
                }
                if (entity.getHidden() == 0) {
                    updated.add(toRecentMessage(entity));
                }
            }
        }
        notifyUpdate(updated);
    }

    /**
     * 拉黑隐藏（1）或恢复（0）
     */
    public static void updateHiddenByAccid(String accid, int hidden) {
        RecentMessageEntity entity = messageDao().getByAccid(accid);
        if (entity != null && messageDao().updateHidden(entity.getUid(), hidden)) {
            entity.setHidden(hidden);
            List<RecentMessage> changed = new ArrayList<>();
            changed.add(toRecentMessage(entity));
            if (hidden == 1) {
                notifyDelete(changed);
            } else {
                notifyUpdate(changed);
            }
        }
    }

    /**
     * 置顶（1）或取消置顶（0）
     */
    public static void updateStickTop(String uid, int stickTop) {
        if (messageDao().updateStickTop(uid, stickTop)) {
            notifyUpdate(single(messageDao().getByUid(uid)));
        }
    }

    /**
     * 亲密度
     */
    public static void updateIntimacy(String uid, double intimacy) {
        if (messageDao().updateIntimacy(uid, intimacy)) {
            notifyUpdate(single(messageDao().getByUid(uid)));
        }
    }

    public static void clearUnreadCountByAccid(String accid) {
        NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class).clearUnreadCount(accid, SessionTypeEnum.P2P);
        RecentMessageEntity entity = messageDao().getByAccid(accid);
        if (entity != null && entity.getNewNum() > 0 && messageDao().clearUnreadCount(entity.getUid())) {
            entity.setNewNum(0);
            notifyUpdate(single(entity));
        }
    }

    /**
     * 云信会话删除后删除本地会话
     */
    public static void delete(ConversationInfo info) {
        if (info == null || info.getSessionType() != SessionTypeEnum.P2P) {
            return;
        }
        RecentMessageEntity entity = messageDao().getByAccid(info.getContactId());
        if (entity != null) {
            messageDao().delete(entity);
            notifyDelete(single(entity));
        }
    }

    private static String uidOf(String accid) {
        if (TextUtils.isEmpty(accid)) {
            return accid;
        }
        UserInfoEntity user = userInfoDao().getByAccid(accid);
        return user != null && !TextUtils.isEmpty(user.getUid()) ? user.getUid() : accid;
    }

    private static List<RecentMessage> single(RecentMessageEntity entity) {
        List<RecentMessage> list = new ArrayList<>();
        if (entity != null && entity.getHidden() == 0) {
            list.add(toRecentMessage(entity));
        }
        return list;
    }

    private static RecentMessage toRecentMessage(RecentMessageEntity entity) {
        RecentMessage message = new RecentMessage();
        message.setUid(entity.getUid());
        message.setAccid(entity.getAccid());
        message.setPriority(entity.getPriority());
        message.setIntimacy(entity.getIntimacy());
        message.setStickTop(entity.getStickTop());
        message.setNewNum(entity.getNewNum());
        message.setLastMsgId(entity.getLastMsgId());
        message.setLastMsgTime(entity.getLastMsgTime());
        message.setMsgId(entity.getMsgId());
        message.setFromUid(entity.getFromUid());
        message.setMsgType(entity.getMsgType());
        message.setMsgSubType(entity.getMsgSubType());
        message.setMsgTime(entity.getMsgTime());
        message.setMessage(entity.getMessage());
        message.setState(entity.getState());
        message.setHidden(entity.getHidden());
        UserInfoEntity user = userInfoDao().getByAccid(entity.getAccid());
        if (user != null) {
            message.setNick(user.getNick());
            message.setAvatar(user.getAvatar());
            message.setGender(user.getGender());
            message.setAge(user.getAge());
            message.setLat(user.getLat());
            message.setLng(user.getLng());
            message.setLocation(user.getLocation());
            message.setVip(user.getVip());
        }
        return message;
    }

    private static RecentMsgTopView.IChatMessage toChatMessage(RecentMessage message) {
        return new RecentMsgTopView.IChatMessage() {
            @Override
            public String getAccount() {
                return message.getAccid();
            }

            @Override
            public String getContent() {
                return message.getMessage();
            }

            @Override
            public String getAvatar() {
                return message.getIconUrl();
            }

            @Override
            public String getNick() {
                return message.getShowName();
            }
        };
    }

    private static void postHomeMessageLoop() {
        HomeMessageLoopEvent event = new HomeMessageLoopEvent();
        event.setData(listAll());
        event.post();
    }

    private static void notifyUpdate(List<RecentMessage> messages) {
        if (!messages.isEmpty()) {
            for (IRecentMessageObserver observer : observers) {
                observer.onUpdate(messages);
            }
            new MessageTabEvent(getUnreadCount()).postSticky();
            postHomeMessageLoop();
        }
    }

    private static void notifyDelete(List<RecentMessage> messages) {
        if (!messages.isEmpty()) {
            for (IRecentMessageObserver observer : observers) {
                observer.onDelete(messages);
            }
            new MessageTabEvent(getUnreadCount()).postSticky();
            postHomeMessageLoop();
        }
    }
}
