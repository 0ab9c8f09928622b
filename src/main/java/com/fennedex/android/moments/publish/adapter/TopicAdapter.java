/*
 * Lists topics on the publish screen and keeps at most one of them selected. Item views are
 * recycled, so each bind in convert works out the selected state again from mSelectedItem and
 * keeps mSelectedView pointing at the view that shows that item. A tap toggles the selection and
 * clears the view that was selected before. It then posts a map on the default EventBus whose
 * "type" tells listeners whether a topic was picked or dropped.
 */
package com.fennedex.android.moments.publish.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.post.TopicDetailBean;
import com.fennedex.android.moments.DiscoverConstants;
import com.fennedex.android.moments.databinding.DiscoverActivityPublishTopicItemBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopicAdapter extends BaseQuickAdapter<TopicDetailBean, BaseViewHolder> {

    /**
     * Item view currently drawn as selected. convert clears it when that view is rebound to
     * another topic, so a later tap never unselects a recycled view that now shows something else.
     */
    private View mSelectedView;

    /**
     * Topic selected last; used to restore the selected state when an item view is rebound.
     */
    private TopicDetailBean mSelectedItem;

    public TopicAdapter(int layoutResId, List<TopicDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to each new item view; without it holder.getBinding() in convert
        // returns null and the item is skipped.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicDetailBean item) {
        if (item != null) {
            DiscoverActivityPublishTopicItemBinding binding = holder.getBinding();
            if (binding != null) {
                binding.setTopic(item);
                binding.executePendingBindings();
                // Compares by reference, so an equal topic object from a reloaded list does not
                // count as selected.
                boolean selected = item == mSelectedItem;
                binding.tvTopic.setSelected(selected);
                if (selected) {
                    mSelectedView = holder.itemView;
                } else if (mSelectedView == holder.itemView) {
                    mSelectedView = null;
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping topic A selects it, then tapping B unselects A's view
                        // and makes B current, and tapping B again unselects it and posts the
                        // unselected event with no topic.
                        boolean isSelected = binding.tvTopic.isSelected();
                        binding.tvTopic.setSelected(!isSelected);
                        Map<String, Object> dataMap = new HashMap<>();
                        if (binding.tvTopic.isSelected()) {
                            if (mSelectedView != v) {
                                if (mSelectedView != null) {
                                    mSelectedView.setSelected(false);
                                }
                                mSelectedView = v;
                            }
                            mSelectedItem = item;
                            dataMap.put("type", DiscoverConstants.EVENT_PUBLISH_TOPIC_SELECTED);
                            // Listeners get a topic under "topic" only with the selected event.
                            dataMap.put("topic", item);
                        } else {
                            mSelectedItem = null;
                            dataMap.put("type", DiscoverConstants.EVENT_PUBLISH_TOPIC_UNSELECTED);
                        }
                        EventBus.getDefault().post(dataMap);
                    }
                });
            }
        }
    }
}
