/*
 * Shows album images, loading each item's getS value into the row's image view through
 * ImageLoaderKit.
 */
package com.fennedex.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.user.UserAlbumBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.user.R;

public class MineAlbumAdapter extends BaseQuickAdapter<UserAlbumBean, BaseViewHolder> {
    public MineAlbumAdapter() {
        super(R.layout.item_mine_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAlbumBean item) {
        ImageLoaderKit.loadImage((ImageView) helper.getView(R.id.img_mine_album), item.getS());
    }
}
