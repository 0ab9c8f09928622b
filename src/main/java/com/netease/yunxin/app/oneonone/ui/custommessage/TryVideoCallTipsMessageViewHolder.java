/*
 * Shows a chat message that has a title and content as a centred tips card, with a tappable area
 * that sends the video call action key to the chat input menu. The base holder supplies the
 * message container and the shared top and bottom groups. addViewToMessageContainer inflates the
 * card and keeps its binding. onLayoutConfig and onCommonViewVisibleConfig centre the card and
 * hide both avatars, and bindData fills the texts and sets the click handler. bindData reads
 * mBinding, so the card must be inflated before any message is bound.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennedex.android.im.yunxin.msg.custom.TryVideoCallTipsMessageAttachment;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatTryVideoCallTipsHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

/**
 * 视频通话tips消息
 */
public class TryVideoCallTipsMessageViewHolder extends ChatBaseMessageViewHolder {
    private static final String TAG = "TryVideoCallTipsMessageViewHolder";

    /**
     * Binding of the inflated tips card. It stays null until addViewToMessageContainer runs, and
     * bindData dereferences it without a check.
     */
    private OneononeChatTryVideoCallTipsHolderBinding mBinding;

    public TryVideoCallTipsMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding,
                                             int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        // attachToRoot true puts the card straight into the base message container, so no separate
        // addView is needed.
        mBinding = OneononeChatTryVideoCallTipsHolderBinding.inflate(LayoutInflater.from(parent.getContext()),
                getMessageContainer(), true);
    }

    @Override
    protected void onLayoutConfig(ChatMessageBean data) {
       // A bias of 0.5 with a match-parent default width makes the container span the row and sit
       // centred, rather than leaning to one sender's side.
       ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
       params.horizontalBias = 0.5f;
       params.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_PARENT;
       baseViewBinding.messageContainer.setLayoutParams(params);
       ConstraintLayout.LayoutParams topGroupParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
       ConstraintLayout.LayoutParams bottomGroupParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();
        // The top and bottom groups get the same 0.5 bias so they line up with the centred card.
        topGroupParams.horizontalBias = 0.5f;
        bottomGroupParams.horizontalBias = 0.5f;
    }

    @Override
    protected void onCommonViewVisibleConfig(ChatMessageBean msgBean) {
        super.onCommonViewVisibleConfig(msgBean);
        // The base visibility rules run first; both avatars are then hidden, so the card shows no
        // avatar whichever side sent it.
        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
    }

    @Override
    public void bindData(ChatMessageBean bean, ChatMessageBean lastMessageBean) {
        super.bindData(bean, lastMessageBean);
        // The cast assumes the message's attachment is a TryVideoCallTipsMessageAttachment; an
        // attachment of any other class throws ClassCastException here.
        TryVideoCallTipsMessageAttachment attachment = (TryVideoCallTipsMessageAttachment)
                bean.getMessageData().getMessage().getAttachment();
        if (attachment != null) {
            // A null or empty title or content leaves the view's current text unchanged. That text
            // is either the layout's default or whatever an earlier bind put there.
            if (!TextUtils.isEmpty(attachment.getTitle())) {
                mBinding.tvTitle.setText(attachment.getTitle());
            }
            if (!TextUtils.isEmpty(attachment.getContent())) {
                mBinding.tvContent.setText(attachment.getContent());
            }
        }

        // The listener is set again on every bind. A tap passes the container's context, the card
        // root and the fixed action key to the configured chat input menu.
        mBinding.llCallNow.setOnClickListener(v -> {
            ChatKitClient.getChatUIConfig().chatInputMenu
                    .onCustomInputClick(getMessageContainer().getContext(), mBinding.getRoot(), "ACTION_TYPE_VIDEO_CALL_ACTION");

        });
    }

}
