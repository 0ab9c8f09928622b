/*
 * Binds CommonCard items into the discover card layout through data binding. Taps on follow, like,
 * text, media, comments, the row and the more button become protected hooks that do nothing here.
 * Subclasses override the hooks and the flags getTipsItemsId, shouldHideFollow and
 * shouldGoTopicDetail. Follow and like change the card in place before their hook runs, so the row
 * shows the new state without a reload.
 */
package com.fennedex.discover.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.adapter.CommonBindingAdapters;
import com.fennedex.android.common.api.bean.post.model.TopicModel;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.common.ui.dialog.BottomOptionDialog;
import com.fennedex.discover.R;
import com.fennedex.discover.common.bean.CommonCard;
import com.fennedex.discover.databinding.DiscoverCommonItemCardViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发现页动态卡片列表的基类：绑定卡片，把点赞、关注、举报等操作交给子类（子类再通过 EventBus 发给页面）
 */
public class CommonAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches a binding to each new item view. convert reads it back with getBinding and
        // skips rows that have none.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        DiscoverCommonItemCardViewBinding binding = baseViewHolder.getBinding();
        if (binding == null) {
            return;
        }
        // Each item must be a CommonCard; any other BaseCustomViewModel throws ClassCastException
        // here.
        final CommonCard card = (CommonCard) baseCustomViewModel;

        // 关注
        binding.ckbFollow.setVisibility(shouldHideFollow() ? View.GONE : View.VISIBLE);
        binding.ckbFollow.setChecked(card.isFollow());
        binding.ckbFollow.setOnClickListener(v -> {
            // isChecked is read inside the click handler and taken as the state the user just
            // chose.
            boolean follow = binding.ckbFollow.isChecked();
            card.setFollow(follow);
            Map<String, Object> map = new HashMap<>();
            // The hook receives the author's uid and the new follow flag as a Boolean.
            map.put("uid", card.getUid());
            map.put("follow", follow);
            onFollowClicked(map);
        });

        // 点赞：like 为 1 点赞，0 取消
        binding.ckbLike.setChecked(card.isLike());
        binding.ckbLike.setText(card.getLikes());
        binding.ckbLike.setOnClickListener(v -> {
            boolean like = binding.ckbLike.isChecked();
            card.setLike(like);
            try {
                // The count moves one step in the tapped direction and is clamped at 0. For
                // example, "12" liked becomes "13", and "0" unliked stays "0". A count that does
                // not parse is left unchanged, and the hook still runs.
                int likes = Integer.parseInt(card.getLikes()) + (like ? 1 : -1);
                card.setLikes(String.valueOf(Math.max(likes, 0)));
                binding.ckbLike.setText(card.getLikes());
            } catch (NumberFormatException ignored) {
            }
            Map<String, Object> map = new HashMap<>();
            map.put("id", card.getId());
            // The like state is sent as 1 or 0, not as a boolean.
            map.put("like", like ? 1 : 0);
            onLikeClicked(map);
        });

        // 文字和话题：有话题且允许时，点文字进入话题详情，否则进入动态详情
        TopicModel topicModel = TextUtils.isEmpty(card.getTopicTitle()) ? null
                : new TopicModel("#" + card.getTopicTitle() + "#", card.getTopicId());
        // The text view is hidden only when there is neither text nor a topic title.
        binding.tvText.setVisibility(TextUtils.isEmpty(card.getText()) && topicModel == null ? View.GONE : View.VISIBLE);
        binding.tvText.setText(getClassName() + card.getId(), card.getText(), topicModel, v -> {
            // A card that has a topic title but no topic id still shows the tag, but a tap on it
            // falls through to onItemClicked.
            if (shouldGoTopicDetail() && !TextUtils.isEmpty(card.getTopicId())) {
                ARouter.getInstance().build("/discover/TopicDetail")
                        .withString("topicId", card.getTopicId())
                        .navigation();
            } else {
                onItemClicked(card);
            }
        });

        // 图片
        boolean hasImages = card.getImages() != null && !card.getImages().isEmpty();
        binding.nplItemMomentPhotos.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        if (hasImages) {
            ArrayList<String> photos = new ArrayList<>();
            for (CommonCard.Images images : card.getImages()) {
                // The grid gets the s URL of each image entry, in list order.
                photos.add(images.getS());
            }
            binding.nplItemMomentPhotos.setData(photos);
        }

        // 视频
        boolean hasVideo = card.getVideo() != null;
        binding.lytVideo.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            // Only the video cover is loaded here; a tap on it goes to onItemClicked, like a tap
            // on the card.
            CommonBindingAdapters.loadImage(binding.ivVideo, card.getVideo().getCoverImg());
            binding.lytVideo.setOnClickListener(v -> onItemClicked(card));
        }
        // The shared media container shows when either images or a video is present.
        binding.lytRes.setVisibility(hasImages || hasVideo ? View.VISIBLE : View.GONE);

        // 更多：举报或删除
        binding.imgTip.setVisibility(getTipsItemsId() != 0 ? View.VISIBLE : View.GONE);
        binding.imgTip.setOnClickListener(v -> {
            // The array is read at tap time, so the id must name a real string array whenever the
            // button shows. Each entry's position becomes the option id passed to
            // onTipsItemClicked.
            String[] items = getContext().getResources().getStringArray(getTipsItemsId());
            BottomOptionDialog dialog = new BottomOptionDialog(getContext());
            for (int i = 0; i < items.length; i++) {
                dialog.addItem(i, items[i], (view, position, optionItem) ->
                        onTipsItemClicked(getContext(), card.getUid(), card.getId(), optionItem.getId()));
            }
            dialog.show();
        });

        // The comments button and the whole row both route to onItemClicked.
        binding.btnComments.setOnClickListener(v -> onItemClicked(card));
        baseViewHolder.itemView.setOnClickListener(v -> onItemClicked(card));

        binding.setCard(card);
        // Applies the card variable at once, so the row's layout expressions are current before it
        // is drawn rather than on a later frame.
        binding.executePendingBindings();
    }

    /**
     * 举报原因列表，选中后回调 onReportMenuClicked（index 从 0 开始）
     */
    protected void showReportDialog(Context context, String uid) {
        // Not called from convert; subclasses open this dialog themselves.
        String[] menus = context.getResources().getStringArray(R.array.discovery_report_menus);
        BottomOptionDialog dialog = new BottomOptionDialog(context);
        for (int i = 0; i < menus.length; i++) {
            dialog.addItem(i, menus[i], (view, position, optionItem) -> onReportMenuClicked(uid, optionItem.getId()));
        }
        dialog.show();
    }

    /**
     * Hooks are empty, so a subclass that does not override one leaves that tap with only the
     * in-place card update.
     */
    protected void onItemClicked(CommonCard card) {
    }

    protected void onLikeClicked(Map<String, Object> params) {
    }

    protected void onFollowClicked(Map<String, Object> params) {
    }

    protected void onReportMenuClicked(String uid, int index) {
    }

    protected void onTipsItemClicked(Context context, String uid, String id, int index) {
    }

    /**
     * 更多菜单的字符串数组，0 表示不显示更多按钮
     */
    protected int getTipsItemsId() {
        return 0;
    }

    /**
     * 文字展开状态的标识前缀，区分不同列表里的同一条动态
     */
    protected String getClassName() {
        return getClass().getSimpleName();
    }

    protected boolean shouldHideFollow() {
        // Returning true hides the follow checkbox for every row.
        return false;
    }

    protected boolean shouldGoTopicDetail() {
        // Subclasses return false to keep text taps on the card even when a topic is present.
        return true;
    }
}
