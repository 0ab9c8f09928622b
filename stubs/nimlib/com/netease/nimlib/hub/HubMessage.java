// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.hub;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The hub's message: one account's copy. The fields the hub fills on sending (sender, time,
 * server id, status) are set through package methods.
 */
public class HubMessage implements IMMessage {
    private final String uuid;
    private long serverId;
    private String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String fromAccount;
    private String fromNick;
    private int subtype;
    private String content;
    private long time;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private String pushContent;
    private Map<String, Object> pushPayload;
    private String callbackExtension;
    private boolean remoteRead;

    public HubMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this(UUID.randomUUID().toString().replace("-", ""), sessionId, sessionType, msgType);
        this.time = System.currentTimeMillis();
    }

    private HubMessage(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType != null ? sessionType : SessionTypeEnum.P2P;
        this.msgType = msgType;
    }

    /**
     * The receiver's copy: same uuid, time and content, the sender's account as session, and the
     * attachment rebuilt from its JSON by the registered parser (custom messages) or by the
     * attachment's own class (files).
     */
    HubMessage copyForReceiver(MsgAttachment receivedAttachment) {
        HubMessage copy = new HubMessage(uuid, fromAccount, sessionType, msgType);
        copy.serverId = serverId;
        copy.fromAccount = fromAccount;
        copy.fromNick = fromNick;
        copy.subtype = subtype;
        copy.content = content;
        copy.time = time;
        copy.status = MsgStatusEnum.success;
        copy.direct = MsgDirectionEnum.In;
        copy.attachment = receivedAttachment;
        copy.remoteExtension = remoteExtension != null ? new HashMap<>(remoteExtension) : null;
        copy.pushContent = pushContent;
        copy.pushPayload = pushPayload != null ? new HashMap<>(pushPayload) : null;
        copy.callbackExtension = callbackExtension;
        return copy;
    }

    void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    void setRemoteRead(boolean remoteRead) {
        this.remoteRead = remoteRead;
    }

    /**
     * For the server side's send callback: the extension both copies carry.
     */
    public void setCallbackExtension(String callbackExtension) {
        this.callbackExtension = callbackExtension;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public void setFromAccount(String account) {
        this.fromAccount = account;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public int getSubtype() {
        return subtype;
    }

    @Override
    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public String getCallbackExtension() {
        return callbackExtension;
    }

    @Override
    public boolean isRemoteRead() {
        return remoteRead;
    }

    @Override
    public String toString() {
        return "IMMessage{" + uuid + ", " + fromAccount + " -> " + sessionId + ", " + msgType + ", " + content + "}";
    }
}
