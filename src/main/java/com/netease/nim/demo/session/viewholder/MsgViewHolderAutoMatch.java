/*
 * Renders an auto-match chat message as a single text bubble whose colour, background and padding
 * depend on whether the message was received or sent. Binding reads the message's
 * AutoMatchMsgAttachment and styles the text view for its side. It then routes taps on the text to
 * the holder's item click and fills the text with emoji spans. The text comes from the attachment
 * or, failing that, from the message content. The bubble is drawn on the text view itself, so the
 * holder turns off the base background.
 */
package com.netease.nim.demo.session.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.R;
import com.netease.nim.demo.session.extension.AutoMatchMsgAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public class MsgViewHolderAutoMatch extends MsgViewHolderBase {

    /**
     * Bound once in inflateContentView and restyled on every bind, since a recycled holder can
     * show messages from either side.
     */
    protected TextView bodyTextView;

    public MsgViewHolderAutoMatch(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    public void bindContentView() {
        // A message without an attachment leaves the view exactly as its previous bind left it.
        AutoMatchMsgAttachment attachment = (AutoMatchMsgAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        layoutDirection();
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgViewHolderAutoMatch.this.onItemClick();
            }
        });
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getMsgContent(attachment), ImageSpan.ALIGN_BOTTOM);
        // LinkMovementMethod lets clickable spans in the rendered text respond to touches.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private String getMsgContent(AutoMatchMsgAttachment attachment) {
        // Empty or missing attachment text falls back to the message's own content string.
        if (attachment == null || TextUtils.isEmpty(attachment.getText())) {
            return message.getContent();
        } else {
            return attachment.getText();
        }
    }

    private void layoutDirection() {
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            bodyTextView.setTextColor(Color.BLACK);
            // Received bubbles get 15dp on the left and 10dp on the right, and sent bubbles mirror
            // this. Both keep 8dp at the top and bottom.
            bodyTextView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bodyTextView.setTextColor(Color.WHITE);
            bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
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
    public boolean showBackground() {
        return false;
    }

}
