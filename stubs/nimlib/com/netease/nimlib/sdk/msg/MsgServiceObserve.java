// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Event registrations of the logged-in client; register false removes the same instance.
 */
public interface MsgServiceObserve {
    /** Messages received from other accounts, and local messages saved with notify. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Status changes of own sent messages (sending, then success or fail). */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    /** Recent contacts that changed; after login, every recent contact once. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** A recent contact removed with deleteRecentContact2. */
    void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register);

    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    /** Read receipts from the other side of P2P sessions. */
    void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register);
}
