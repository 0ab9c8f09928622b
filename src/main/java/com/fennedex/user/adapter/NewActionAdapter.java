/*
 * Adapter that shows one image per thumbnail URL string in item_new_action rows, loading each
 * through Glide after formatImgURL. setData swaps in a new list and redraws all rows.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.user.R;

import java.util.ArrayList;
import java.util.List;

public class NewActionAdapter extends RecyclerView.Adapter<NewActionAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Starts empty, so getItemCount returns 0 before setData is first called.
     */
    private List<String> thumbnails = new ArrayList<>();


    public NewActionAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<String> data) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up on the next redraw.
        thumbnails = data;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_action, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // When the list is empty a "no data" toast is shown and the row is left unbound.
        if (thumbnails == null || thumbnails.size() == 0) {
            ToastUtil.show(activity, "没有数据");
            return;
        }
        String thumbnail = thumbnails.get(position);
        // Each URL is passed through formatImgURL before Glide loads it into the row.
        Glide.with(activity).load(AppBizUtils.formatImgURL(thumbnail)).into(holder.img_dynamic);

    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_dynamic;


        public MyViewHolder(View itemView) {
            super(itemView);
            img_dynamic = itemView.findViewById(R.id.img_dynamic);
        }
    }
}
