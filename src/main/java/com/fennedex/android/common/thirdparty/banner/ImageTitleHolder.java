/*
 * Holds the title text view and image view, looked up once in the inflated banner item layout so
 * that binding can fill them without searching again.
 */
package com.fennedex.android.common.thirdparty.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;

public class ImageTitleHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public ImageView imageView;

    public ImageTitleHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.tv_banner_title);
        this.imageView = view.findViewById(R.id.iv_banner_image);
    }

}
