/*
 * Builds a modal dialog showing a user's level card. The constructor inflates the binding,
 * initView fills the views from a Param, and initListener wires the close button. The Param's type
 * is compared by code with RICH_LEVEL's code: a match gets the rich background, badge and labels,
 * and any other type gets the charm variant. When no avatar URL is given, a gender-based default
 * picture is shown instead.
 */
package com.fennedex.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.fennedex.android.common.api.enums.ERichCharmLevel;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserDialogRichCharmBinding;

import lombok.Builder;
import lombok.Data;

/**
 * 土豪魅力值弹窗
 */
public class RichCharmDialog extends Dialog {
    private final static int THEME_RES_ID = R.style.common_custom_dialog;
    private final UserDialogRichCharmBinding mBinding;

    public RichCharmDialog(@NonNull Context context, Param param) {
        super(context, THEME_RES_ID);
        // Inflated without a parent; the root only gets attached by setContentView in initView, so
        // the binding must exist before initView runs.
        mBinding = UserDialogRichCharmBinding.inflate(LayoutInflater.from(context));
        initView(param);
        initListener();
    }

    private void initView(Param param) {
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);
        // Type is matched by its code rather than by identity, and getCode is called on it, so
        // param's type must be set; the same test repeats for the badge and both labels below.
        mBinding.vBg.setBackgroundResource(ERichCharmLevel.RICH_LEVEL.getCode().equals(param.getType().getCode()) ? R.drawable.bg_dialog_rich : R.drawable.bg_dialog_charm);
        if (param.getAvatar() != null) {
            ImageLoaderKit.loadImage(mBinding.ivAvatar, param.getAvatar());
        } else {
            // Gender is compared as a string with FEMALE's code; null or any other value falls
            // back to the male avatar.
            mBinding.ivAvatar.setImageResource(EUserGender.FEMALE.getCode().equals(param.getGender()) ? R.drawable.common_avatar_female : R.drawable.common_avatar_male);
        }
        mBinding.ivBgLevel.setBackgroundResource(ERichCharmLevel.RICH_LEVEL.getCode().equals(param.getType().getCode()) ? R.drawable.bg_rich_level : R.drawable.bg_charm_level);
        mBinding.tvLevelName.setText(param.getName());
        mBinding.tvLevelDesc.setText(ERichCharmLevel.RICH_LEVEL.getCode().equals(param.getType().getCode()) ? "土豪等级" : "魅力等级");
        // For example, level 5 shows as "Lv 5".
        mBinding.tvLevel.setText(String.format("Lv %s", param.getLevel()));
        mBinding.tvValueDesc.setText(ERichCharmLevel.RICH_LEVEL.getCode().equals(param.getType().getCode()) ? "土豪值" : "魅力值");
        mBinding.tvValue.setText(String.valueOf(param.getValue()));
    }

    private void initListener() {
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Lombok generates the getters, setters and builder, as in
     * Param.builder().type(t).level(3).build(); unset ints stay 0 and unset strings stay null.
     */
    @Data
    @Builder
    public static class Param {
        /**
         * 类型
         */
        private ERichCharmLevel type;
        /**
         * 用户性别
         */
        private String gender;
        /**
         * 用户头像
         */
        private String avatar;
        /**
         * 等级名称
         */
        private String name;
        /**
         * 等级
         */
        private int level;
        /**
         * 值
         */
        private int value;
    }
}
