// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.corekit.im.model.EventObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Conversation events of the IM SDK. */
public class ConversationObserverRepo {
    private static final Map<EventObserver<ConversationInfo>, Observer<RecentContact>> deleteObservers = new ConcurrentHashMap<>();

    public static void registerSessionDeleteObserver(EventObserver<ConversationInfo> observer) {
        Observer<RecentContact> wrapper = contact -> observer.onEvent(ConversationInfo.of(contact));
        deleteObservers.put(observer, wrapper);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(wrapper, true);
    }

    public static void unregisterSessionDeleteObserver(EventObserver<ConversationInfo> observer) {
        Observer<RecentContact> wrapper = deleteObservers.remove(observer);
        if (wrapper != null) {
            NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(wrapper, false);
        }
    }
}
