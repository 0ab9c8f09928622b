/*
 * Pages through a fixed list of prebuilt Views in a ViewPager. Each View is added to the container
 * when its page is created and removed when the page is destroyed. The View itself is the page's
 * key object, and isViewFromObject compares it by identity.
 */
package com.fennedex.user.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BrowsePictureAdapter extends PagerAdapter {
    private List<View> list;

    public BrowsePictureAdapter(List<View> list){
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
