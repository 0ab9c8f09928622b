// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import java.io.File;

/** What the chat page's input area asks of the page: every send and input action goes through it. */
public interface IMessageProxy {
    void pickMedia();

    void takePicture();

    void captureVideo();

    boolean hasPermission(String permission);

    boolean sendFile();

    boolean sendTextMessage(String text, ChatMessageBean replyMessage);

    boolean sendAudio(File audioFile, long audioLength, ChatMessageBean replyMessage);

    boolean sendCustomMessage(MsgAttachment data, String pushContent);

    boolean onActionClick(View view, String actionType);

    void onCustomAction(View view, String actionTxt);

    String getSessionId();

    SessionTypeEnum getSessionType();

    void onTypeStateChange(boolean isTyping);

    void sendLocationLaunch();

    void audioCall();

    void videoCall();
}
