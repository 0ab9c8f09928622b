// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

/** A tip line across the middle, without avatars. */
public class ChatTipMessageViewHolder extends ChatBaseMessageViewHolder {
    private TextView tipView;

    public ChatTipMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        tipView = new TextView(parent.getContext());
        tipView.setTextSize(12);
        tipView.setGravity(Gravity.CENTER);
        getMessageContainer().addView(tipView);
    }

    @Override
    protected void onCommonViewVisibleConfig(ChatMessageBean messageBean) {
        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
    }

    @Override
    protected void onLayoutConfig(ChatMessageBean messageBean) {
        super.onLayoutConfig(messageBean);
        ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams()).horizontalBias = 0.5f;
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        super.bindData(message, lastMessage);
        tipView.setText(message.getMessageData().getMessage().getContent());
    }
}
