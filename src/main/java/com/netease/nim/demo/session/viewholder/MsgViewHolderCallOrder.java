/*
 * Turns an audio or video call record attachment into a chat row showing a call-type icon and a
 * status line. Binding picks the icon from the call type and the message direction. It picks the
 * text from the call status and whether the current account sent the record, and a completed call
 * shows its duration. The call type found during binding is kept in a field, so a later item click
 * posts a video or voice chat event.
 */
package com.netease.nim.demo.session.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennedex.base.base.BaseEvent;
import com.netease.nim.R;
import com.netease.nim.uikit.Constants;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;

public class MsgViewHolderCallOrder extends MsgViewHolderBase {

    protected LinearLayout bodyView;
    protected ImageView videoType;
    protected TextView bodyText;
    protected ImageView unread;
    /**
     * Set on each bind and read by onItemClick. It stays false until the first bind with an
     * attachment, so an earlier click posts the voice event.
     */
    private boolean mHasVideo;

    public MsgViewHolderCallOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_custom_video_record;
    }

    @Override
    public void inflateContentView() {
        bodyView = view.findViewById(R.id.nim_message_item_body);
        videoType = view.findViewById(R.id.nim_message_item_icon);
        bodyText = view.findViewById(R.id.nim_message_item_text);
        unread = view.findViewById(R.id.nim_message_item_unread);
    }

    @Override
    public void bindContentView() {
        NetCallAttachment attachment = (NetCallAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        layoutDirection();
        // Type 2 is treated as video; any other type gets the voice icons.
        mHasVideo = attachment.getType() == 2;
        if (mHasVideo) {
            videoType.setImageResource(isReceivedMessage() ? R.mipmap.message_item_call_type_video_receive : R.mipmap.message_item_call_type_video_send);
        } else {
            videoType.setImageResource(isReceivedMessage() ? R.mipmap.message_item_icon_voice_receive : R.mipmap.message_item_icon_voice_send);
        }
        if (unread != null) {
            unread.setVisibility(View.GONE);
        }
        // Status 1 shows the chat time built from getDuration. Statuses 2, 3, 4 and any other
        // value choose between two wordings, depending on whether the current account sent the
        // record.
        if (attachment.getStatus() == 1) {
            bodyText.setText("聊天时长 " + TimeUtil.getTimeStringSeconds(getDuration(attachment)));
        } else if (attachment.getStatus() == 2) {
            // A record sent by this account reads as cancelled, while one from the other account
            // reads as cancelled by the other party.
            if (!TextUtils.isEmpty(message.getFromAccount()) && message.getFromAccount().equals(NimUIKit.getAccount())) {
                bodyText.setText("已取消");
            } else {
                bodyText.setText("对方已取消");
            }
        } else if (attachment.getStatus() == 3) {
            // Here the wording flips: when this account sent the record, the other party is said
            // to have rejected; otherwise this side rejected.
            if (!TextUtils.isEmpty(message.getFromAccount()) && message.getFromAccount().equals(NimUIKit.getAccount())) {
                bodyText.setText("对方已拒绝");
            } else {
                bodyText.setText("已拒绝");
            }
        } else if (attachment.getStatus() == 4) {
            if (!TextUtils.isEmpty(message.getFromAccount()) && message.getFromAccount().equals(NimUIKit.getAccount())) {
                bodyText.setText("对方无应答");
            } else {
                bodyText.setText("未接听");
            }
        } else {
            if (!TextUtils.isEmpty(message.getFromAccount()) && message.getFromAccount().equals(NimUIKit.getAccount())) {
                bodyText.setText("对方忙线中");
            } else {
                bodyText.setText("忙线未接听");
            }
        }
    }

    /**
     * Returns the first non-null duration entry, or 0 when the list is empty or holds only nulls.
     */
    private long getDuration(NetCallAttachment attachment) {
        if (attachment != null && attachment.getDurations().size() > 0) {
            for (NetCallAttachment.Duration duration : attachment.getDurations()) {
                if (duration != null) {
                    return duration.getDuration();
                }
            }
        }
        return 0;
    }

    private void layoutDirection() {
        // 重新对齐
        if (isReceivedMessage()) {
            bodyView.setBackgroundResource(leftBackground());
            bodyText.setTextColor(Color.BLACK);
            // Children are removed and re-added in order so the icon leads the text on received
            // rows and trails it on sent rows. Without this, a recycled holder would keep the
            // previous order.
            bodyView.removeAllViews();
            bodyView.addView(videoType);
            bodyView.addView(bodyText);
        } else {
            bodyView.setBackgroundResource(rightBackground());
            bodyText.setTextColor(Color.WHITE);
            bodyView.removeAllViews();
            bodyView.addView(bodyText);
            bodyView.addView(videoType);
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return false;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // Uses the call type from the latest bind to choose between the video and voice chat click
        // events.
        new BaseEvent(mHasVideo ? Constants.EVENT_ACTION_VIDEO_CHAT_CLICK : Constants.EVENT_ACTION_VOICE_CHAT_CLICK).post();
    }

    @Override
    public boolean showBackground() {
        return false;
    }

}
