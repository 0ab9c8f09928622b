/*
 * Binds invite reward rule rows: an icon resolved from a drawable name, plus title text and reward
 * text.
 */
package com.fennedex.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.user.invite.InviteRewardConfig;
import com.fennedex.user.R;

public class InviteRewardAdapter extends BaseQuickAdapter<InviteRewardConfig, BaseViewHolder> {
    private ImageView mIcon;
    private TextView mTxt;
    private TextView mReward;

    public InviteRewardAdapter() {
        super(R.layout.user_item_invite_reward_rule);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRewardConfig item) {
        mIcon = helper.findView(R.id.tv_item_image);
        mTxt = helper.findView(R.id.tv_item_title);
        mReward = helper.findView(R.id.tv_item_subtitle);

        // The drawable is looked up by name at bind time. If AppUtils reports that it does not
        // exist, the icon is left alone and keeps whatever image the reused view already showed.
        int imageRes = AppUtils.getDrawableByName(getContext(), item.getRes());
        if (AppUtils.resourceExist(imageRes)) {
            mIcon.setImageResource(imageRes);
        }
        mTxt.setText(item.getTxt());
        mReward.setText(item.getReward());
    }
}
