/*
 * Card adapter for topic detail lists: taps open the trends detail route, and like and follow maps
 * get a topic event type before posting on the default EventBus.
 */
package com.fennedex.discover.topic.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.common.adapter.CommonAdapter;
import com.fennedex.discover.common.bean.CommonCard;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailAdapter extends CommonAdapter {

    public TopicDetailAdapter(int cardType) {
        super(cardType);
    }

    @Override
    protected boolean shouldGoTopicDetail() {
        return false;
    }

    @Override
    protected void onItemClicked(CommonCard commonCard) {
        super.onItemClicked(commonCard);
        // Runs after the base click handling and passes the card id as the id extra.
        ARouter.getInstance().build("/discover/TrendsDetail").
                withString("id", commonCard.getId())
                .navigation();
    }

    @Override
    protected void onLikeClicked(Map<String, Object> map) {
        // Writes into the caller's map in place, replacing any existing type entry.
        map.put("type", DiscoverConstants.EVENT_TOPIC_LIKES);
        EventBus.getDefault().post(map);
    }

    @Override
    protected void onFollowClicked(Map<String, Object> map) {
        // Tags the map the same way as likes, but with the follow event type.
        map.put("type", DiscoverConstants.EVENT_TOPIC_FOLLOW);
        EventBus.getDefault().post(map);
    }
}
