/*
 * Shows a list of blocked users in a RecyclerView, one row per BlockBean with avatar, nickname and
 * block time. Callers replace the whole list through setData, which rebinds every row.
 * onBindViewHolder reads the bean at the row's position and wires a tap on the avatar that opens
 * that user's profile page through the router. The Activity passed to the constructor is used for
 * image loading, the toast and navigation.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.base.bean.BlockBean;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.user.R;

import java.util.ArrayList;
import java.util.List;

public class BlockAdapter extends RecyclerView.Adapter<BlockAdapter.MyViewHolder>{
    private Activity activity;
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first setData call.
     */
    private List<BlockBean> mData = new ArrayList<>();
    public BlockAdapter(Activity activity){
        this.activity = activity;
    }

    /**
     * Keeps the caller's list reference and redraws all rows, since no per-item change is
     * reported.
     */
    public void setData(List<BlockBean> data){
        mData = data;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public BlockAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlockAdapter.MyViewHolder holder, int position) {
        if (mData == null && mData.size() == 0){
            ToastUtil.show(activity,"没有数据");
            return;
        }
        // RecyclerView passes a position in 0..getItemCount()-1, so it indexes mData directly.
        BlockBean bean = mData.get(position);
        //头像
        String avatar = bean.getAvatar();
        // The avatar string goes through AppBizUtils.formatImgURL before Glide loads it, and
        // Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(activity).load(AppBizUtils.formatImgURL(avatar)).into(holder.img_avatar);
        //昵称
        holder.tv_nick.setText(bean.getNickname());
        //屏蔽时间
        holder.tv_block_time.setText(bean.getBlockedTime());
        //头像的点击事件
        holder.img_avatar.setOnClickListener((avatar1) -> RouterUtils.startPageUserInfo(activity,bean.getUid()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the three row views once when the row layout is inflated, so each bind reuses them
     * instead of searching again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * 头像
         */
        ImageView img_avatar;
        /**
         * 昵称
         */
        TextView tv_nick;
        /**
         * 屏蔽时间
         */
        TextView tv_block_time;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            tv_nick = itemView.findViewById(R.id.tv_nick);
            tv_block_time = itemView.findViewById(R.id.tv_block_time);
        }
    }
}
