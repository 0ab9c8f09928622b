package com.fennedex.home.recommend.adapter;

import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.home.common.adapter.CommonAdapter;
import com.fennedex.home.common.bean.CommonCard;

/**
 * @desc: 推荐用户列表Adapter
 */
public class RecommendAdapter extends CommonAdapter {

    public RecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemClicked(CommonCard itemViewModel) {
        super.onItemClicked(itemViewModel);
        RouterUtils.startPageUserInfo(getContext(), itemViewModel.getUid(), 2);
    }
}
