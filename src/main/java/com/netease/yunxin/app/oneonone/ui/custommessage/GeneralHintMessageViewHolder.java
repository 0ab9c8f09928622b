/*
 * Shows a centred hint in a chat and picks its text by who sent the message: the sender sees the
 * attachment's from-hint and everyone else sees its to-hint. onLayoutConfig centres the container
 * and the top and bottom groups. onCommonViewVisibleConfig hides both avatars after the base
 * visibility pass. bindData either fills in the hint or hides the whole row. Attaching to the
 * window does nothing, so the message is not reported as read from here.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.im.yunxin.msg.custom.GeneralHintMessageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatGeneralHintHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public class GeneralHintMessageViewHolder extends ChatBaseMessageViewHolder {

    private OneononeChatGeneralHintHolderBinding mBinding;

    public GeneralHintMessageViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        mBinding = OneononeChatGeneralHintHolderBinding.inflate(LayoutInflater.from(parent.getContext()),
                getMessageContainer(), true);
    }

    @Override
    protected void onLayoutConfig(ChatMessageBean messageBean) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
        // A bias of 0.5 centres the container between its constraints instead of aligning it to
        // one side.
        layoutParams.horizontalBias = 0.5f;
        // The changed params are set back on the container so the new bias and width mode take
        // effect.
        layoutParams.matchConstraintDefaultWidth = -1;
        baseViewBinding.messageContainer.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams topLayoutParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
        ConstraintLayout.LayoutParams bottomLayoutParams = (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();
        // The top and bottom groups get the same 0.5 bias, so they line up with the centred
        // container.
        topLayoutParams.horizontalBias = 0.5f;
        bottomLayoutParams.horizontalBias = 0.5f;
    }

    @Override
    protected void onCommonViewVisibleConfig(ChatMessageBean messageBean) {
        // The base pass runs first, then both avatars are hidden, so neither shows whichever side
        // sent the hint.
        super.onCommonViewVisibleConfig(messageBean);
        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);

    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
        super.bindData(data, preMessage);

        IMMessage message = data.getMessageData().getMessage();
        GeneralHintMessageAttachment attachment = (GeneralHintMessageAttachment) message.getAttachment();
        if (attachment != null) {
            String accountId = AppKit.getImAccountProvider().getAccountId();
            // Made visible before the checks because a recycled row may have been hidden by an
            // earlier bind.
            baseViewBinding.baseRoot.setVisibility(View.VISIBLE);

            // If the current account sent the message and fromHint is non-empty, fromHint is
            // shown. If another account sent it and toHint is non-empty, toHint is shown. An empty
            // hint for the matching side falls through and hides the row.
            if (!TextUtils.isEmpty(attachment.getFromHint())
                    && TextUtils.equals(accountId, message.getFromAccount())) {
                mBinding.tvHintText.setText(attachment.getFromHint());
            } else if (!TextUtils.isEmpty(attachment.getToHint())
                    && !TextUtils.equals(accountId, message.getFromAccount())) {
                mBinding.tvHintText.setText(attachment.getToHint());
            } else {
                baseViewBinding.baseRoot.setVisibility(View.GONE);
            }
        } else {
            // A message without an attachment has nothing to show, so the row is hidden.
            baseViewBinding.baseRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Empty, so attaching this row does not report its message as read, unlike the gift and
     * break-the-ice holders.
     */
    @Override
    public void onAttachedToWindow() {

    }
}
