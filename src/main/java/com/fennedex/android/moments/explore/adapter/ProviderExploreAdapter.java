/*
 * Fills the explore list with two kinds of row. It registers one provider for each kind and picks
 * the provider for each row from the runtime class of its item.
 */
package com.fennedex.android.moments.explore.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.fennedex.android.common.api.bean.post.PostRecommendBean;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.moments.explore.adapter.provider.IProviderType;
import com.fennedex.android.moments.explore.adapter.provider.RecommendProvider;
import com.fennedex.android.moments.explore.adapter.provider.TopicCardProvider;
import com.fennedex.android.moments.explore.bean.vm.TopicCardViewModel;

import java.util.List;

/**
 * Multi-type feed adapter: topic banner rows and recommended posts.
 */
public class ProviderExploreAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public ProviderExploreAdapter() {
        addItemProvider(new RecommendProvider());
        addItemProvider(new TopicCardProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        if (position > data.size()) {
            return 0;
        }
        // A TopicCardViewModel maps to TYPE_TOPIC and a PostRecommendBean maps to TYPE_RECOMMEND,
        // which is the type RecommendProvider returns from getItemViewType. Any other item yields
        // 0, which is not one of the IProviderType constants.
        if (data.get(position) instanceof TopicCardViewModel) {
            return IProviderType.TYPE_TOPIC;
        } else if (data.get(position) instanceof PostRecommendBean) {
            return IProviderType.TYPE_RECOMMEND;
        } else {
            return 0;
        }
    }
}
