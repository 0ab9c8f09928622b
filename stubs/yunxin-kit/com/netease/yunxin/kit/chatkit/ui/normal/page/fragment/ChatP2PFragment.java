// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.normal.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.netease.yunxin.kit.chatkit.ui.view.ait.AitManager;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat page with one account (argument {@link #CHAT_ACCOUNT_ID}): lists the session's
 * messages from the IM SDK, adds those that arrive and those sent, and sends what its
 * IMessageProxy is asked to send.
 */
public class ChatP2PFragment extends Fragment {
    public static final String CHAT_ACCOUNT_ID = "chatAccountId";
    private static final int REQUEST_MEDIA = 9001;

    protected View rootView;
    protected ChatView chatView;
    protected String sessionID;
    protected SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    protected ChatP2PViewModel viewModel;
    protected ChatUIConfig chatConfig;
    /** Only team chats mention members; null here. */
    protected AitManager aitManager;
    protected NimUserInfo userInfo;
    private File pendingCapture;

    private final IMessageProxy defaultProxy = new IMessageProxy() {
        @Override
        public void pickMedia() {
            startPickFile();
        }

        @Override
        public void takePicture() {
            startTakePicture();
        }

        @Override
        public void captureVideo() {
            startCaptureVideo();
        }

        @Override
        public boolean hasPermission(String permission) {
            // Every permission counts as granted in this stub, while the kit checks with Android
            // whether the permission is actually held.
            return true;
        }

        @Override
        public boolean sendFile() {
            // This stub opens an image picker here, and onPickMedia drops anything that is not an
            // image, so no general file is ever sent; the kit lets the user pick any file and
            // sends it as a file message.
            startPickFile();
            return true;
        }

        @Override
        public boolean sendTextMessage(String text, ChatMessageBean replyMessage) {
            // The quoted message is ignored, so a reply goes out as a plain text message; the kit
            // sends it as a reply to the quoted message.
            viewModel.sendTextMessage(text, null, null);
            return true;
        }

        @Override
        public boolean sendAudio(File audioFile, long audioLength, ChatMessageBean replyMessage) {
            viewModel.sendAudioMessage(audioFile, audioLength);
            return true;
        }

        @Override
        public boolean sendCustomMessage(MsgAttachment data, String pushContent) {
            viewModel.sendCustomMessage(data, pushContent);
            return true;
        }

        @Override
        public boolean onActionClick(View view, String actionType) {
            return false;
        }

        @Override
        public void onCustomAction(View view, String actionTxt) {
        }

        @Override
        public String getSessionId() {
            return sessionID;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public void onTypeStateChange(boolean isTyping) {
        }

        @Override
        public void sendLocationLaunch() {
        }

        @Override
        public void audioCall() {
        }

        @Override
        public void videoCall() {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sessionID = requireArguments().getString(CHAT_ACCOUNT_ID);
        userInfo = NIMClient.getService(UserService.class).getUserInfo(sessionID);
        chatConfig = ChatKitClient.getChatUIConfig();
        chatView = new ChatView(requireContext());
        rootView = chatView;
        initViewModel();
        initView();
        // the page may install its own config in initView: its buttons act on that one
        chatConfig = ChatKitClient.getChatUIConfig();
        initData(savedInstanceState);
        return rootView;
    }

    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ChatP2PViewModel.class);
        viewModel.init(sessionID, sessionType);
    }

    protected void initView() {
        chatView.setMessageProxy(defaultProxy);
        chatView.getMessageListView().getMessageAdapter().setMessageReader(message -> viewModel.sendReceipt(message.getMessage()));
    }

    protected void initData(Bundle savedInstanceState) {
        viewModel.getQueryMessageLiveData().observe(this, result -> {
            if (result.isSuccess() && result.getData() != null) {
                chatView.getMessageListView().getMessageAdapter().addMessagesForward(result.getData());
                chatView.getMessageListView().scrollToEnd();
            }
        });
        viewModel.getRecMessageLiveData().observe(this, result -> {
            for (ChatMessageBean message : result.getData()) {
                chatView.appendMessage(message);
            }
        });
        viewModel.getSendMessageLiveData().observe(this, this::onSentMessage);
        viewModel.getMessageList();
    }

    /** A sent message already listed is redrawn with its outcome; a subclass may add the others. */
    protected void onSentMessage(FetchResult<ChatMessageBean> sentResult) {
        ChatMessageBean data = sentResult.getData();
        if (data != null && chatView.getMessageListView().getMessageAdapter()
                .searchMessagePosition(data.getMessageData().getMessage().getUuid()) >= 0) {
            chatView.getMessageListView().updateMessage(data, null);
        }
    }

    /** Shows the quoted message above the input. */
    protected void loadReplyView(IMMessageInfo replyMessage, boolean needAnim) {
        View reply = rootView.findViewById(R.id.llyReply);
        TextView content = rootView.findViewById(R.id.tvReplyContent);
        if (reply != null && content != null && replyMessage != null) {
            content.setText(MessageHelper.getMessageText(replyMessage.getMessage()));
            reply.setVisibility(View.VISIBLE);
        }
    }

    protected void startTakePicture() {
        try {
            pendingCapture = File.createTempFile("capture", ".jpg", requireContext().getCacheDir());
            Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", pendingCapture);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), REQUEST_MEDIA);
        } catch (Exception e) {
            pendingCapture = null;
        }
    }

    protected void startCaptureVideo() {
        // The captured video reaches onPickMedia, which keeps only images, so this stub never
        // sends it; the kit sends a captured video as a video message.
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_MEDIA);
    }

    protected void startPickFile() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_MEDIA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_MEDIA || resultCode != Activity.RESULT_OK) return;
        List<Object> media = new ArrayList<>();
        if (data != null && data.getData() != null) {
            media.add(data.getData());
        } else if (pendingCapture != null) {
            media.add(Uri.fromFile(pendingCapture));
        }
        onPickMedia(media);
    }

    /** Sends each picked image (content or file Uri) as an image message; other files are left out. */
    protected void onPickMedia(List<?> mediaList) {
        for (Object item : mediaList) {
            if (!(item instanceof Uri)) continue;
            Uri uri = (Uri) item;
            String type = requireContext().getContentResolver().getType(uri);
            String path = uri.getPath() != null ? uri.getPath().toLowerCase() : "";
            boolean image = (type != null && type.startsWith("image/")) || path.endsWith(".jpg") || path.endsWith(".jpeg")
                    || path.endsWith(".png") || path.endsWith(".gif") || path.endsWith(".webp");
            if (!image) continue;
            File file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : copyToCache(uri);
            if (file != null) {
                viewModel.sendImageMessage(file);
            }
        }
    }

    private File copyToCache(Uri uri) {
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            File file = File.createTempFile("pick", ".jpg", requireContext().getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionID, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, sessionType);
    }
}
