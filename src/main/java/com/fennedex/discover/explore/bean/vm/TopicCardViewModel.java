/*
 * Feed row model that carries the list of topic cards shown in the explore strip, stored and
 * returned as the same list reference.
 */
package com.fennedex.discover.explore.bean.vm;

import com.fennedex.common.contract.BaseCustomViewModel;
import com.fennedex.discover.explore.bean.TopicCard;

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
