/*
 * Feeds a ViewPager with fragments and three fixed tab titles. Titles come from string resources,
 * or from built-in literals when the Context is null, and fragments arrive through setData.
 */
package com.fennedex.android.moments.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennedex.android.moments.R;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] tables;

    private List<Fragment> fragments;

    public DiscoverFragmentPagerAdapter(Context context, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        if (context != null) {
            tables = new String[] {
                    context.getString(R.string.table_attention),
                    context.getString(R.string.table_explore),
                    context.getString(R.string.table_local)
            };
        } else {
            tables = new String[] {"关注", "推荐", "同城"};
        }
    }

    /**
     * Appends instead of replacing, so a second call keeps the earlier fragments;
     * notifyDataSetChanged then makes the pager re-query getCount.
     */
    public void setData(List<Fragment> list) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Zero before the first setData, so the pager shows no pages until data arrives.
        return fragments != null ? fragments.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by position, so the page count must stay within the three titles.
        return tables != null ? tables[position] : "";
    }
}
