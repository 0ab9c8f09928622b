/*
 * Provides the topic-card row of the explore list. On holder creation it sizes the row to span
 * every staggered-grid column and sets up a horizontal, page-snapping recycler view. Each bind
 * then gives that recycler a new TopicCardAdapter filled with the row's topic cards.
 */
package com.fennedex.android.moments.explore.adapter.provider;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverExploreItemTopicCardViewBinding;
import com.fennedex.android.moments.explore.adapter.TopicCardAdapter;
import com.fennedex.android.moments.explore.bean.vm.TopicCardViewModel;

public class TopicCardProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.discover_explore_item_topic_card_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DiscoverExploreItemTopicCardViewBinding binding = DataBindingUtil.bind(viewHolder.itemView);
        // A fixed 330 by 80 dp, converted to pixels for the device density.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(DensityUtils.dp2px(getContext(), 330),
                DensityUtils.dp2px(getContext(), 80));
        // Full span lays the row across all columns of the staggered grid instead of inside one.
        params.setFullSpan(true);
        viewHolder.itemView.setLayoutParams(params);
        binding.rvTopicCardView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTopicCardView.setLayoutManager(layoutManager);
        // The snap helper settles each scroll on a single card, so the row moves card by card.
        new PagerSnapHelper().attachToRecyclerView(binding.rvTopicCardView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        DiscoverExploreItemTopicCardViewBinding binding = (DiscoverExploreItemTopicCardViewBinding) helper.getBinding();
        if (binding != null) {
            // A new adapter per bind; the recycler view and layout manager set up in
            // onViewHolderCreated are kept.
            TopicCardAdapter topicCardAdapter = new TopicCardAdapter(R.layout.discover_explore_item_topic_item_card_view);
            binding.rvTopicCardView.setAdapter(topicCardAdapter);
            // The cast relies on items of this provider's type being TopicCardViewModel instances.
            topicCardAdapter.setNewData(((TopicCardViewModel) data).getTopicCards());
        }
    }

    @Override
    public int getItemViewType() {
        // This type value routes topic items to this provider.
        return IProviderType.TYPE_TOPIC;
    }
}
