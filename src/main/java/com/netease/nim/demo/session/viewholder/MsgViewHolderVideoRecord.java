/*
 * Renders a call-record chat message as a bubble whose icon and text come from its
 * VideoRecordAttachment. inflateContentView must run before bindContentView, because binding uses
 * the views it looks up. Binding first calls layoutDirection to set the side-specific background,
 * colour and child order. It then picks a video or voice icon from the attachment and the message
 * direction. The text comes from whether the call connected, or else from comparing the caller and
 * canceller accounts with the session id. mHasVideo, saved during binding, decides which event a
 * later item click posts.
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
import com.netease.nim.demo.session.extension.VideoRecordAttachment;
import com.netease.nim.uikit.Constants;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

/**
 * 视频通话记录展示
 */

public class MsgViewHolderVideoRecord extends MsgViewHolderBase {

    protected TextView bodyText;
    protected LinearLayout bodyView;
    protected ImageView videoType;
    protected ImageView unread;

    /**
     * Set on every bind that gets past the null check, so a click reports the call type of the
     * last message bound to this holder.
     */
    private boolean mHasVideo;

    public MsgViewHolderVideoRecord(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean showBackground() {
        return false;
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_custom_video_record;
    }

    @Override
    public void inflateContentView() {
        bodyView = (LinearLayout) view.findViewById(R.id.nim_message_item_body);
        videoType = (ImageView) view.findViewById(R.id.nim_message_item_icon);
        bodyText = (TextView) view.findViewById(R.id.nim_message_item_text);
        unread = (ImageView) view.findViewById(R.id.nim_message_item_unread);
    }

    @Override
    protected boolean isMiddleItem() {
        return false;
    }

    @Override
    public void bindContentView() {
        VideoRecordAttachment attachment = (VideoRecordAttachment) message.getAttachment();
        // Without an attachment nothing is bound, so the views keep whatever the previous message
        // left in them.
        if (attachment == null)
            return;
        layoutDirection();
        // 判断是否有视频通话 ，调整icon + 文案

        mHasVideo = attachment.isHasVideo();
        if (attachment.isHasVideo()) {
            videoType.setImageResource(isReceivedMessage() ? R.mipmap.message_item_call_type_video_receive
                    : R.mipmap.message_item_call_type_video_send);
        } else {
            videoType.setImageResource(isReceivedMessage() ? R.mipmap.message_item_icon_voice_receive :
                    R.mipmap.message_item_icon_voice_send);
        }
        // The dot is hidden first because this holder is reused across rows; otherwise a dot shown
        // for one message would stay on the next.
        if (unread != null) {
            unread.setVisibility(View.GONE);
        }
        if (attachment.isConnected()) {
            // 聊天时长，10:44
            bodyText.setText("聊天时长 " + TimeUtil.getTimeString(attachment.getDuration()));
        } else {
            // This branch runs when the caller account equals the session id; an empty caller
            // falls to the else branch.
            if (!TextUtils.isEmpty(attachment.getCallAccid()) && attachment.getCallAccid().equals(message.getSessionId())) {
                // For example, if caller and canceller both equal the session id, the text reads
                // "对方已取消" and the unread dot is shown.
                if (!TextUtils.isEmpty(attachment.getCancelAccid()) && attachment.getCancelAccid().equals(message.getSessionId())) {
                    bodyText.setText("对方已取消");
                    if (unread != null) {
                        unread.setVisibility(View.VISIBLE);
                    }
                } else if (!TextUtils.isEmpty(attachment.getCancelAccid())) {
                    bodyText.setText("已拒绝");
                } else {
                    bodyText.setText("对方已取消");
                    if (unread != null) {
                        unread.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(attachment.getCancelAccid()) && attachment.getCancelAccid().equals(message.getSessionId())) {
                    bodyText.setText("对方已拒绝");
                    if (unread != null) {
                        unread.setVisibility(View.VISIBLE);
                    }
                } else if (!TextUtils.isEmpty(attachment.getCancelAccid())) {
                    bodyText.setText("已取消");
                } else {
                    bodyText.setText("对方无应答");
                }
            }
        }
    }

    private void layoutDirection() {
        if (isReceivedMessage()) {
            // 靠左侧显示背景和内容颜色
            bodyView.setBackgroundResource(leftBackground());
            bodyText.setTextColor(Color.BLACK);

            // Clearing first is required because the same two child views are re-added on each
            // bind. Adding a view that still has a parent throws IllegalStateException. The add
            // order puts the icon before the text for received messages and after it for sent
            // ones.
            bodyView.removeAllViews();
            bodyView.addView(videoType);
            bodyView.addView(bodyText);
        } else {
            // 靠右侧显示背景和内容颜色
            bodyView.setBackgroundResource(rightBackground());
            bodyText.setTextColor(Color.WHITE);

            bodyView.removeAllViews();
            bodyView.addView(bodyText);
            bodyView.addView(videoType);
        }
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // Video records post the video-chat click event and all other records post the voice-chat
        // event, the same IDs the chat actions post.
        new BaseEvent(mHasVideo ? Constants.EVENT_ACTION_VIDEO_CHAT_CLICK : Constants.EVENT_ACTION_VOICE_CHAT_CLICK).post();
    }

}
