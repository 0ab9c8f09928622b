/*
 * Shows a sample for one VIP benefit: a title, an image loaded from the given URL and a
 * description. The dialog closes on the close button or on a touch outside. All content is set
 * once, by the constructor through initView.
 */
package com.fennedex.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserDialogVipBenefitSampleUiBinding;

/**
 * 会员权益说明，单个功能说明的示例界面查看界面
 */
public class VIPBenefitInfoItemSampleUIDialog extends Dialog {
    private final static int THEME_RES_ID = R.style.common_custom_dialog;
    private final UserDialogVipBenefitSampleUiBinding mBinding;

    public VIPBenefitInfoItemSampleUIDialog(@NonNull Context context, String title, String sampleImgUrl, String desc) {
        super(context, THEME_RES_ID);
        mBinding = UserDialogVipBenefitSampleUiBinding.inflate(LayoutInflater.from(context));
        initView(title, sampleImgUrl, desc);
    }

    /**
     * Public; calling it again sets the content view again and replaces the title, image,
     * description and close listeners.
     */
    public void initView(String title, String sampleImgUrl, String desc) {
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);
        mBinding.tvTitle.setText(title);
        ImageLoaderKit.loadImage(mBinding.ivSampleUi, sampleImgUrl);
        // The description is made visible every time, even when desc is empty or null.
        mBinding.tvDesc.setVisibility(View.VISIBLE);
        mBinding.tvDesc.setText(desc);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        // Adds press feedback on touch, separate from the click handler above that dismisses.
        mBinding.ivClose.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }
}
