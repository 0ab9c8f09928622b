/*
 * Adapter for the horizontal topic cards. Each card view is bound once when its holder is made. On
 * every bind, it receives its TopicCard as the topic, and a tap opens the topic detail route with
 * that card's id.
 */
package com.fennedex.android.moments.explore.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.moments.databinding.DiscoverExploreItemTopicItemCardViewBinding;
import com.fennedex.android.moments.explore.bean.TopicCard;

public class TopicCardAdapter extends BaseQuickAdapter<TopicCard, BaseViewHolder> {

    public TopicCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaching the generated binding here is what lets helper.getBinding() in convert find
        // it.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCard item) {
        if (item == null) {
            return;
        }
        DiscoverExploreItemTopicItemCardViewBinding binding = (DiscoverExploreItemTopicItemCardViewBinding) helper.getBinding();
        if (binding != null) {
            binding.setTopic(item);
            // Executing at once rather than on the next frame makes a reused view show the new
            // topic before it is drawn.
            binding.executePendingBindings();
            // The listener is replaced on every bind, so a reused view opens the topic it
            // currently shows, not the one it was created for.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/discover/TopicDetail")
                            .withString("topicId", item.getId())
                            .navigation();
                }
            });
        }
    }
}
