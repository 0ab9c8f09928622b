package com.fennedex.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.common.event.StringEvent;
import com.fennedex.message.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.NimUserModel;

/**
 * Binds contact rows; which badges appear depends on the list type passed in at construction.
 */
public class ContactsListAdapter extends BaseQuickAdapter<NimUserModel, BaseViewHolder> {
    private int mType ;
    public ContactsListAdapter(int type) {
        super(R.layout.message_item_list_fragment_contacts);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NimUserModel item) {
        if (item == null) {
            return;
        }
        ((TextView) helper.getView(R.id.name)).setText(item.getNickname());

        ImageView icon = helper.getView(R.id.icon);
        NimUIKit.getImageLoaderKit().loadAvatar(icon, item.getAvatar(), 28);

        View attention = helper.getView(R.id.attention);
        View intimacy = helper.getView(R.id.intimacy);
        TextView sex = helper.getView(R.id.sex);
        View vip = helper.getView(R.id.vip);
        View relation = helper.getView(R.id.relation);
        // The follow badge shows only in list type 3 and only for followed users; every other case
        // hides it, so recycled rows never keep a stale badge.
        if (mType == 3 && item.getIsFollowed()) {
            attention.setVisibility(View.VISIBLE);
        } else {
            attention.setVisibility(View.GONE);
        }
        // The intimacy view shows only in list type 0.
        if (mType == 0) {
            intimacy.setVisibility(View.VISIBLE);
        } else {
            intimacy.setVisibility(View.GONE);
        }

        // Gender "2" selects the alternate drawable state; any other value, including null, leaves
        // it unselected.
        sex.setSelected("2".equals(item.getGender()));
        sex.setText(item.getAge());
        // An empty or "0" vip value hides the vip badge; any other value shows it.
        vip.setVisibility(TextUtils.isEmpty(item.getVip()) || "0".equals(item.getVip())
                ? View.GONE : View.VISIBLE);
        relation.setVisibility(!item.getFriend() ? View.GONE : View.VISIBLE);

        // The position is read at click time, not bind time, so it stays right after items above
        // it move.
        relation.setOnClickListener(v -> new StringEvent(14010, helper.getAdapterPosition(), null).post());
        helper.itemView.setOnClickListener(v -> {
            // Rows without a uid open nothing.
            if (TextUtils.isEmpty(item.getUid())) {
                return;
            }
            // Mode 1 opens the page for the current user and mode 2 for anyone else.
            AppUtils.startMinePage(getContext(), item.getUid(), UserInfoHelper.isMySelf(item.getUid()) ? 1 : 2);
        });
    }
}
