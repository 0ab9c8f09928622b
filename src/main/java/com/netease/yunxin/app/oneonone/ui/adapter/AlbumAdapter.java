/*
 * Binds a list of picture URL strings into album item views: the base adapter inflates the album
 * item layout for each entry and calls convert, which loads that URL into the item's image view.
 */
package com.netease.yunxin.app.oneonone.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.netease.yunxin.app.oneonone.ui.R;

public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public AlbumAdapter() {
        super(R.layout.view_profile_card_album_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String pictureUrl) {
        ImageView ivAlbum = helper.getView(R.id.iv_album);

        // Each bind reloads the image, so a recycled row shows its own picture.
        ImageLoaderKit.loadImage(ivAlbum, pictureUrl);

        ivAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
