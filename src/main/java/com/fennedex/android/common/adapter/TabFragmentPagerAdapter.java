package com.fennedex.android.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennedex.android.common.fragment.MvvmLazyTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a growable list of lazy tab fragments; titles come from each fragment.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<MvvmLazyTabFragment> mTabFragments = new ArrayList<>();

    public TabFragmentPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void add(MvvmLazyTabFragment fragment) {
        mTabFragments.add(fragment);
        // Each add or clear notifies the pager right away so the page count matches the list.
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changing it directly skips notifyDataSetChanged.
     */
    public List<MvvmLazyTabFragment> getFragments() {
        return mTabFragments;
    }

    public void clear() {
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
    public CharSequence getPageTitle(int position) {
        return mTabFragments.get(position).getTitle();
    }
}
