/*
 * Row provider for Recommend items in the explore feed. It binds the like checkbox, the thumbnail
 * and the video badge. Toggling the like checkbox updates the displayed count at once and posts a
 * likes event map on EventBus 200 ms later. Tapping the row opens the trends detail for the item's
 * id.
 */
package com.fennedex.discover.explore.adapter.provider;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.common.contract.BaseCustomViewModel;
import com.fennedex.common.utils.handler.Dispatch;
import com.fennedex.discover.DiscoverConstants;
import com.fennedex.discover.R;
import com.fennedex.discover.databinding.DiscoverExploreItemRecommendViewBinding;
import com.fennedex.discover.explore.bean.Recommend;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecommendProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.discover_explore_item_recommend_view;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches the data binding to the item view once per holder; convert reads it back
        // through helper.getBinding().
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates unchanged to the base implementation.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }

        DiscoverExploreItemRecommendViewBinding binding = (DiscoverExploreItemRecommendViewBinding) helper.getBinding();
        if (binding != null) {
            // The cast relies on ProviderExploreAdapter routing only Recommend rows to this
            // provider's view type 2.
            Recommend recommend = (Recommend) data;

            // The previous listener on a recycled holder is cleared first so it does not fire for
            // this row's state.
            binding.cbLikes.setOnCheckedChangeListener(null);
            // Restoring the checked state while no listener is attached keeps the count and the
            // event from firing for a state that was only being reapplied.
            binding.cbLikes.setChecked(recommend.isLike());
            binding.cbLikes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The count is read back from the checkbox text, so the text is the running
                    // tally. Checking "5" shows 6. Unchecking "0" gives -1, which the next lines
                    // clamp to 0.
                    int likesCount = Integer.parseInt(binding.cbLikes.getText().toString());
                    likesCount = isChecked ? likesCount + 1 : likesCount - 1;
                    likesCount = likesCount < 0 ? 0 : likesCount;
                    binding.cbLikes.setText(String.valueOf(likesCount));

                    // After 200 ms a map with type EVENT_EXPLORE_LIKES, the item id and like as 1
                    // or 0 is posted on the default EventBus. Subscribers read these keys by name.
                    Dispatch.getInstance().postDelayed(() -> {
                        Map<String, Object> map = new HashMap<>();

                        map.put("type", DiscoverConstants.EVENT_EXPLORE_LIKES);
                        map.put("id", recommend.getId());
                        map.put("like", isChecked ? 1 : 0);

                        EventBus.getDefault().post(map);

                    },200);

                }
            });


            String fileType = recommend.getFileType();
            String thumnail = recommend.getImage();

            // Loads the thumbnail as a bitmap into a custom target. onLoadStarted swaps in the
            // preview drawable, and onResourceReady sets the bitmap directly.
            Glide.with(helper.itemView.getContext())
                    .asBitmap()
                    .load(thumnail)
                    .into(new ImageViewTarget<Bitmap>(binding.ivThumb) {

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            binding.ivThumb.setImageResource(R.mipmap.discover_common_preview);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            super.onResourceReady(resource, transition);
                            binding.ivThumb.setImageBitmap(resource);
                        }

                        // Left empty because onResourceReady already puts the bitmap on the view.
                        @Override
                        protected void setResource(Bitmap resource) {
                        }


                    });

            // Only a fileType of exactly "0" hides the video badge. Any other value, including
            // null, shows it.
            if ("0".equals(fileType)) {
                binding.ivVideo.setVisibility(View.GONE);
            } else {
                binding.ivVideo.setVisibility(View.VISIBLE);
            }


            // executePendingBindings applies the Recommend fields right away, during this bind, so
            // a recycled row does not show the previous item's values.
            binding.setRcmd(recommend);
            binding.executePendingBindings();
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseCustomViewModel data, int position) {
        // The row tap opens the trends detail screen for this item's id, using the cast that
        // convert also relies on.
        AppUtils.startTrendsDetail(getContext(), ((Recommend) data).getId());
    }

    @Override
    public int getItemViewType() {
        return IProviderType.TYPE_RECOMMEND;
    }
}
