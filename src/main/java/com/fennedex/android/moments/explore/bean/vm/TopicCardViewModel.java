/*
 * Feed item that wraps a list of topic cards, so a whole banner row is one element in the explore
 * adapter's list, typed TYPE_TOPIC there.
 */
package com.fennedex.android.moments.explore.bean.vm;

import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.moments.explore.bean.TopicCard;

import java.util.List;

public class TopicCardViewModel extends BaseCustomViewModel {
    List<TopicCard> topicCards;

    public List<TopicCard> getTopicCards() {
        return topicCards;
    }

    public void setTopicCards(List<TopicCard> topicCards) {
        this.topicCards = topicCards;
    }
}
