/*
 * Shows a centred tip card inviting the user to try an audio call, with a button that fires the
 * chat input menu's custom audio-call action. onLayoutConfig and onCommonViewVisibleConfig replace
 * the base bubble placement with a centred layout that has no avatars. bindData fills the title
 * and content from the attachment and wires the button.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennedex.android.im.yunxin.msg.custom.TryAudioCallTipsMessageAttachment;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatTryAudioCallTipsHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

public class TryAudioCallTipsMessageViewHolder extends ChatBaseMessageViewHolder {
  private static final String TAG = "TryAudioCallTipsMessageViewHolder";

  private OneononeChatTryAudioCallTipsHolderBinding mBinding;

  public TryAudioCallTipsMessageViewHolder(
      @NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
    super(baseViewBinding, viewType);
  }

  @Override
  public void addViewToMessageContainer() {
    mBinding =
        OneononeChatTryAudioCallTipsHolderBinding.inflate(
            LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
  }

  @Override
  protected void onLayoutConfig(@NonNull ChatMessageBean messageBean) {
    // The base layout config is not called, so centring with bias 0.5 comes only from here; unlike
    // the profile card, the gone margins are left unchanged.
    ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
    layoutParams.horizontalBias = 0.5f;
    // 使用消息体最大宽度
    layoutParams.matchConstraintDefaultWidth = -1;
    baseViewBinding.messageContainer.setLayoutParams(layoutParams);
    ConstraintLayout.LayoutParams topGroupParams =
        (ConstraintLayout.LayoutParams) baseViewBinding.messageTopGroup.getLayoutParams();
    ConstraintLayout.LayoutParams bottomParams =
        (ConstraintLayout.LayoutParams) baseViewBinding.messageBottomGroup.getLayoutParams();
    // The top and bottom groups are centred to match the container.
    topGroupParams.horizontalBias = 0.5f;
    bottomParams.horizontalBias = 0.5f;
  }

  @Override
  protected void onCommonViewVisibleConfig(@NonNull ChatMessageBean messageBean) {
    super.onCommonViewVisibleConfig(messageBean);
    // Runs after the base visibility rules, so both avatars stay hidden for sent and received tips
    // alike.
    baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
    baseViewBinding.myAvatar.setVisibility(View.GONE);
  }

  @Override
  public void bindData(ChatMessageBean data, ChatMessageBean lastMessageBean) {
    super.bindData(data, lastMessageBean);
    TryAudioCallTipsMessageAttachment attachment = (TryAudioCallTipsMessageAttachment) data.getMessageData().getMessage().getAttachment();
    if (attachment != null) {
      // Title and content are each replaced only when non-empty, so an empty field keeps whatever
      // the layout or an earlier bind left in that view.
      if (!TextUtils.isEmpty(attachment.getTitle())) {
        mBinding.tvTitle.setText(attachment.getTitle());
      }
      if (!TextUtils.isEmpty(attachment.getContent())) {
        mBinding.tvContent.setText(attachment.getContent());
      }
    }

    // The listener is set even when the attachment is null. It passes the action key string, the
    // container context and this card's root view to the menu's onCustomInputClick.
    mBinding.llCallNow.setOnClickListener(
        v -> {
          ChatKitClient.getChatUIConfig().chatInputMenu.onCustomInputClick(
                  getMessageContainer().getContext(), mBinding.getRoot(), "ACTION_TYPE_AUDIO_CALL_ACTION");
        });
  }
}
