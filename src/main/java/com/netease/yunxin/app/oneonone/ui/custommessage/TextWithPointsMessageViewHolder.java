/*
 * Shows a text message that may carry points, using the chat kit's text bubble plus a hint line.
 * addViewToMessageContainer inflates the text layout into the message container and the hint
 * layout into the base bottom group. bindData styles and fills the text, then reads the message's
 * callback extension to decide whether the hint shows. showHint is the only path that makes the
 * hint visible.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.fennedex.android.im.yunxin.msg.custom.TextWithPointsMessageAttachment;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatRewardHintViewBinding;
import com.netease.yunxin.app.oneonone.ui.model.YunxinCheckCallbackExtDto;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageTextViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.options.CommonUIOption;

public class TextWithPointsMessageViewHolder extends NormalChatBaseMessageViewHolder {

  private NormalChatMessageTextViewHolderBinding mTextBinding;
  private OneononeChatRewardHintViewBinding mHintBinding;

  public TextWithPointsMessageViewHolder(
      @NonNull ChatBaseMessageViewHolderBinding baseViewBinding, int viewType) {
    super(baseViewBinding, viewType);
  }

  @Override
  public void addViewToMessageContainer() {
    mTextBinding =
        NormalChatMessageTextViewHolderBinding.inflate(
            LayoutInflater.from(parent.getContext()), getMessageContainer(), true);

    // The hint goes into messageBottomGroup rather than the message container, so it sits outside
    // the bubble content.
    mHintBinding =
        OneononeChatRewardHintViewBinding.inflate(
            LayoutInflater.from(parent.getContext()), baseViewBinding.messageBottomGroup, true);
  }

  @Override
  public void bindData(@NonNull ChatMessageBean data, ChatMessageBean lastMessageBean) {
    super.bindData(data, lastMessageBean);
    TextWithPointsMessageAttachment attachment =
        (TextWithPointsMessageAttachment) data.getMessageData().getMessage().getAttachment();
    // A null attachment returns before styling, text or hint visibility are set.
    if (attachment == null) {
      return;
    }
    CommonUIOption commonUIOption = uiOptions.commonUIOption;
    // Colour and size each prefer the common UI option, then fall back to properties; with neither
    // set, the view keeps its current value.
    if (commonUIOption.messageTextColor != null) {
      mTextBinding.messageText.setTextColor(commonUIOption.messageTextColor);
    } else if (properties.getMessageTextColor() != null) {
      mTextBinding.messageText.setTextColor(properties.getMessageTextColor());
    }
    if (commonUIOption.messageTextSize != null) {
      mTextBinding.messageText.setTextSize(commonUIOption.messageTextSize);
    } else if (properties.getMessageTextSize() != null) {
      mTextBinding.messageText.setTextSize(properties.getMessageTextSize());
    }
    MessageHelper.identifyFaceExpression(
        mTextBinding.getRoot().getContext(), mTextBinding.messageText, attachment.getText(), 0);

    // 仅收到的消息且积分大于 0 时显示提示
    if (MessageHelper.isReceivedMessage(data)) {
      // The extension is JSON parsed into YunxinCheckCallbackExtDto; TextUtils.isEmpty is true for
      // null as well as an empty string, so both skip parsing.
      String callbackExt = data.getMessageData().getMessage().getCallbackExtension();
      if (!TextUtils.isEmpty(callbackExt)) {
        YunxinCheckCallbackExtDto dto =
            GsonUtils.fromJson(callbackExt, YunxinCheckCallbackExtDto.class);
        // A null result or points of 0 or below hides the hint; 0.5 shows it and 0 does not.
        if (dto != null && dto.getPoints() > 0) {
          showHint(dto.getPoints());
        } else {
          mHintBinding.tvHint.setVisibility(View.GONE);
        }
      } else {
        mHintBinding.tvHint.setVisibility(View.GONE);
      }
    } else {
      // Past the null-attachment check, every branch that does not call showHint hides the hint,
      // so a recycled holder does not carry an earlier message's hint.
      mHintBinding.tvHint.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAttachedToWindow() {
    // Reports the bound message as read on attach, when both a reader and message data are
    // present.
    if (messageReader != null && currentMessage != null && currentMessage.getMessageData() != null)
      messageReader.messageRead(currentMessage.getMessageData());
  }

  private void showHint(double points) {
    mHintBinding.tvHint.setVisibility(View.VISIBLE);
    // Puts the coin icon in the left drawable slot at its intrinsic size.
    mHintBinding.tvHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_icon_coin, 0, 0, 0);
    String template = mHintBinding.tvHint.getContext().getString(R.string.oneonone_chat_text_with_points_hint);
    // Points are formatted to two decimals in the default locale and then put into the template,
    // so 3.456 becomes 3.46.
    mHintBinding.tvHint.setText(String.format(template, String.format("%.2f", points)));
  }
}
