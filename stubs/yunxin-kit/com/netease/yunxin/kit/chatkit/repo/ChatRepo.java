// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

/** Message calls of the chat kit over the IM SDK. */
public class ChatRepo {

    public static void sendMessage(IMMessage message, boolean resend, FetchCallback<Void> callback) {
        NIMClient.getService(MsgService.class).sendMessage(message, resend).setCallback(wrap(callback));
    }

    /** Stores a message in the own history only; notify also shows it on an open chat page. */
    public static void saveLocalMessage(IMMessage message, boolean notify) {
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, notify);
    }

    static <T> RequestCallback<T> wrap(FetchCallback<T> callback) {
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T param) {
                if (callback != null) callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onException(exception);
            }
        };
    }
}
