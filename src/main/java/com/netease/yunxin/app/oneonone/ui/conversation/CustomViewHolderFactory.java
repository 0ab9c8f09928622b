/*
 * Supplies the conversation list with its item models and row views. CreateBean gives each
 * conversation a route, a view type and the account key. getItemViewType hands that view type back
 * to the list, and createViewHolder turns it into a row. One-to-one chats get view type 1 and
 * group or super-group chats get 2; a 2 builds the kit's team row and any other value builds the
 * customised one-to-one row, so the numbers in both methods must agree.
 */
package com.netease.yunxin.app.oneonone.ui.conversation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.app.oneonone.ui.conversation.viewholder.CustomConversationP2PViewHolder;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;
import com.netease.yunxin.kit.conversationkit.ui.IConversationFactory;
import com.netease.yunxin.kit.conversationkit.ui.databinding.ConversationViewHolderBinding;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.normal.viewholder.ConversationTeamViewHolder;

public class CustomViewHolderFactory implements IConversationFactory {

    /**
     * 创建会话item里的数据对象，P2P 和群会话带上对应的路由、ViewType 和会话账号
     */
    @Override
    public ConversationBean CreateBean(ConversationInfo conversationInfo) {

        // Covers session types other than one-to-one and group: the bean keeps only the
        // conversation info, and any route or view type comes from the bean's own defaults.
        ConversationBean conversationBean = new ConversationBean(conversationInfo);
        if (conversationInfo.getSessionType() == SessionTypeEnum.P2P) {
            // ViewType 1：单聊
            return new ConversationBean(
                    conversationInfo, "imkit://chat/p2pChat.page", 1, "chat_account_id", conversationInfo.getContactId());
        } else if (conversationInfo.getSessionType() == SessionTypeEnum.Team || conversationInfo.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            // ViewType 2：群聊
            return new ConversationBean(conversationInfo,
                    "imkit://chat/teamChat.page", 2, "chat_account_id", conversationInfo.getContactId());
        }
        // A bean returned here becomes the custom one-to-one row in createViewHolder unless its
        // default view type is 2.
        return conversationBean;
    }

    @Override
    public int getItemViewType(ConversationBean conversationBean) {
        // Returns the value set in CreateBean; for example, a team conversation yields 2, which
        // createViewHolder then receives as viewType.
        return conversationBean.viewType;
    }

    /**
     * 根据 ViewType 创建不同的 ViewHolder
     */
    @Override
    public BaseViewHolder<ConversationBean> createViewHolder(ViewGroup parent, int viewType) {
        // Both row kinds share one inflated layout. It uses the parent's context, and attachToRoot
        // is false because the list attaches the row itself.
        ConversationViewHolderBinding viewHolderBinding =
                ConversationViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (viewType == 2) { // 此处用ViewType标识进行 ViewHolder 的创建 不同的ViewHolder
            return new ConversationTeamViewHolder(viewHolderBinding);
        }
        // 继承自 ConversationP2PViewHolder 表示在原有的基础上进行自定义UI修改
        return new CustomConversationP2PViewHolder(viewHolderBinding);
    }
}
