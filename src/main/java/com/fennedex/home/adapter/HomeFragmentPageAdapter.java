/*
 * Supplies the home screen's ViewPager with a list of tab fragments that can be appended to or
 * cleared. After each change the adapter calls notifyDataSetChanged, and the pager then rechecks
 * each fragment with getItemPosition, dropping those no longer in the list. getItemId shifts
 * positions by a running offset, so tabs added after a clear never reuse an id held by an earlier
 * tab.
 */
package com.fennedex.home.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennedex.android.common.fragment.MvvmLazyTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter holding the home tab fragments.
 */
public class HomeFragmentPageAdapter extends FragmentPagerAdapter {

    /**
     * Tab order in this list is pager order; getItem, getCount and getPageTitle all index it
     * directly by position.
     */
    private final List<MvvmLazyTabFragment> mTabFragments = new ArrayList<>();

    /** Added to positions in getItemId so fragments added after a clear get ids not used before. */
    private long mIdOffset = 0;

    public HomeFragmentPageAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public void add(MvvmLazyTabFragment fragment) {
        mTabFragments.add(fragment);
        notifyDataSetChanged();
    }

    public void clear() {
        // The count is taken before clearing. Example: clearing 3 tabs moves the offset from 0 to
        // 3, so the next tab added at position 0 gets id 3 rather than id 0.
        mIdOffset += mTabFragments.size();
        mTabFragments.clear();
        notifyDataSetChanged();
    }

    @NonNull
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
        // FragmentPagerAdapter looks up existing fragments by this id, so a reused id would bring
        // back a fragment from before the clear.
        return mIdOffset + position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments removed by clear are not found here and get POSITION_NONE, which tells the
        // pager to destroy their pages.
        int index = mTabFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabFragments.get(position).getTitle();
    }
}
