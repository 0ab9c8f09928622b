// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Messages, history and recent contacts of the logged-in account.
 */
public interface MsgService {
    /**
     * Stores the message, delivers a copy to the session's account and reports success or the
     * failure code (408 not logged in, 7101 blocked by the receiver, or the server side's code).
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * Stores a message in the own history only, e.g. a local tip; notify also reports it to
     * observeReceiveMessage.
     */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /**
     * Up to limit messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) the
     * anchor's time, nearest first taken, returned in ascending time order when asc. An anchor
     * with time 0 stands for "now" when reading old messages.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** All recent contacts, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    /** Removes the recent contact and reports it to observeRecentContactDeleted. */
    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    /**
     * The session on screen: its unread count is cleared and stays 0 while it is set. Null
     * clears it.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Tells the sender that every message of the session up to this one has been read. */
    InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** One parser for the whole process; the last one registered wins. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
