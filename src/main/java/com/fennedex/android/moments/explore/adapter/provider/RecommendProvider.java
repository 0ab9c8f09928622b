/*
 * Renders one recommended-post row of the explore feed through data binding. The row's binding is
 * made once when its holder is created, and each convert call then fills the like toggle,
 * thumbnail, video badge and bound bean. Toggling the like box changes the count shown on the box
 * at once and, 200 ms later, posts an event map so other code can act on the like. Tapping the row
 * opens the post's detail page.
 */
package com.fennedex.android.moments.explore.adapter.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.post.PostRecommendBean;
import com.fennedex.android.common.contract.BaseCustomViewModel;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.handler.Dispatch;
import com.fennedex.android.moments.DiscoverConstants;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverExploreItemRecommendViewBinding;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class RecommendProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.discover_explore_item_recommend_view;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        // Binds the inflated row once per holder, so convert can later fetch the same binding
        // through helper.getBinding() instead of binding again on every rebind.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        DiscoverExploreItemRecommendViewBinding binding = helper.getBinding();
        // A holder whose view was never bound has no binding, and the row is then left unchanged
        // rather than failing.
        if (binding == null) {
            return;
        }

        // The cast relies on the adapter sending this provider only items of type TYPE_RECOMMEND,
        // which are PostRecommendBean instances.
        PostRecommendBean recommend = (PostRecommendBean) data;
        // The previous listener is cleared before the checked state is set, so rebinding a
        // recycled row cannot fire it against this row's counter.
        binding.cbLikes.setOnCheckedChangeListener(null);
        binding.cbLikes.setChecked(recommend.getLike());
        binding.cbLikes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The count is held only as the toggle's icon description text and read back from
                // it, so that text must parse as an integer or Integer.parseInt throws. For
                // example, "12" becomes 13 when checked, while "0" becomes -1 when unchecked and
                // is clamped back to 0.
                int likes = Integer.parseInt(binding.cbLikes.getIconDescription().toString());
                likes = likes + (b ? 1 : -1);
                if (likes < 0) {
                    likes = 0;
                }
                binding.cbLikes.setIconDescription(String.valueOf(likes));
                // The event is a plain map with type, id and like keys, posted on the default
                // EventBus 200 ms later. Each toggle posts its own event, carrying b, the new
                // checked state.
                Dispatch.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", DiscoverConstants.EVENT_EXPLORE_LIKES);
                        map.put("id", recommend.getId());
                        map.put("like", b);
                        EventBus.getDefault().post(map);
                    }
                }, 200);
            }
        });
        String filetype = recommend.getFileType();
        String imageUrl = recommend.getImage();
        // The thumbnail loads as a bitmap into a custom target: the preview icon shows while
        // loading, and the decoded bitmap replaces it when ready.
        Glide.with(helper.itemView.getContext())
                .asBitmap()
                .load(imageUrl)
                .into(new ImageViewTarget<Bitmap>(binding.ivThumb) {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        binding.ivThumb.setImageResource(R.mipmap.common_icon_preview);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        binding.ivThumb.setImageBitmap(resource);
                    }

                    // Left empty because onResourceReady already puts the bitmap into the view
                    // itself.
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                    }
                });
        // A file type of "0" hides the video badge; any other value, null included, shows it.
        if ("0".equals(filetype)) {
            // 图片
            binding.ivVideo.setVisibility(View.GONE);
        } else {
            binding.ivVideo.setVisibility(View.VISIBLE);
        }
        binding.setRcmd(recommend);
        // Applies the bean's bindings now rather than on the next frame, so a recycled row does
        // not briefly show the previous post's data.
        binding.executePendingBindings();
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseCustomViewModel data, int position) {
        Context context = getContext();
        PostRecommendBean recommend = (PostRecommendBean) data;
        // Opens the detail page of the tapped post with its id and request id. The cast assumes
        // the same item type as convert.
        RouterUtils.startPagePostInfo(context, recommend.getId(), recommend.getReqId());
    }

    @Override
    public int getItemViewType() {
        // Must match the type ProviderExploreAdapter.getItemType returns for PostRecommendBean, or
        // these rows are never sent here.
        return IProviderType.TYPE_RECOMMEND;
    }
}
