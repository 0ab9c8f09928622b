/*
 * Renders a super-like message as an animated GIF inside the normal chat kit's message frame. The
 * GIF layout is inflated into the base container once, and each bindData call loads the
 * attachment's URL into it.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fennedex.android.im.yunxin.msg.custom.SuperLikeMessageAttachment;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatSuperLikeHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;

public class SuperLikeMessageViewHolder extends NormalChatBaseMessageViewHolder {
  private static final String TAG = "SuperLikeMessageViewHolder";

  private OneononeChatSuperLikeHolderBinding mBinding;

  public SuperLikeMessageViewHolder(
      @NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
    super(baseViewBinding, viewType);
  }

  @Override
  public void addViewToMessageContainer() {
    mBinding =
        OneononeChatSuperLikeHolderBinding.inflate(
            LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
  }

  @Override
  public void bindData(ChatMessageBean data, ChatMessageBean lastMessageBean) {
    super.bindData(data, lastMessageBean);
    SuperLikeMessageAttachment attachment = (SuperLikeMessageAttachment) data.getMessageData().getMessage().getAttachment();
    // A null attachment skips the load, leaving the image view as it was.
    if (attachment != null) {
      // asGif decodes the URL as an animated GIF, and the request is tied to the parent view's
      // context.
      Glide.with(parent.getContext()).asGif().load(attachment.getUrl()).into(mBinding.ivSuperLike);
    }
  }
}
