package com.fennedex.im.chat.event;

import com.fennedex.android.common.event.AbsHomeMessageLoopEvent;
import com.fennedex.im.chat.model.RecentMessage;

import java.util.List;

/**
 * 首页消息循环：未读会话
 * <p>
 * Only conversations with unread messages become Data entries, so an empty list hides the loop.
 */
public class HomeMessageLoopEvent extends AbsHomeMessageLoopEvent<RecentMessage> {

    @Override
    public void setData(List<RecentMessage> data) {
        mData.clear();
        for (RecentMessage message : data) {
            if (message.getNewNum() > 0) {
                mData.add(new Data(message.getShowName(), message.getMessage(), message.getIconUrl(), message.getUid(), message.getAccid()));
            }
        }
    }
}
