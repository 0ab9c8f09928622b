/*
 * Binds one daily sign-in cell per item through BaseQuickAdapter, styling each day as done or
 * upcoming by comparing its day number with mKeepDays. The chainable setters store the kept days,
 * the hint mode, clickability and the link. convert reads these values each time a cell is bound,
 * so they should be set before the data is shown.
 */
package com.fennedex.android.common.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.user.mine.SignInItemBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppLinkUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;

public class SignInAdapter extends BaseQuickAdapter<SignInItemBean, BaseViewHolder> {

    private Activity mActivity;

    /**
     * Number of days already signed in; days up to and including this count are drawn as done.
     */
    private int mKeepDays = 0;

    private String mLink;

    private boolean mHintHidden = false; // 隐藏提示文字(不占位)

    private boolean mItemClickable = false; // 是否允许点击item

    public SignInAdapter(Activity activity) {
        super(R.layout.common_layout_dialog_item_sign_in);
        this.mActivity = activity;
    }

    public SignInAdapter setLink(String link) {
        this.mLink = link;
        return this;
    }

    public SignInAdapter setKeepDays(int keepDays) {
        this.mKeepDays = keepDays;
        return this;
    }

    public SignInAdapter setHintHidden(boolean hidden) {
        this.mHintHidden = hidden;
        return this;
    }

    public SignInAdapter setItemClickable(boolean clickable) {
        this.mItemClickable = clickable;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder holder, SignInItemBean sign) {
        RelativeLayout mRlItem = (RelativeLayout) holder.findView(R.id.rl_item);
        TextView mTvHint = (TextView) holder.findView(R.id.tv_hint);
        TextView mTvDay = (TextView) holder.findView(R.id.tv_day);
        TextView mTvReward = (TextView) holder.findView(R.id.tv_reward);
        ImageView mIvIcon = (ImageView) holder.findView(R.id.iv_icon);
        ImageView mIvFinished = (ImageView) holder.findView(R.id.iv_finished);

        // Example: with mKeepDays 3, days 1 to 3 are selected and show the finished mark, while
        // day 4 onward shows its reward text.
        mRlItem.setSelected(sign.getDay() <= mKeepDays);  // 根据签到天数设置显示连续签到样式
        // When hints are hidden the view is GONE and takes no space; otherwise a missing hint
        // becomes INVISIBLE so cells keep the same height.
        if (!mHintHidden) {
            if (!StringUtils.isNullOrEmpty(sign.getHint())) {
                mTvHint.setVisibility(View.VISIBLE);
                mTvHint.setText(sign.getHint());
            } else {
                mTvHint.setVisibility(View.INVISIBLE);
            }
        } else {
            mTvHint.setVisibility(View.GONE);
        }
        mTvDay.setText(String.valueOf(sign.getDay()));
        ImageLoaderKit.loadImage(mIvIcon, sign.getIc());
        // 根据签到天数设置显示签到或奖励样式
        if (sign.getDay() > mKeepDays) {
            mTvReward.setVisibility(View.VISIBLE);
            mTvReward.setText(sign.getDesc());
            mIvFinished.setVisibility(View.GONE);
        } else {
            mIvFinished.setVisibility(View.VISIBLE);
            mTvReward.setVisibility(View.GONE);
        }
        // 根据配置决定是否允许点击跳转链接
        if (mItemClickable) {
            // The press effect and click handler are attached only when clicks are enabled. The
            // link is read at click time, so setLink can come after binding, and an empty link
            // does nothing.
            mRlItem.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
            mRlItem.setOnClickListener(v -> {
                if (!StringUtils.isNullOrEmpty(mLink)) AppLinkUtils.route(mActivity, mLink);
            });
        }
    }
}
