/*
 * Rebuilds an SDK RecentContact from a MessageRecentContact, so each stored row can be used
 * wherever a RecentContact is expected. The constructor converts the int codes back to
 * SessionTypeEnum, MsgTypeEnum and MsgStatusEnum through MessageRecentContact's enum getters and
 * parses the attachment JSON back into a MsgAttachment with MsgAttachmentParserUtils. Besides the
 * interface methods it carries the stored id, user info JSON, uid and owner fields; uniqueId is
 * not copied.
 */
package com.fennedex.message.bean;

import android.text.TextUtils;

import com.netease.nim.demo.common.util.MsgAttachmentParserUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

public class RecentContactModel implements RecentContact {
    /**
     * Row key copied from MessageRecentContact; not part of the RecentContact interface.
     */
    private Long id;

    private String contactId;

    private String fromAccount;

    private String fromNick;

    private SessionTypeEnum sessionType;

    private String recentMessageId;

    private MsgTypeEnum msgType;

    private MsgStatusEnum msgStatus;

    private int unreadCount;

    private String content;

    private Long time;

    /**
     * Parsed form of the stored JSON; null when the stored string is null or empty.
     */
    private MsgAttachment attachment;

    private long tag;

    private String userInfoJson;

    private String uid;

    private String ownUid;

    private String ownAccid;

    /**
     * Copies every stored field; msgType comes from getMsgTypeEnum, so an unknown stored code
     * becomes MsgTypeEnum.text here. time is unboxed by MessageRecentContact.getTime, so the
     * source must have a time.
     */
    public RecentContactModel(MessageRecentContact contact){
        this.id = contact.getId();
        this.contactId = contact.getContactId();
        this.fromAccount = contact.getFromAccount();
        this.fromNick = contact.getFromNick();
        this.sessionType = contact.getSessionTypeEnum();
        this.recentMessageId = contact.getRecentMessageId();
        this.msgType = contact.getMsgTypeEnum();
        this.msgStatus = contact.getMsgStatusEnum();
        this.unreadCount = contact.getUnreadCount();
        this.content = contact.getContent();
        this.time = contact.getTime();
        this.userInfoJson = contact.getUserInfoJson();
        this.tag = contact.getTag();
        this.uid = contact.getUid();
        this.ownUid = contact.getOwnUid();
        this.ownAccid = contact.getOwnAccid();
        // Goes through the String overload so the JSON is parsed rather than kept as text.
        this.setAttachment(contact.getAttachment());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getContactId() {
        return this.contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    @Override
    public String getFromAccount() {
        return this.fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public String getFromNick() {
        return this.fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return this.sessionType;
    }

    /**
     * Converts the int with SessionTypeEnum.typeOfValue, the same conversion
     * MessageRecentContact.getSessionTypeEnum uses.
     */
    public void setSessionType(int value) {
        this.sessionType = SessionTypeEnum.typeOfValue(value);
    }

    @Override
    public String getRecentMessageId() {
        return recentMessageId;
    }

    public void setRecentMessageId(String recentMessageId) {
        this.recentMessageId = recentMessageId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    /**
     * Scans MsgTypeEnum.values() for a matching value; unlike MessageRecentContact.getMsgTypeEnum
     * there is no fallback, so an unmatched value leaves the current msgType unchanged.
     */
    public void setMsgType(int value) {
        for (MsgTypeEnum mte : MsgTypeEnum.values()) {
            if (mte.getValue() == value) {
                this.msgType = mte;
                break;
            }
        }
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public MsgAttachment getAttachment() {
        return this.attachment;
    }

    /**
     * Null or empty JSON gives a null attachment; otherwise MsgAttachmentParserUtils.parseJson
     * rebuilds it from the text MessageRecentContact wrote.
     */
    public void setAttachment(String attachmentJson) {
        this.attachment = !TextUtils.isEmpty(attachmentJson) ? MsgAttachmentParserUtils.parseJson(attachmentJson) : null;
    }

    @Override
    public long getTag() {
        return this.tag;
    }

    @Override
    public Map<String, Object> getExtension() {
        return null;
    }

    @Override
    public void setTag(long tag) {
        this.tag = tag;
    }

    public String getUserInfoJson() {
        return userInfoJson;
    }

    public void setUserInfoJson(String userInfoJson) {
        this.userInfoJson = userInfoJson;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {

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

    @Override
    public String toString() {
        // Lists every field, with the attachment printed through its own toString.
        return "RecentContactModel{" +
                "id=" + id +
                ", contactId='" + contactId + '\'' +
                ", fromAccount='" + fromAccount + '\'' +
                ", fromNick='" + fromNick + '\'' +
                ", sessionType=" + sessionType +
                ", recentMessageId='" + recentMessageId + '\'' +
                ", msgType=" + msgType +
                ", msgStatus=" + msgStatus +
                ", unreadCount=" + unreadCount +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", attachment=" + attachment +
                ", tag=" + tag +
                ", userInfoJson='" + userInfoJson + '\'' +
                ", uid='" + uid + '\'' +
                ", ownUid='" + ownUid + '\'' +
                ", ownAccid='" + ownAccid + '\'' +
                '}';
    }
}
