/*
 * Shows image thumbnails for ImageVideoItemBean items and overlays a play icon on those flagged to
 * show one. Each row's image reports its bind-time position to one OnImageVideoClickListener,
 * which must find the item in its own copy of the list. The adapter stores the list it is given
 * without copying it. Changes the caller makes to that list appear only after the caller notifies
 * the adapter.
 */
package com.fennedex.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;
import com.fennedex.user.bean.ImageVideoItemBean;

import java.util.List;

public class UserPageImageVideoAdapter extends RecyclerView.Adapter<UserPageImageVideoAdapter.UserPageImageVideoViewHolder> {
    private Context mContext;
    private List<ImageVideoItemBean> mData;
    private UserPageImageVideoAdapter.OnImageVideoClickListener mListener;

    public UserPageImageVideoAdapter(Context context, List<ImageVideoItemBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * The click handler calls this listener without a null check, so it must be set before any row
     * can be tapped.
     */
    public void setListener(UserPageImageVideoAdapter.OnImageVideoClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public UserPageImageVideoAdapter.UserPageImageVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserPageImageVideoAdapter.UserPageImageVideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.user_item_image_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserPageImageVideoAdapter.UserPageImageVideoViewHolder holder, int position) {
        final int p = position;
        ImageVideoItemBean bean = mData.get(p);
        ImageLoaderKit.loadImage(holder.ivImg, bean.getUrl());
        // Visibility is set both ways, so a recycled holder never keeps the previous item's play
        // icon.
        holder.ivPlay.setVisibility(bean.isShowPlay() ? View.VISIBLE : View.GONE);

        holder.ivImg.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // p is fixed at bind time; after inserts or removals without a rebind, it can differ from
        // the row's current adapter position.
        holder.ivImg.setOnClickListener(view -> mListener.click(p));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class UserPageImageVideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private ImageView ivPlay;

        public UserPageImageVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivPlay = itemView.findViewById(R.id.iv_play);
        }
    }

    public interface OnImageVideoClickListener {
        void click(int position);
    }
}
