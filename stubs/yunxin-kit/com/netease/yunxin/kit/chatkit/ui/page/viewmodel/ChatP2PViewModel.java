// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.common.ui.viewmodel.BaseViewModel;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One P2P session: its history, the messages that arrive in it, and everything sent to it. Results
 * come as LiveData on the main thread.
 */
public class ChatP2PViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 100;

    protected String mSessionId;
    protected SessionTypeEnum mSessionType = SessionTypeEnum.P2P;
    private boolean showReadStatus = true;

    private final MutableLiveData<FetchResult<List<ChatMessageBean>>> queryMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<List<ChatMessageBean>>> recMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<FetchResult<ChatMessageBean>> sendMessageLiveData = new MutableLiveData<>();

    private final Observer<List<IMMessage>> receiveObserver = messages -> {
        List<ChatMessageBean> mine = new ArrayList<>();
        for (IMMessage message : messages) {
            if (TextUtils.equals(message.getSessionId(), mSessionId)) {
                mine.add(new ChatMessageBean(new IMMessageInfo(message)));
            }
        }
        if (!mine.isEmpty()) {
            recMessageLiveData.setValue(new FetchResult<>(FetchResult.SUCCESS, mine));
        }
    };

    /** Messages sent to the session from elsewhere than this page (e.g. a voice recorder) join the page too. */
    private final Observer<IMMessage> statusObserver = message -> {
        if (TextUtils.equals(message.getSessionId(), mSessionId) && message.getDirect() == MsgDirectionEnum.Out) {
            List<ChatMessageBean> mine = new ArrayList<>();
            mine.add(new ChatMessageBean(new IMMessageInfo(message)));
            recMessageLiveData.setValue(new FetchResult<>(FetchResult.SUCCESS, mine));
        }
    };

    public void init(String sessionId, SessionTypeEnum sessionType) {
        this.mSessionId = sessionId;
        this.mSessionType = sessionType;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
    }

    public void setShowReadStatus(boolean show) {
        this.showReadStatus = show;
    }

    public MutableLiveData<FetchResult<List<ChatMessageBean>>> getQueryMessageLiveData() {
        return queryMessageLiveData;
    }

    public MutableLiveData<FetchResult<List<ChatMessageBean>>> getRecMessageLiveData() {
        return recMessageLiveData;
    }

    public MutableLiveData<FetchResult<ChatMessageBean>> getSendMessageLiveData() {
        return sendMessageLiveData;
    }

    /** The latest messages of the session, oldest first. */
    public void getMessageList() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(mSessionId, mSessionType, 0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        List<ChatMessageBean> list = new ArrayList<>();
                        for (IMMessage message : param) {
                            list.add(new ChatMessageBean(new IMMessageInfo(message)));
                        }
                        queryMessageLiveData.setValue(new FetchResult<>(FetchResult.SUCCESS, list));
                    }

                    @Override
                    public void onFailed(int code) {
                        queryMessageLiveData.setValue(new FetchResult<>(code, null));
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    public void sendTextMessage(String text, List<String> aitUsers, Map<String, Object> aitExtensions) {
        IMMessage message = MessageBuilder.createTextMessage(mSessionId, mSessionType, text);
        if (aitExtensions != null) {
            message.setRemoteExtension(aitExtensions);
        }
        sendMessage(message);
    }

    /** A text that quotes an earlier message of the session. */
    public void replyTextMessage(String text, IMMessage replyMessage, List<String> aitUsers, Map<String, Object> aitExtensions) {
        IMMessage message = MessageBuilder.createTextMessage(mSessionId, mSessionType, text);
        Map<String, Object> extension = aitExtensions != null ? new HashMap<>(aitExtensions) : new HashMap<>();
        extension.put("yxReplyMsg", replyMessage.getUuid());
        message.setRemoteExtension(extension);
        sendMessage(message);
    }

    public void sendAudioMessage(File audioFile, long audioLength) {
        sendMessage(MessageBuilder.createAudioMessage(mSessionId, mSessionType, audioFile, audioLength));
    }

    public void sendImageMessage(File imageFile) {
        sendMessage(MessageBuilder.createImageMessage(mSessionId, mSessionType, imageFile, null));
    }

    public void sendCustomMessage(MsgAttachment attachment, String pushContent) {
        IMMessage message = MessageBuilder.createCustomMessage(mSessionId, mSessionType, pushContent, attachment);
        message.setPushContent(pushContent);
        sendMessage(message);
    }

    /** Sends and posts the message with its outcome (code 0, or the failure code) once it is known. */
    public void sendMessage(IMMessage message) {
        ChatMessageBean bean = new ChatMessageBean(new IMMessageInfo(message));
        ChatRepo.sendMessage(message, false, new FetchCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                sendMessageLiveData.setValue(new FetchResult<>(FetchResult.SUCCESS, bean));
            }

            @Override
            public void onFailed(int code) {
                sendMessageLiveData.setValue(new FetchResult<>(code, bean));
            }

            @Override
            public void onException(Throwable exception) {
                sendMessageLiveData.setValue(new FetchResult<>(-1, bean));
            }
        });
    }

    /** Tells the other side that the session has been read up to this received message. */
    public void sendReceipt(IMMessage message) {
        if (showReadStatus && message.getDirect() == MsgDirectionEnum.In) {
            NIMClient.getService(MsgService.class).sendMessageReceipt(mSessionId, message);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
    }
}
