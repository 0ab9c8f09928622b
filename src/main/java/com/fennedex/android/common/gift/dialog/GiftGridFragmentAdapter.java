/*
 * Splits the gifts into pages of pageSize and builds one grid fragment per page up front, so
 * getItem only looks them up; only the visible page reaches the resumed state.
 */
package com.fennedex.android.common.gift.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物网格布局适配器
 */
public class GiftGridFragmentAdapter extends FragmentPagerAdapter {
    private final List<GiftGridFragment> mFragments = new ArrayList<>();

    /**
     * @param pageSize 每页礼物数量，按两行排列
     */
    public GiftGridFragmentAdapter(@NonNull FragmentManager fm, @NonNull List<GiftConfigItemBean> gifts, int pageSize) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        int count = pageSize;
        for (int i = 0; i < gifts.size(); i = i + count) {
            // With 17 gifts and pageSize 8 the pages hold items 0–7, 8–15 and 16, each laid out in
            // 8 / 2 = 4 columns, so a full page fills two rows.
            GiftGridFragment fragment = GiftGridFragment.newInstance(gifts.subList(i, Math.min(i + count, gifts.size())), pageSize / 2);
            mFragments.add(fragment);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }
}
