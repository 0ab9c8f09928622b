/*
 * Shows a first red-packet message as a text bubble plus a red-packet image, using a
 * RedPacketFirstAttachment. Unlike the other text holders here, it styles the bubble the same way
 * for either side. Both sides get the left background, black text and the received-side padding.
 */
package com.netease.nim.demo.session.viewholder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.R;
import com.netease.nim.demo.session.extension.RedPacketFirstAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

/**
 * 红包
 */
public class MsgViewHolderRedPacket extends MsgViewHolderBase {

    protected TextView bodyTextView;
    /**
     * Image view given the first red-packet artwork on every bind.
     */
    private ImageView redpacket;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_redpacket_first;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        redpacket = findViewById(R.id.nim_message_redpacket_first);
    }

    @Override
    public void bindContentView() {
        RedPacketFirstAttachment attachment = (RedPacketFirstAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        layoutDirection();
        // Taps on the text are forwarded to the holder's item click handler.
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgViewHolderRedPacket.this.onItemClick();
            }
        });
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, attachment.getText(), ImageSpan.ALIGN_BOTTOM);
        // Lets link spans in the rendered text respond to touches.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Made visible on each bind rather than relying on the layout's initial state.
        redpacket.setVisibility(View.VISIBLE);
        redpacket.setImageResource(R.mipmap.message_redpacket_first);
    }

    /**
     * Styling does not check isReceivedMessage, so sent and received red packets look alike. Both
     * get 15dp left, 10dp right and 8dp top and bottom padding.
     */
    private void layoutDirection() {
        bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
        bodyTextView.setTextColor(Color.BLACK);
        bodyTextView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_red_bg;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

}
