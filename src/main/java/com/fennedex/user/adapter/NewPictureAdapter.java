/*
 * Preview strip of a user's album that shows at most the first three thumbnails in item_new_action
 * rows. setData supplies the photos together with their owner, and tapping any thumbnail opens
 * that owner's full album page through RouterUtils using the stored uid.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennedex.base.bean.AlbumBean;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.user.R;

import java.util.ArrayList;
import java.util.List;

public class NewPictureAdapter extends RecyclerView.Adapter<NewPictureAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Set together with the photo list in setData; the click handler reads its uid.
     */
    private UserInfo userInfo;
    private List<AlbumBean> thumbnails = new ArrayList<>();


    public NewPictureAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The photos and their owner are replaced together, followed by a full redraw.
     */
    public void setData(List<AlbumBean> data, UserInfo userInfo) {
        thumbnails = data;
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as NewActionAdapter, so the same img_dynamic view id is looked
        // up.
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_action, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (thumbnails == null || thumbnails.size() == 0) {
            ToastUtil.show(activity, "没有数据");
            return;
        }
        // getS is the thumbnail field of the album entry.
        String thumbnail = thumbnails.get(position).getS();
        Glide.with(activity).load(AppBizUtils.formatImgURL(thumbnail)).into(holder.img_dynamic);
        holder.itemView.setOnClickListener(v -> {
                // Every thumbnail leads to the same album page; the tapped position is not passed
                // on.
                RouterUtils.startPageUserAlbum(activity, userInfo.getUid());
        });

    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: five photos give 3 rows, two photos give 2, and an empty
        // list gives none.
        return (thumbnails.size() < 3 ? thumbnails.size() : 3);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img_dynamic;


        public MyViewHolder(View itemView) {
            super(itemView);
            img_dynamic = itemView.findViewById(R.id.img_dynamic);
        }
    }
}
