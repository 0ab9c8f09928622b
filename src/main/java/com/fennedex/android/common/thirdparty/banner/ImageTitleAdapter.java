/*
 * Feeds a list of VIPBenefitItem records into a banner carousel: each page inflates the
 * image-and-title layout into an ImageTitleHolder, and binding loads the item's sample image
 * through ImageLoaderKit and sets its title.
 */
package com.fennedex.android.common.thirdparty.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.finance.VIPBenefitItem;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<VIPBenefitItem, ImageTitleHolder> {

    public ImageTitleAdapter(List<VIPBenefitItem> datas) {
        super(datas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView adds the view itself.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_layout_banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, VIPBenefitItem data, int position, int size) {
        ImageLoaderKit.loadImage(holder.imageView, data.getSampleUI());
        holder.title.setText(data.getTitle());
    }

}
