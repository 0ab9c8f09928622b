/*
 * Shows one gift category as a swipeable set of gift grid pages with a dot indicator underneath.
 * getInstance stores the category as JSON in the arguments. onViewCreated parses it back and
 * passes its gift list to setTitleBar, which builds the pager and the dots.
 */
package com.fennedex.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.base.utils.GsonUtils;
import com.fennedex.common.views.CircleNavigator;
import com.fennedex.message.R;
import com.fennedex.message.adapter.GiftItemPagerAdapter;
import com.fennedex.message.bean.GiftListResponse;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MessageGiftGridFragment extends Fragment {

    private ViewPager mViewPager;
    private MagicIndicator mDotView;
    private GiftItemPagerAdapter mAdapter;

    /**
     * The category is kept as a JSON string so the framework can restore it with the arguments
     * when the fragment is recreated.
     */
    public static MessageGiftGridFragment getInstance(GiftListResponse.GiftListItem item) {
        MessageGiftGridFragment fragment = new MessageGiftGridFragment();
        Bundle args = new Bundle();
        args.putString("json", GsonUtils.toJson(item));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_fragment_gift_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.gift_item_pager);
        mDotView = view.findViewById(R.id.dot_view);
        Bundle bd = getArguments();
        // If the arguments are missing, the JSON is empty or it does not parse, the pager gets no
        // adapter and no dots are drawn.
        if (bd != null) {
            String json = bd.getString("json");
            if (!TextUtils.isEmpty(json)) {
                GiftListResponse.GiftListItem item = GsonUtils.fromLocalJson(json, GiftListResponse.GiftListItem.class);
                if (item != null) {
                    setTitleBar(item.getGifts());
                }
            }
        }
    }

    /**
     * The pager adapter uses the child fragment manager, because its pages are fragments nested
     * inside this one.
     */
    private void setTitleBar(List<GiftListResponse.Gift> giftList) {
        mViewPager.setAdapter(mAdapter = new GiftItemPagerAdapter(getChildFragmentManager(), giftList));
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        // There is one dot per adapter page, so the count has to be read after the adapter is set.
        circleNavigator.setCircleCount(mAdapter.getCount());
        circleNavigator.setFollowTouch(true);
        circleNavigator.setCircleNormalColor(getContext().getResources().getColor(R.color.common_gray_1e000000));
        circleNavigator.setCircleSelectedColor(getContext().getResources().getColor(R.color.common_red_ff1f63));
        // Tapping a dot jumps to that page, and bind makes the dots follow swipes.
        circleNavigator.setCircleClickListener(index -> mViewPager.setCurrentItem(index));
        mDotView.setNavigator(circleNavigator);
        ViewPagerHelper.bind(mDotView, mViewPager);
    }
}
