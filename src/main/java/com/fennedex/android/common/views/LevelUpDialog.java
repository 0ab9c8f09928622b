/*
 * Shows a level-up dialog that a touch outside does not close, with a close icon that dismisses
 * it. After construction, callers chain initView to load a circle-cropped avatar from a URL and
 * fill in the message and type texts.
 */
package com.fennedex.android.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fennedex.android.common.R;

/**
 * 升级提示弹框
 */
public class LevelUpDialog extends Dialog implements View.OnClickListener  {
    private Context mContext;

    private TextView mTitle;
    private TextView mLvTitle;
    private ImageView mLvClose;
    private ImageView mLvProfileImageView;

    public LevelUpDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.common_layout_dialog_level_up);
        setCanceledOnTouchOutside(false);

        // These lookups must run after setContentView, or findViewById finds nothing in the dialog
        // window.
        mLvTitle = findViewById(R.id.lv_message);
        mLvClose = findViewById(R.id.lv_close);
        mLvProfileImageView = findViewById(R.id.avater_image);
        mTitle = findViewById(R.id.slices_text);

        mLvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Glide loads the URL into the avatar view through a CircleCrop transform, and the two strings
     * go to the message and type text views. Returning this lets callers write new
     * LevelUpDialog(...).initView(...).show().
     */
    public LevelUpDialog initView(String url,String title,String type) {
        RequestOptions options = new RequestOptions().error(null);
        RequestOptions option = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(mContext).load(url).apply(option).into(mLvProfileImageView);
        mLvTitle.setText(title);
        mTitle.setText(type);
        return this;
    }

    /**
     * Each call replaces the dialog's dismiss listener with one whose body is empty.
     */
    @Override
    public void onClick(View view) {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }
}
