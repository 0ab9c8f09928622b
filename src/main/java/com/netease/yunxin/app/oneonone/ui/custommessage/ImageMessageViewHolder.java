/*
 * Displays an image chat message as a thumbnail inside the chat kit's shared message frame. The
 * base holder calls addViewToMessageContainer to inflate the image layout into its container,
 * onLayoutConfig to place the bubble, and bindData to fill it. bindData loads into the binding
 * that was stored at inflation.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatImageMessageHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public class ImageMessageViewHolder extends ChatBaseMessageViewHolder {

  private OneononeChatImageMessageHolderBinding mBinding;

  public ImageMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
    super(baseViewBinding, viewType);
  }

  @Override
  public void addViewToMessageContainer() {
    mBinding =
        OneononeChatImageMessageHolderBinding.inflate(LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
  }

  @Override
  protected void onLayoutConfig(@NonNull ChatMessageBean messageBean) {
    super.onLayoutConfig(messageBean);
    ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
    boolean received = MessageHelper.isReceivedMessage(messageBean);
    if (received) {
      // Bias 0.05 places the container 5% of the way across the free horizontal space, so received
      // images sit near the start edge and sent ones at 0.95 sit near the end.
      layoutParams.horizontalBias = 0.05f;
    } else {
      layoutParams.horizontalBias = 0.95f;
    }
    // The params object is edited in place, and setting it back makes the container request a new
    // layout.
    baseViewBinding.messageContainer.setLayoutParams(layoutParams);
  }

  @Override
  public void bindData(ChatMessageBean data, ChatMessageBean lastMessageBean) {
    super.bindData(data, lastMessageBean);
    ImageAttachment attachment = (ImageAttachment) data.getMessageData().getMessage().getAttachment();
    // Only the thumbnail URL is loaded here, not the full image.
    ImageLoaderKit.loadImage(mBinding.ivImg, attachment.getThumbUrl());
  }

}
