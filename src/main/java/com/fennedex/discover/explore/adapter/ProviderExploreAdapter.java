/*
 * Multi-type adapter for the explore feed. The instance initializer registers the topic-card
 * provider and the recommend provider. getItemType then maps each row's model class to the view
 * type that one of those providers reports, so each row is drawn by its matching provider.
 */
package com.fennedex.discover.explore.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.fennedex.common.contract.BaseCustomViewModel;
import com.fennedex.discover.explore.adapter.provider.RecommendProvider;
import com.fennedex.discover.explore.adapter.provider.TopicCardProvider;
import com.fennedex.discover.explore.bean.Recommend;
import com.fennedex.discover.explore.bean.vm.TopicCardViewModel;

import java.util.List;

public class ProviderExploreAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    {
        addItemProvider(new TopicCardProvider());
        addItemProvider(new RecommendProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // A position past the end of the list gets type 0, which neither registered provider
        // returns from getItemViewType.
        if (position >= data.size()) {
            return 0;
        }

        // Type 1 equals IProviderType.TYPE_TOPIC and type 2 equals IProviderType.TYPE_RECOMMEND,
        // so the values must stay in step with those constants.
        if (data.get(position) instanceof TopicCardViewModel) {
            return 1;
        }

        if (data.get(position) instanceof Recommend) {
            return 2;
        }

        return 0;
    }
}
