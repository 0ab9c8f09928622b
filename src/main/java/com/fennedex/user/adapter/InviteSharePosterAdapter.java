/*
 * Feeds a RecyclerView with poster images. Each item inflates user_item_invite_poster and loads
 * one URL string into its ImageView. A null list reports zero items, so onBindViewHolder is never
 * reached with it.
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
import com.fennedex.user.R;

import java.util.List;

/**
 * 邀请海报，横向滑动展示
 */
public class InviteSharePosterAdapter extends RecyclerView.Adapter<InviteSharePosterAdapter.PosterViewHolder> {
    private final Context mContext;
    /**
     * Stored as passed, not copied, so the caller's later edits to the list show up once the
     * adapter is notified.
     */
    private final List<String> mPosters;

    public InviteSharePosterAdapter(Context context, List<String> posters) {
        mContext = context;
        mPosters = posters;
    }

    @NonNull
    @Override
    public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PosterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.user_item_invite_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PosterViewHolder holder, int position) {
        // Position indexes straight into mPosters, so the list must not shrink without a matching
        // notify call.
        ImageLoaderKit.loadImage(holder.ivPoster, mPosters.get(position));
    }

    @Override
    public int getItemCount() {
        return mPosters == null ? 0 : mPosters.size();
    }

    /**
     * Holds the poster ImageView so binding avoids a findViewById lookup for every item.
     */
    static class PosterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPoster;

        PosterViewHolder(View view) {
            super(view);
            ivPoster = view.findViewById(R.id.iv_poster);
        }
    }
}
