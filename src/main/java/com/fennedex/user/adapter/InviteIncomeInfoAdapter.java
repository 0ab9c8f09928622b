/*
 * Binds invite income rows, copying each item's description, reward and time into three text
 * views.
 */
package com.fennedex.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.user.invite.InviteIncomeInfo;
import com.fennedex.user.R;

public class InviteIncomeInfoAdapter extends BaseQuickAdapter<InviteIncomeInfo, BaseViewHolder> {
    /**
     * These fields are reassigned on each convert call, so they hold the views of whichever row
     * was bound most recently.
     */
    private TextView mDesc;
    private TextView mReward;
    private TextView mTime;

    public InviteIncomeInfoAdapter() {
        super(R.layout.user_item_invite_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteIncomeInfo item) {
        mDesc = helper.findView(R.id.tv_desc);
        mReward = helper.findView(R.id.tv_reward);
        mTime = helper.findView(R.id.tv_time);

        mDesc.setText(item.getDesc());
        mReward.setText(item.getReward());
        mTime.setText(item.getTime());
    }
}
