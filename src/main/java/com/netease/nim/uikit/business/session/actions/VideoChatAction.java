/*
 * A chat action with the video icon and label; clicking it posts the video-chat click event, also
 * posted when video call records are tapped.
 */
package com.netease.nim.uikit.business.session.actions;

import com.fennedex.base.base.BaseEvent;
import com.netease.nim.R;
import com.netease.nim.uikit.Constants;

/**
 * 视频通话
 */

public class VideoChatAction extends BaseAction {

    public VideoChatAction() {
        super(R.mipmap.message_action_video, R.string.message_action_video_chat);
    }

    @Override
    public void onClick() {
        new BaseEvent(Constants.EVENT_ACTION_VIDEO_CHAT_CLICK).post();
    }

}
