/*
 * Serializable data holder for one custom notification: the session and sender it came from, when
 * it was sent, its body, and how it should be delivered and pushed. The single constructor fills
 * every private field, while the three public enable flags are never set there and keep their
 * defaults (push on, nickname in push off, unread count updated) until a setter or direct write
 * changes them. Getters and setters read and write the same fields, and toString prints all eleven
 * values for logging.
 */
package com.fennedex.common.contract;

import java.io.Serializable;
import java.util.Map;

/**
 * Description:
 * 自定义通知
 */
public class CustomNotification implements Serializable {
    /**
     * 发送消息的session
     */
    private String sessionId;
    /**
     * 消息发送方的id
     */
    private String fromAccount;
    /**
     * 消息发送的时间
     */
    private long time;
    /**
     * 消息体
     */
    private String content;
    /**
     * 消息接收端是否只给在线用户发送
     * 默认为true
     */
    private boolean sendToOnlineUserOnly = true;
    /**
     * 该条消息在ios上发送推送的内容
     */
    private String apnsText;
    /**
     * 该条消息在android上推送时所携带的payload属性
     */
    private Map<String, Object> pushPayload;
    /**
     * Public and not set by the constructor, so it stays true unless setEnablePush or a direct
     * field write changes it; both paths write this same field.
     */
    public boolean enablePush = true;
    /**
     * Defaults to false, so pushes leave out the sender's nickname unless this is turned on.
     */
    public boolean enablePushNick = false;
    /**
     * 是否更新未读数
     */
    public boolean enableUnreadCount = true;
    /**
     * 发送环境
     */
    private String env;

    /**
     * Takes every private field but none of the three public flags.
     */
    public CustomNotification(String sessionId, String fromAccount, long time, String content, boolean sendToOnlineUserOnly, String apnsText, Map<String, Object> pushPayload, String env) {
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.time = time;
        this.content = content;
        // The constructor always overwrites the field's default of true with this argument, so
        // callers must pass the value they want.
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
        this.apnsText = apnsText;
        this.pushPayload = pushPayload;
        this.env = env;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSendToOnlineUserOnly() {
        return sendToOnlineUserOnly;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }

    public String getApnsText() {
        return apnsText;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later changes to that map show up in
     * this notification.
     */
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public boolean isEnablePushNick() {
        return enablePushNick;
    }

    public void setEnablePushNick(boolean enablePushNick) {
        this.enablePushNick = enablePushNick;
    }

    public boolean isEnableUnreadCount() {
        return enableUnreadCount;
    }

    public void setEnableUnreadCount(boolean enableUnreadCount) {
        this.enableUnreadCount = enableUnreadCount;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and null prints as the word null, so a null
        // content renders as content='null'.
        return "CustomNotification{" +
                "sessionId='" + sessionId + '\'' +
                ", fromAccount='" + fromAccount + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", sendToOnlineUserOnly=" + sendToOnlineUserOnly +
                ", apnsText='" + apnsText + '\'' +
                ", pushPayload=" + pushPayload +
                ", enablePush=" + enablePush +
                ", enablePushNick=" + enablePushNick +
                ", enableUnreadCount=" + enableUnreadCount +
                ", env='" + env + '\'' +
                '}';
    }
}
