/*
 * Holds the tab fragments for a ViewPager in a list and gives each one an item id offset by
 * mBaseId, so fragments added after clear get ids that were not used before.
 */
package com.fennedex.android.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennedex.android.common.fragment.MvvmLazyTabFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<MvvmLazyTabFragment> mTabFragments = new ArrayList<>();

    private long mBaseId = 0;

    public TabFragmentPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void add(MvvmLazyTabFragment fragment) {
        mTabFragments.add(fragment);
        notifyDataSetChanged();
    }

    public List<MvvmLazyTabFragment> getFragments() {
        return mTabFragments;
    }

    public void clear() {
        // Example: clearing three tabs raises mBaseId from 0 to 3, so new tabs get ids 3, 4 and so
        // on instead of reusing 0 to 2.
        mBaseId += mTabFragments.size();
        mTabFragments.clear();
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return mTabFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTabFragments.size();
    }

    @Override
    public long getItemId(int position) {
        return mBaseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Fragments no longer in the list report POSITION_NONE, so the pager drops them on
        // notifyDataSetChanged.
        int index = mTabFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabFragments.get(position).getTitle();
    }
}
