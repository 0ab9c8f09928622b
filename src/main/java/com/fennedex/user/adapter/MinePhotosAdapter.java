/*
 * Grid or list adapter for the user's own album. It shows a thumbnail for each AlbumBean, and a
 * tap opens the picture browser on the full-size image list. setData keeps two parallel lists, the
 * beans for binding and their big-image URLs for browsing, so an index selects the same photo in
 * both.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fennedex.base.bean.AlbumBean;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.user.R;

import java.util.ArrayList;
import java.util.List;

public class MinePhotosAdapter extends RecyclerView.Adapter<MinePhotosAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Holds the list passed to setData as is; getItemCount and onBindViewHolder read it directly.
     */
    private List<AlbumBean> mData = new ArrayList<>();

    /**
     * Index-aligned with mData: entry i is getB() of mData.get(i), and it is rebuilt on every
     * setData call.
     */
    private List<String> bigPictures = new ArrayList<>();

    public MinePhotosAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<AlbumBean> data) {
        mData = data;
        // 大图列表与数据一一对应
        bigPictures.clear();
        if (data != null) {
            for (AlbumBean bean : data) {
                // getB supplies the browse image, while onBindViewHolder uses getS for the
                // thumbnail.
                bigPictures.add(bean.getB());
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_photos, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String albumThumbnail = mData.get(position).getS();
        Log.e("albumThumbnail-->", AppUtils.formatImgURL(albumThumbnail));

        // Placeholder, fallback and error all use the same empty-image drawable, so loading,
        // null-model and failed loads look identical.
        RequestOptions options = new RequestOptions()
                .placeholder(com.fennedex.common.R.drawable.base_empty_image)
                .fallback(com.fennedex.common.R.drawable.base_empty_image)
                .error(com.fennedex.common.R.drawable.base_empty_image);

        Glide.with(activity).load(AppUtils.formatImgURL(albumThumbnail)).apply(options).into(holder.img_mine_photo);


        holder.itemView.setOnClickListener(v -> {
            // The whole big-image list plus the row index is passed, so the browser opens on the
            // tapped photo and can page through the rest.
            AppUtils.startBrowsePicture(activity, bigPictures, position);
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_mine_photo;

        public MyViewHolder(View itemView) {
            super(itemView);

            img_mine_photo = itemView.findViewById(R.id.img_mine_photo);

        }
    }


}
