package com.fennedex.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserVisitorsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private final String[] tables = {"谁看过我","我看过谁"};
    public UserVisitorsFragmentPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
    /**
     * Appends rather than replaces, creating the list on first use; calling it twice with the same
     * two fragments gives four pages.
     */
    public void setData(List<Fragment> data){
        if (fragments==null)
            fragments=new ArrayList<>();
        fragments.addAll(data);
        notifyDataSetChanged();
    }
    public List<Fragment> getData(){
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        if(fragments!=null&&fragments.size()>0){
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if(fragments!=null&&fragments.size()>0){
            return fragments.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past 1 throws ArrayIndexOutOfBoundsException.
        return tables[position];
    }
}
