package com.fennedex.message.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennedex.message.bean.GiftListResponse;
import com.fennedex.message.fragment.MessageGiftItemGridFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the gift list into pages of at most ten gifts, one grid fragment per page.
 */
public class GiftItemPagerAdapter extends FragmentPagerAdapter {

    /** Fragment集合 */
    private List<MessageGiftItemGridFragment> fragments;

    public GiftItemPagerAdapter(FragmentManager fm, List<GiftListResponse.Gift> data) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        initFragment(data);
    }

    private void initFragment(List<GiftListResponse.Gift> data) {
        //每一页上展示礼物最大数
        int maxCount = 10;

        // Null or empty data leaves fragments null; getCount then returns 0 and no page is ever
        // asked for.
        if (data == null || data.isEmpty()) {
            return;
        }
        fragments = new ArrayList<>();
        // Page count is rounded up, e.g. 23 gifts give 2 full pages and 1 page of 3, so 3 pages.
        int pageSize = data.size() / maxCount;
        boolean hasRemainder = data.size() % maxCount > 0;
        if (hasRemainder) {
            pageSize += 1;
        }
        ArrayList<GiftListResponse.Gift> childs = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // A new list is started whenever the current one holds a multiple of ten gifts; the
            // first list is replaced before use because it starts empty.
            if (childs.size() % maxCount == 0) {
                childs = new ArrayList<>();
            }
            childs.add(data.get(i));
            // Full pages are added when they reach ten gifts; the partial last page has no such
            // point, so it is added at the final index instead.
            if (fragments.size() == pageSize - 1 && hasRemainder) {
                // last, partially filled page: add it once its final gift is in
                if (i == data.size() - 1) {
                    fragments.add(MessageGiftItemGridFragment.getInstance(childs));
                }
            } else {
                if (childs.size() == maxCount) {
                    fragments.add(MessageGiftItemGridFragment.getInstance(childs));
                }
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Guards the null list left by empty input.
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }
}
