/*
 * Extends the chat kit's text message holder to add a points reward hint under received normal
 * text messages. bindData runs the base binding first, then setRewardHint parses the message's
 * callback extension JSON. When that JSON carries positive points, it inflates a hint view into
 * the bottom group and fills it with the formatted amount.
 */
package com.netease.yunxin.app.oneonone.ui.chatkit.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.constant.TextMsgSubType;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeChatRewardHintViewBinding;
import com.netease.yunxin.app.oneonone.ui.model.YunxinCheckCallbackExtDto;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatTextMessageViewHolder;

/**
 * 自定义文字消息holder
 */
public class CustomChatTextMessageViewHolder extends ChatTextMessageViewHolder {

    /**
     * Binding of the hint inflated most recently; a new one replaces it on each rewarded bind.
     */
    private OneononeChatRewardHintViewBinding mRewardHintBinding;

    public CustomChatTextMessageViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        super.addViewToMessageContainer();
    }

    @Override
    public void bindData(ChatMessageBean messageBean, ChatMessageBean lastMessage) {
        // The base binding runs first, so the hint is added after the kit's own content.
        super.bindData(messageBean, lastMessage);

        setRewardHint(messageBean);
    }

    /**
     * 增加积分提示
     */
    private void setRewardHint(ChatMessageBean messageBean) {
        if (MessageHelper.isReceivedMessage(messageBean) && messageBean.getMessageData().getMessage().getSubtype() == TextMsgSubType.NORMAL) {
            // Clears the bottom group for each received normal message, so a recycled holder drops
            // its previous message's hint before deciding again.
            baseViewBinding.messageBottomGroup.removeAllViews();

            // 积分提示
            String callbackExt = messageBean.getMessageData().getMessage().getCallbackExtension();
            if (!TextUtils.isEmpty(callbackExt)) {
                YunxinCheckCallbackExtDto extDto = GsonUtils.fromJson(callbackExt, YunxinCheckCallbackExtDto.class);
                // Zero or negative points, or JSON that parses to null, add no hint; e.g. points
                // 1.5 shows "1.50" in the hint string.
                if (extDto != null && extDto.getPoints() > 0) {
                    addRewardHintViewToBottomGroup();

                    mRewardHintBinding.tvHint.setVisibility(View.VISIBLE);
                    mRewardHintBinding.tvHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_icon_coin, 0, 0, 0);
                    mRewardHintBinding.tvHint.setText(String.format(mRewardHintBinding.tvHint.getContext().getString(R.string.oneonone_chat_text_with_points_hint), String.format("%.2f", extDto.getPoints())));
                }
            }
        }
    }

    /**
     * 增加“积分提示”控件
     */
    private void addRewardHintViewToBottomGroup() {
        // Passing true attaches the inflated hint directly to the bottom group.
        mRewardHintBinding = OneononeChatRewardHintViewBinding.inflate(LayoutInflater.from(parent.getContext()), baseViewBinding.messageBottomGroup, true);
    }
}
