/*
 * Lists invited users with avatar, nickname and time. Tapping an avatar opens that user's profile
 * page through the router, and touching it gives a press effect.
 */
package com.fennedex.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.user.invite.InviteUserInfo;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;

public class InviteUserInfoAdapter extends BaseQuickAdapter<InviteUserInfo, BaseViewHolder> {
    /**
     * These fields are overwritten on each bind, so they point at the last bound row's views. The
     * click handler below uses the item captured in its lambda rather than these fields.
     */
    private ImageView mAvatar;
    private TextView mNickname;
    private TextView mTime;

    public InviteUserInfoAdapter() {
        super(R.layout.user_item_invite_userinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteUserInfo item) {
        mAvatar = helper.findView(R.id.iv_avatar);
        mNickname = helper.findView(R.id.tv_nickname);
        mTime = helper.findView(R.id.tv_time);

        ImageLoaderKit.loadAvatar(mAvatar, item.getAvatar());
        mNickname.setText(item.getNick());
        mTime.setText(item.getTime());

        mAvatar.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mAvatar.setOnClickListener(v -> RouterUtils.startPageUserInfo(getContext(), item.getUid()));
    }
}
