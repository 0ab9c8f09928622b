/*
 * Binds topic rows and keeps at most one of them selected. Each selection change is announced on
 * the default EventBus as a map with a "type" key, plus a "topic" key when selecting. Selection is
 * tracked twice: mSelectedItem records which topic is chosen so convert can restore the state on
 * recycled rows, and mSelectedView points at the tvTopic showing it so a new click can clear the
 * old highlight.
 */
package com.fennedex.discover.publish.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.databinding.DiscoverActivityPublishTopicItemBinding;
import com.fennedex.discover.publish.bean.Topic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopicAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {
    /**
     * The tvTopic view currently drawn as selected, or null when no selected row is bound.
     */
    private View mSelectedView;
    // topic selected last, so a rebound row shows its own selected state
    private Topic mSelectedItem;

    public TopicAdapter(int layoutResId, List<Topic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        //这个方法是在创建viewholder时就执行了，然后绑定databinding
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Topic item) {
        if (item == null) {
            return;
        }
        final DiscoverActivityPublishTopicItemBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setTopic(item);
            // 防止闪烁
            binding.executePendingBindings();
            // Topics are compared by reference, so a topic with equal content but a different
            // instance is not shown as selected.
            boolean selected = item == mSelectedItem;
            binding.tvTopic.setSelected(selected);
            if (selected) {
                mSelectedView = binding.tvTopic;
            } else if (mSelectedView == binding.tvTopic) {
                mSelectedView = null;
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click toggles the row: a selected row becomes unselected and clears
                    // mSelectedItem, and an unselected one becomes the single selection.
                    boolean isSelected = binding.tvTopic.isSelected();
                    binding.tvTopic.setSelected(!isSelected);
                    Map<String, Object> eventBusBean = new HashMap<>();
                    if (binding.tvTopic.isSelected()) {
                        // mSelectedView holds the row's tvTopic, the same state read above;
                        // clearing it calls setSelected on the old tvTopic.
                        if (mSelectedView != binding.tvTopic) {
                            if (mSelectedView != null) {
                                mSelectedView.setSelected(false);
                            }
                            mSelectedView = binding.tvTopic;
                        }
                        mSelectedItem = item;
                        eventBusBean.put("type", DiscoverConstants.EVENT_PUBLISH_TOPIC_SELECTED);
                        eventBusBean.put("topic", item);
                    } else {
                        mSelectedItem = null;
                        eventBusBean.put("type", DiscoverConstants.EVENT_PUBLISH_TOPIC_UNSELECTED);
                    }
                    EventBus.getDefault().post(eventBusBean);
                }
            });
        }

    }

}
