package com.fennedex.message.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennedex.message.fragment.ContactsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one contacts fragment per tab, each created with its tab index.
 */
public class ContactsPagerAdapter extends FragmentPagerAdapter {
    /** 上下文 */
    private final Context mContext;

    /** Fragment集合 */
    private List<ContactsFragment> fragments;

    public ContactsPagerAdapter(FragmentManager fm, Context context, int count) {
        // Only the visible page reaches the resumed state; the others stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        initFragment(count);
    }

    /**
     * Clears and reuses the list if it already exists, so the tab count always equals count; a
     * count of zero or less gives no tabs.
     */
    private void initFragment(int count) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        for (int i = 0; i < count; i++) {
            fragments.add(ContactsFragment.getInstance(i));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
