/*
 * Customises the one-to-one conversation row on top of the kit's row. After the base binding it
 * hides the divider on the first row, wires the swipe-revealed delete button to remove the
 * conversation and its local history, and restyles one fixed contact. The three extra views are
 * looked up once in the constructor from the shared row layout and reused on every bind.
 */
package com.netease.yunxin.app.oneonone.ui.conversation.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennedex.android.common.ui.layout.swipelayout.SwipeLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewHolderBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.normal.viewholder.ConversationP2PViewHolder;

/**
 * 单聊
 */
public class CustomConversationP2PViewHolder extends ConversationP2PViewHolder {
    private final SwipeLayout swipeItemLayout;
    private final View bottomLine;
    private final TextView tvDelete;

    public CustomConversationP2PViewHolder(ConversationViewHolderBinding view) {
        super(view);
        swipeItemLayout = view.getRoot().findViewById(R.id.swipe_item);
        bottomLine = view.getRoot().findViewById(R.id.bottom_line);
        tvDelete = view.getRoot().findViewById(R.id.tv_delete);
    }

    @Override
    public void onBindData(ConversationBean conversationData, int position) {
        super.onBindData(conversationData, position);

        // Only position 0 hides its divider. Every other position must set it visible explicitly,
        // because a recycled row may still carry the hidden state.
        bottomLine.setVisibility(position==0?View.GONE:View.VISIBLE);

        // Registered again on each bind so the delete click acts on the conversation now bound,
        // not the one the recycled row showed before.
        initListener(conversationData);

        setAssistantView(conversationData);
    }

    private void initListener(ConversationBean data) {
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgService messageService = NIMClient.getService(MsgService.class);
                // Removes the one-to-one entry from the recent-contact list, then clears the
                // stored messages for the same account.
                messageService.deleteRecentContact2(data.infoData.getContactId(), SessionTypeEnum.P2P);
                messageService.clearChattingHistory(data.infoData.getContactId(), SessionTypeEnum.P2P, false);
            }
        });
    }

    /**
     * 处理“9615154443” 用来表示小助手，只修改其首页样式，不修改实际功能
     */
    private void setAssistantView(ConversationBean conversationData) {
        // Only this one contact id is restyled; every other row returns here unchanged.
        if(!"9615154443".equals(conversationData.infoData.getContactId()))
            return;

        // The placeholder fills only an empty last-message line, so a real preview set by the base
        // bind is kept.
        if (TextUtils.isEmpty(viewBinding.messageTv.getText())) {
            viewBinding.messageTv.setText("有疑问可以点这里提问哦～");
        }

        // Clearing the drag edges stops this row from being swiped, so its delete button cannot be
        // revealed.
        swipeItemLayout.clearDragEdge();
    }
}
