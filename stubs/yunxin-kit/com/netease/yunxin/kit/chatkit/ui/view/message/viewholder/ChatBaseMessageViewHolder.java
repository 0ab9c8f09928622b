// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageReader;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.options.MessageItemUIOptions;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

/**
 * A message row: avatar on the sender's side, the message's own view in the container, extra views
 * above and below it. Each bind empties the container and asks the subclass for its view again.
 */
public abstract class ChatBaseMessageViewHolder extends RecyclerView.ViewHolder {
    /** Rows more than five minutes apart show the time above them. */
    private static final long TIME_GAP = 5 * 60 * 1000L;

    public final ChatBaseMessageViewHolderBinding baseViewBinding;
    public final ViewGroup parent;
    public final int type;
    public ChatMessageBean currentMessage;
    protected IMessageReader messageReader;
    protected MessageProperties properties = new MessageProperties();
    protected MessageItemUIOptions uiOptions = new MessageItemUIOptions();

    public ChatBaseMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding.getRoot());
        this.baseViewBinding = binding;
        this.parent = binding.getRoot();
        this.type = viewType;
    }

    public abstract void addViewToMessageContainer();

    public ViewGroup getMessageContainer() {
        return baseViewBinding.messageContainer;
    }

    public void setMessageReader(IMessageReader messageReader) {
        this.messageReader = messageReader;
    }

    public void setProperties(MessageProperties properties) {
        if (properties != null) this.properties = properties;
    }

    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        currentMessage = message;
        baseViewBinding.baseRoot.setVisibility(View.VISIBLE);
        getMessageContainer().removeAllViews();
        baseViewBinding.messageBottomGroup.removeAllViews();
        addViewToMessageContainer();
        onCommonViewVisibleConfig(message);
        onLayoutConfig(message);

        IMMessage msg = message.getMessageData().getMessage();
        boolean showTime = lastMessage == null
                || msg.getTime() - lastMessage.getMessageData().getMessage().getTime() > TIME_GAP;
        baseViewBinding.tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        baseViewBinding.tvTime.setText(DateFormat.format("MM-dd HH:mm", msg.getTime()));

        boolean received = MessageHelper.isReceivedMessage(message);
        UserInfo user = ContactRepo.getUserInfo(msg.getFromAccount());
        View avatar = received ? baseViewBinding.otherUserAvatar : baseViewBinding.myAvatar;
        if (user != null && user.getAvatar() != null && avatar.getVisibility() == View.VISIBLE) {
            Glide.with(avatar).load(user.getAvatar()).into((android.widget.ImageView) avatar);
        }
        if (!received && msg.getStatus() == MsgStatusEnum.fail) {
            baseViewBinding.messageStatus.setVisibility(View.VISIBLE);
            baseViewBinding.messageStatus.setText("!");
        } else if (!received && properties.showP2pMessageStatus && msg.isRemoteRead()) {
            baseViewBinding.messageStatus.setVisibility(View.VISIBLE);
            baseViewBinding.messageStatus.setText("已读");
        } else {
            baseViewBinding.messageStatus.setVisibility(View.GONE);
        }
    }

    /** Sender's avatar shown, the other one hidden. */
    protected void onCommonViewVisibleConfig(ChatMessageBean messageBean) {
        boolean received = MessageHelper.isReceivedMessage(messageBean);
        baseViewBinding.otherUserAvatar.setVisibility(received ? View.VISIBLE : View.GONE);
        baseViewBinding.myAvatar.setVisibility(received ? View.GONE : View.VISIBLE);
    }

    /** Rows lean to the sender's side. */
    protected void onLayoutConfig(ChatMessageBean messageBean) {
        float bias = MessageHelper.isReceivedMessage(messageBean) ? 0f : 1f;
        ConstraintLayout.LayoutParams container = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
        container.horizontalBias = bias;
        baseViewBinding.messageContainer.setLayoutParams(container);
        ((ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams()).horizontalBias = bias;
        ((ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams()).horizontalBias = bias;
    }

    /** A received row on screen counts as read. */
    public void onAttachedToWindow() {
        if (messageReader != null && currentMessage != null && MessageHelper.isReceivedMessage(currentMessage)) {
            messageReader.messageRead(currentMessage.getMessageData());
        }
    }
}
