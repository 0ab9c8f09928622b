/*
 * Shows an ice-breaker message that pairs the gift card from MsgViewHolderImageGift with a text
 * bubble. It reuses the parent's view lookup, side-dependent layout and gift binding. It then adds
 * the attachment text with emoji spans and styles that bubble and its container for the received
 * or sent side.
 */
package com.netease.nim.demo.session.viewholder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.R;
import com.netease.nim.demo.session.extension.BreakIceMsgAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

/**
 * 破冰消息ViewHolder
 */
public class MsgViewHolderBreakIceMsg extends MsgViewHolderImageGift {

    protected TextView textView;
    private LinearLayout container;

    public MsgViewHolderBreakIceMsg(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_break_ice_msg;
    }

    @Override
    public void inflateContentView() {
        // The parent binds the gift views first, so this layout must also contain every id the
        // parent looks up.
        super.inflateContentView();
        textView = findViewById(R.id.nim_message_item_text_body);
        container = findViewById(R.id.break_ice_container);
    }

    @Override
    public void bindContentView() {
        BreakIceMsgAttachment attachment = (BreakIceMsgAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        layoutDirection();
        // Passing the attachment to bindImageGift requires BreakIceMsgAttachment to be an
        // ImageGiftAttachment.
        bindImageGift(attachment);
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), textView, attachment.getText(), ImageSpan.ALIGN_BOTTOM);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void layoutDirection() {
        // The parent reorders the gift card first; the text bubble and container gravity are then
        // set for the same side.
        super.layoutDirection();
        if (isReceivedMessage()) {
            textView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            textView.setTextColor(Color.BLACK);
            textView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
            // Container gravity pushes its content to the received or sent edge, and is reset on
            // every bind for recycled holders.
            container.setGravity(Gravity.LEFT);
        } else {
            textView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
            container.setGravity(Gravity.RIGHT);
        }
    }

}
