/*
 * Flattens a chat SDK RecentContact into a bean of plain strings, ints and longs, keeping each
 * enum as its int value and the attachment as JSON text. The RecentContact constructor also looks
 * up the contact's user info, stores it as JSON with its uid, and stamps the record with the
 * current user's uid and account. getSessionTypeEnum, getMsgTypeEnum and getMsgStatusEnum turn the
 * ints back into SDK enums, which RecentContactModel relies on to rebuild a RecentContact from an
 * instance.
 */
package com.fennedex.message.bean;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.GsonUtils;
import com.netease.nim.demo.common.util.MsgAttachmentParserUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.NimUserModel;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 最近联系人
 */
public class MessageRecentContact {

    /**
     * Record key; null until setId or the full constructor supplies it, since the RecentContact
     * constructor never assigns it.
     */
    private Long id;

    private String contactId;

    private String fromAccount;

    private String fromNick;

    /**
     * Holds SessionTypeEnum.getValue(); getSessionTypeEnum converts it back.
     */
    private int sessionType;

    private String recentMessageId;

    /**
     * Holds MsgTypeEnum.getValue(); the two setMsgType overloads set it from an enum or from a raw
     * int.
     */
    private int msgType;

    /**
     * Holds MsgStatusEnum.getValue(); the two setMsgStatus overloads take the enum or the raw int.
     */
    private int msgStatus;

    private int unreadCount;

    private String content;

    private Long time;

    /**
     * Attachment serialized as JSON text by MsgAttachmentParserUtils, or null when there is none.
     */
    private String attachment;

    private long tag;

    /**
     * Contact's UserInfo serialized with GsonUtils; stays null when neither user lookup in the
     * RecentContact constructor finds the contact.
     */
    private String userInfoJson;

    private String uid;

    private String ownUid;

    private String ownAccid;

    /**
     * Concatenation of ownUid and contactId with no separator, so the same contactId under two
     * different ownUid values yields two different ids.
     */
    private String uniqueId;

    /**
     * Takes every stored value, id included, as is, with no enum conversion or user lookup.
     */
    public MessageRecentContact(Long id, String contactId, String fromAccount, String fromNick, int sessionType, String recentMessageId, int msgType, int msgStatus, int unreadCount, String content, Long time, String attachment, long tag, String userInfoJson, String uid, String ownUid, String ownAccid, String uniqueId) {
        this.id = id;
        this.contactId = contactId;
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
        this.sessionType = sessionType;
        this.recentMessageId = recentMessageId;
        this.msgType = msgType;
        this.msgStatus = msgStatus;
        this.unreadCount = unreadCount;
        this.content = content;
        this.time = time;
        this.attachment = attachment;
        this.tag = tag;
        this.userInfoJson = userInfoJson;
        this.uid = uid;
        this.ownUid = ownUid;
        this.ownAccid = ownAccid;
        this.uniqueId = uniqueId;
    }

    public MessageRecentContact() {
    }
    /**
     * Copies each RecentContact field, then resolves user info and ownership; id is left null.
     */
    public MessageRecentContact(RecentContact contact) {
        this.contactId = contact.getContactId();
        this.fromAccount = contact.getFromAccount();
        this.fromNick = contact.getFromNick();
        // Enums are stored by their int value; getSessionType, getMsgType and getMsgStatus are
        // dereferenced here, so each must be non-null on the source contact.
        this.sessionType = contact.getSessionType().getValue();
        this.recentMessageId = contact.getRecentMessageId();
        this.msgType = contact.getMsgType().getValue();
        this.msgStatus = contact.getMsgStatus().getValue();
        this.unreadCount = contact.getUnreadCount();
        this.content = contact.getContent();
        this.time = contact.getTime();
        this.attachment = contact.getAttachment() != null ? MsgAttachmentParserUtils.toJson(contact.getAttachment()) : null;
        this.tag = contact.getTag();
        // First lookup goes through the UI kit's user info provider, whose result is cast to
        // NimUserModel and converted to UserInfo before serialization.
        NimUserModel userInfo = (NimUserModel) NimUIKit.getUserInfoProvider().getUserInfo(contactId);
        if (userInfo != null) {
            UserInfo info = userInfo.toUserInfo();
            this.userInfoJson = GsonUtils.toJson(info);
            this.uid = info.getUid();
        }else{
            // Used only when the provider returns null: the local copy is already a UserInfo and
            // is serialized directly.
            UserInfo userFromLocal = NimUIKit.getUserInfoProvider().getUserFromLocal(contactId);
            if (userFromLocal != null) {
                this.userInfoJson = GsonUtils.toJson(userFromLocal);
                this.uid = userFromLocal.getUid();
            }
        }
        this.ownUid = UserInfoHelper.getMyUid();
        this.ownAccid = NimUIKit.getAccount();
        // Example: ownUid "a1" and contactId "b2" give "a1b2"; a null ownUid puts the text "null"
        // in front of contactId.
        this.uniqueId = ownUid + contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return this.contactId;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getFromAccount() {
        return this.fromAccount;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getFromNick() {
        return this.fromNick;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public int getSessionType() {
        return this.sessionType;
    }

    public SessionTypeEnum getSessionTypeEnum() {
        return SessionTypeEnum.typeOfValue(sessionType);
    }

    public void setRecentMessageId(String recentMessageId) {
        this.recentMessageId = recentMessageId;
    }

    public String getRecentMessageId() {
        return this.recentMessageId;
    }

    /**
     * Stores the enum's int value; the setMsgType(int) overload stores a raw value unchecked.
     */
    public void setMsgType(MsgTypeEnum mte) {
        this.msgType = mte.getValue();
    }


    public int getMsgType() {
        return this.msgType;
    }

    /**
     * Linear scan over MsgTypeEnum.values() for the constant with a matching value; an unmatched
     * value falls back to MsgTypeEnum.text, so this never returns null.
     */
    public MsgTypeEnum getMsgTypeEnum() {
        for (MsgTypeEnum mte : MsgTypeEnum.values()) {
            if (mte.getValue() == this.msgType) {
                return mte;
            }
        }

        return MsgTypeEnum.text;
    }


    public int getMsgStatus() {
        return this.msgStatus;
    }

    public MsgStatusEnum getMsgStatusEnum() {
        return MsgStatusEnum.statusOfValue(this.msgStatus);
    }


    /**
     * Enum overload; setMsgStatus(int) further down stores the raw value.
     */
    public void setMsgStatus(MsgStatusEnum mse) {
        this.msgStatus = mse.getValue();
    }


    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }


    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Unboxes the Long field, so time must have been set before this is called.
     */
    public long getTime() {
        return this.time;
    }

    /**
     * Uses MsgAttachmentParserUtils, like the RecentContact constructor.
     * RecentContactModel reads this string back with MsgAttachmentParserUtils.parseJson.
     */
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment != null ? MsgAttachmentParserUtils.toJson(attachment) : null;
    }

    public String getAttachment() {
        return this.attachment;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public long getTag() {
        return this.tag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUserInfoJson(String userInfoJson) {
        this.userInfoJson = userInfoJson;
    }

    public String getUserInfoJson() {
        return this.userInfoJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    /**
     * Takes already-serialized attachment JSON and stores it unchanged, unlike
     * setAttachment(MsgAttachment), which serializes.
     */
    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getOwnUid() {
        return ownUid;
    }

    public void setOwnUid(String ownUid) {
        this.ownUid = ownUid;
    }

    public String getOwnAccid() {
        return ownAccid;
    }

    public void setOwnAccid(String ownAccid) {
        this.ownAccid = ownAccid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
