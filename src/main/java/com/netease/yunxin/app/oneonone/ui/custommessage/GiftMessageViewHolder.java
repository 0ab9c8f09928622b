/*
 * Renders a gift message as a bubble with the gift icon and a "name xamount" line, and lets the
 * user send a gift from it. The isRight flag, set in bindData by comparing the sender with the
 * current account, picks the layout side and what the button does. On one's own gift the button
 * resends an identical gift; on a received gift it opens the gift picker and sends the chosen gift
 * into the same session. Both paths go through sendGiftMessage, which prepares push content and,
 * on failure code 7101, stores a local notice. Attaching the row reports the message as read.
 */
package com.netease.yunxin.app.oneonone.ui.custommessage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fennedex.android.common.api.bean.gift.GiftAmountItemBean;
import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.gift.dialog.GiftDialog;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.im.core.bean.GiftBean;
import com.fennedex.android.im.yunxin.msg.custom.GiftMessageAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.app.oneonone.mixpush.MixPushHelper;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.databinding.OneOnOneChatGiftLeftHolderBinding;
import com.netease.yunxin.app.oneonone.ui.databinding.OneOnOneChatGiftRightHolderBinding;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallbackImpl;

public class GiftMessageViewHolder extends NormalChatBaseMessageViewHolder {

    private static final String TAG = "GiftMessageViewHolder";

    private View rootView;
    /**
     * True when the bound message was sent by the current account; read when choosing the layout
     * and inside the click handler.
     */
    private boolean isRight = false;

    public GiftMessageViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void addViewToMessageContainer() {
        // Picks one of two layouts, each of which must contain the gift icon, gift info and
        // send-button ids that bindData looks up.
        if (isRight) {
            rootView = OneOnOneChatGiftRightHolderBinding.inflate(LayoutInflater.from(parent.getContext()),
                    getMessageContainer(), true).getRoot();
        } else {
            rootView = OneOnOneChatGiftLeftHolderBinding.inflate(LayoutInflater.from(parent.getContext()),
                    getMessageContainer(), true).getRoot();
        }

    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessage) {
        IMMessage message = data.getMessageData().getMessage();
        GiftMessageAttachment attachment = (GiftMessageAttachment) message.getAttachment();
        // Without an attachment the method returns before the base binding, so nothing in the row
        // is bound.
        if (attachment == null) {
            return;
        }

        // Set before the base bind and before the click listener is attached, so both see the
        // sender of this message.
        isRight = TextUtils.equals(AppKit.getImAccountProvider().getAccountId(), message.getFromAccount());

        super.bindData(data, preMessage);
        // The views are looked up from rootView on every bind rather than held in fields.
        ImageView ivGift = rootView.findViewById(R.id.iv_gift);
        TextView tvGiftInfo = rootView.findViewById(R.id.tv_gift_info);
        TextView tvSendGift = rootView.findViewById(R.id.tv_send_gift);
        ImageLoaderKit.loadImage(ivGift, attachment.getIcon());
        // For example, name "Rose" and amount 3 give "Rose x3".
        tvGiftInfo.setText(String.format("%s x%s", attachment.getName(), attachment.getAmount()));

        // The listener is replaced on each bind and captures this bind's data and message.
        tvSendGift.setOnClickListener(view -> {
            if (isRight) {
                sendSameGiftAgain(data);
            } else {
                showGiftDialog(message);
            }
        });
    }

    private void showGiftDialog(IMMessage message) {
        GiftDialog giftDialog = new GiftDialog();
        // The callback builds a new attachment from the picked gift and amount and sends it into
        // the session of the tapped message, so the gift goes to the same conversation.
        giftDialog.setOnSendGiftListener((giftConfigItemBean, giftAmountItemBean) -> {
            GiftMessageAttachment attachment = getGiftMessageAttachment(giftConfigItemBean, giftAmountItemBean);
            sendGiftMessage(MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(),
                    attachment.getContent(), attachment));
        });
        // The cast throws ClassCastException unless the container's context is a FragmentActivity;
        // the dialog is shown with a null tag.
        giftDialog.show(((FragmentActivity) getMessageContainer().getContext()).getSupportFragmentManager(), null);
    }

    private GiftMessageAttachment getGiftMessageAttachment(GiftConfigItemBean giftConfigItemBean, GiftAmountItemBean giftAmountItemBean) {
        // Copies the picked gift's fields one by one into a gift bean; the config's image field
        // becomes the bean's icon.
        GiftBean giftBean = new GiftBean();
        giftBean.setId(giftConfigItemBean.getId());
        giftBean.setName(giftConfigItemBean.getName());
        giftBean.setIcon(giftConfigItemBean.getImage());
        giftBean.setPrice(giftConfigItemBean.getPrice());
        giftBean.setAnim(giftConfigItemBean.getAnim());
        giftBean.setAnimType(giftConfigItemBean.getAnimType());
        giftBean.setSoundEffects(giftConfigItemBean.getSoundEffects());
        giftBean.setVolume(giftConfigItemBean.getVolume());
        // The amount comes from the separate amount item, not from the gift config.
        return new GiftMessageAttachment(giftAmountItemBean.getAmount(), giftBean);
    }

    private void sendSameGiftAgain(ChatMessageBean value) {
        IMMessage message = value.getMessageData().getMessage();
        // Reuses the original attachment and its content, so the new message repeats the same gift
        // and amount.
        GiftMessageAttachment attachment = (GiftMessageAttachment) message.getAttachment();

        sendGiftMessage(MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(),
                attachment.getContent(), attachment));
    }

    @Override
    public void onAttachedToWindow() {
        if (messageReader != null && currentMessage != null && currentMessage.getMessageData() != null) {
            messageReader.messageRead(currentMessage.getMessageData());
        }
    }

    private void sendGiftMessage(IMMessage message) {
        // Called before sending, so whatever push settings it puts on the message are in place
        // when the message goes out.
        MixPushHelper.setPushContent(message);
        // Only failures are handled; a successful send needs no further action here.
        ChatRepo.sendMessage(message, false, new FetchCallbackImpl<Void>() {
            @Override
            public void onFailed(int code) {
                // 7101：被对方拉黑
                if (code == 7101) {
                    // Other failure codes are ignored; this code saves a local tip message and
                    // notifies the list.
                    MessageHelper.saveLocalBlackTipMessageAndNotify(message);
                }
            }
        });
    }
}
