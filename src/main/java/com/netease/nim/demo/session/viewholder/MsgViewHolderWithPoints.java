/*
 * Renders a text message that can carry a points reward. The bubble text comes from the
 * PointsMsgAttachment text, or from the message content when that text is empty. A reward row is
 * shown under fixed conditions. bindContentView styles the side first, then sets up the reward row
 * and the text. The text gets emoji handling and clickable links, and taps on it go to
 * onItemClick.
 */
package com.netease.nim.demo.session.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.R;
import com.netease.nim.demo.session.extension.PointsMsgAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public class MsgViewHolderWithPoints extends MsgViewHolderBase {

    protected TextView bodyTextView;
    private TextView rewardText;
    private View rewardView;

    public MsgViewHolderWithPoints(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_custom_left_message;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        rewardView = findViewById(R.id.message_left_reward_container);
        rewardText = (TextView) findViewById(R.id.message_left_reward_text);
    }

    @Override
    public boolean showBackground() {
        return false;
    }

    @Override
    public void bindContentView() {
        layoutDirection();
        PointsMsgAttachment attachment =  (PointsMsgAttachment) message.getAttachment();
        try {
            // The reward shows only for received messages with a non-null attachment and a
            // non-empty points string that parses above zero. For example, "5" shows it and "0"
            // hides it. "abc" makes parseDouble throw, and the catch hides it. The formatted text
            // uses the raw points string, not the parsed number.
            if (null != attachment && !TextUtils.isEmpty(attachment.getPoints()) && Double.parseDouble(attachment.getPoints()) > 0 && isReceivedMessage()) {
                rewardView.setVisibility(View.VISIBLE);
                rewardText.setText(String.format(rewardText.getResources().getString(R.string.add_integral_and_arrow_top), attachment.getPoints()));
            } else {
                rewardView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            rewardView.setVisibility(View.GONE);
        }
        // The text view gets its own listener so that tapping it reaches the same handler as
        // tapping the item.
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });

        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView,
                getMsgContent(attachment), 0);
        // LinkMovementMethod lets links in the text respond to touches.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private String getMsgContent(PointsMsgAttachment attachment) {
        // The attachment text wins when it is non-empty. Otherwise, including when the attachment
        // is null, the plain message content is shown.
        if (null != attachment && !TextUtils.isEmpty(attachment.getText())) {
            return attachment.getText();
        }
        return message.getContent();
    }

    private void layoutDirection() {
        if (isReceivedMessage()) {
            // The text view takes its background from the UIKit options rather than from
            // leftBackground or rightBackground below.
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            // 靠左侧显示文字颜色
            bodyTextView.setTextColor(Color.BLACK);
            // The wider 15dp side is left for received messages and right for sent ones, with 8dp
            // top and bottom.
            bodyTextView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            // 靠右侧显示文字颜色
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

}
