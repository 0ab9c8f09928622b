/*
 * Binds authentication options into rows showing a logo, a title, an optional description and a
 * state area that depends on whether the item is finished. Finished items hide the action button,
 * show the state image and use the passed hint icon. Unfinished items show the button with the
 * item's own label and a warning hint icon. Tapping the button routes the item's link through the
 * activity given at construction.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.user.auth.AuthItemOption;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppLinkUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;

/**
 * 认证列表适配器类
 */
public class UserAuthAdapter extends BaseQuickAdapter<AuthItemOption, BaseViewHolder> {

    // 上下文用于跳转
    private final Activity mActivity;

    /**
     * The base adapter inflates the given layout for each row; the activity is kept only so the
     * button handler can route links.
     */
    public UserAuthAdapter(Activity activity) {
        super(R.layout.user_item_auth);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthItemOption item) {
        ImageView ivLogo = helper.findView(R.id.iv_logo);
        ImageView ivHintState = helper.findView(R.id.iv_hint_state);
        TextView tvTitle = helper.findView(R.id.tv_title);
        TextView tvDesc = helper.findView(R.id.tv_desc);
        TextView tvButton = helper.findView(R.id.tv_button);
        ImageView ivState = helper.findView(R.id.iv_state);

        ImageLoaderKit.loadImage(ivLogo, item.getIc());
        tvTitle.setText(item.getTitle());
        // Only a non-empty description is written into the text view.
        if (!StringUtils.isNullOrEmpty(item.getDesc())) {
            tvDesc.setText(item.getDesc());
        }

        // Both branches set the button, the state image and the hint icon, so a recycled row never
        // keeps the other state's look.
        if (item.isFinished()) {
            tvButton.setVisibility(View.GONE);
            ivState.setVisibility(View.VISIBLE);
            ivHintState.setImageResource(R.drawable.icon_real_auth_pass);
        } else {
            tvButton.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
            tvButton.setText(item.getBtn());
            ivHintState.setImageResource(R.drawable.icon_warning);
        }

        // 设置点击事件
        tvButton.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        tvButton.setOnClickListener(v -> {
            // 处理点击事件
            if (item.getLink() != null) {
                AppLinkUtils.route(mActivity, item.getLink());
            }
        });
    }
}
