/*
 * Inner horizontal-list adapter that binds each TopicCard to a data-binding row and opens the
 * topic detail route with the card's id when the row is tapped.
 */
package com.fennedex.discover.explore.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.discover.databinding.DiscoverExploreItemTopicItemCardViewBinding;
import com.fennedex.discover.explore.bean.TopicCard;

public class TopicCardAdapter extends BaseQuickAdapter<TopicCard, BaseViewHolder> {
    public TopicCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Binding the row once, when its holder is created, is what lets helper.getBinding() in
        // convert return this row's generated binding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCard item) {
        if (item == null) {
            return;
        }

        // If the layout is not a data-binding layout, the binding is null and the row is left
        // unbound, with no click listener.
        DiscoverExploreItemTopicItemCardViewBinding binding = (DiscoverExploreItemTopicItemCardViewBinding) helper.getBinding();
        if (binding != null) {
            binding.setTopic(item);
            binding.executePendingBindings();

            // The listener is set again on every bind and captures this bind's item, so a recycled
            // row navigates with the current card's id.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ARouter builds the "/discover/TopicDetail" route and passes the card id as
                    // the "topicId" string extra.
                    ARouter.getInstance()
                            .build("/discover/TopicDetail")
                            .withString("topicId", item.getId())
                            .navigation();
                }
            });
        }
    }
}
