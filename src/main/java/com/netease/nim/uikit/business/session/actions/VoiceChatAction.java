/*
 * A chat action with the voice icon and label; clicking it posts the voice-chat click event, also
 * posted when voice call records are tapped.
 */
package com.netease.nim.uikit.business.session.actions;

import com.fennedex.base.base.BaseEvent;
import com.netease.nim.R;
import com.netease.nim.uikit.Constants;

/**
 * 语音通话
 */

public class VoiceChatAction extends BaseAction {

    public VoiceChatAction() {
        super(R.mipmap.message_action_voice, R.string.message_action_voice);
    }

    @Override
    public void onClick() {
        new BaseEvent(Constants.EVENT_ACTION_VOICE_CHAT_CLICK).post();
    }

}
