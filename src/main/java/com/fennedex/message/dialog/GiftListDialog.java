/*
 * Drives a gift picker panel that lives inside an existing view hierarchy and is not an Android
 * Dialog window. The constructor looks up the child views and registers this object as their click
 * listener. setData then fills the balance text and builds the category tabs and pager from a gift
 * list cached as JSON. show and dismiss animate the panel and a shadow layer, and the send button
 * only posts its event once GiftUtil reports a selection. setData has to run before show, or the
 * panel opens with no tabs and no pages.
 */
package com.fennedex.message.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.message.R;
import com.fennedex.message.adapter.GiftPagerAdapter;
import com.fennedex.message.bean.GiftListResponse;
import com.fennedex.message.utils.GiftUtil;
import com.fennedex.message.views.NoTouchViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class GiftListDialog implements View.OnClickListener {

    private final Context mContext;
    /**
     * The sliding panel body; its visibility is also what isShowing reports.
     */
    private View mDialogView;
    /**
     * Backdrop that holds the panel and runs the shadow fade animation.
     */
    private View mRootView;
    private View mCharge;
    private View mSure;
    private TextView mBalance;
    private MagicIndicator mTitleBar;
    private NoTouchViewPager mViewPager;

    private String mBalanceValue;
    /**
     * Gift categories read from the cache; these drive both the tab titles and the pager pages.
     * Stays null until a cached list parses successfully.
     */
    private List<GiftListResponse.GiftListItem> mGiftList;

    /**
     * Every listed id must exist under rootView, because each found view gets a click listener
     * straight away and a missing one would throw a NullPointerException.
     */
    public GiftListDialog(Context context, View rootView) {
        mContext = context;
        mRootView = rootView;
        mDialogView = rootView.findViewById(R.id.message_gift_dialog_container);
        mCharge = rootView.findViewById(R.id.charge_container);
        mBalance = rootView.findViewById(R.id.balance);
        mTitleBar = rootView.findViewById(R.id.title_bar);
        mViewPager = rootView.findViewById(R.id.gift_pager);
        mSure = rootView.findViewById(R.id.send_sure);
        mRootView.setOnClickListener(this);
        mDialogView.setOnClickListener(this);
        mCharge.setOnClickListener(this);
        mSure.setOnClickListener(this);
    }

    /**
     * Reading and parsing the cache is wrapped in one try block. An empty string, a null response
     * or a thrown exception leaves mGiftList as it was (null on the first call), and the tabs and
     * pager are still built from that value.
     */
    public void setData(String value, FragmentManager fragmentManager) {
        mBalanceValue = value;
        mBalance.setText(value);
        try {
            // The list is read from MMKV under the key "giftList", so it has to have been stored
            // there earlier.
            String giftList = MmkvHelper.getInstance().getMmkv().decodeString("giftList");
            if (!TextUtils.isEmpty(giftList)) {
                GiftListResponse response = GsonUtils.fromLocalJson(giftList, GiftListResponse.class);
                if (response != null && response.getData() != null) {
                    mGiftList = response.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs before the pager gets its adapter; both read the same mGiftList, so tab index i
        // matches page i.
        setTitleBar();
        // The pager adapter receives mGiftList as is, so it gets null when nothing was cached.
        mViewPager.setAdapter(new GiftPagerAdapter(mContext, fragmentManager, mGiftList));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on the view with id message_gift_container hides the panel.
        if (id == R.id.message_gift_container) {
            dismiss();
        } else if (id == R.id.message_gift_dialog_container) {
            // clicks inside the dialog body are consumed
        } else if (id == R.id.charge_container) {
            // Posts a BaseEvent of type 14022 and leaves the panel open.
            new BaseEvent(14022).post();
        } else if (id == R.id.send_sure) {
            // If GiftUtil has a selection, this posts a BaseEvent of type 14023 and then hides the
            // panel. Otherwise it shows a toast asking the user to pick a gift first, and the
            // panel stays open.
            if (GiftUtil.getInstance().hasSelect()) {
                new BaseEvent(14023).post();
                dismiss();
            } else {
                ToastUtil.show(mContext, "请先选择礼物");
            }
        }
    }

    /**
     * Builds a CommonNavigator with one coloured text tab per gift category and an underline
     * indicator, then binds it to mViewPager so swipes and tab taps stay in step.
     */
    private void setTitleBar() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs, so getTitleView is never called with a null
                // mGiftList.
                return mGiftList != null ? mGiftList.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(AppUtils.getColor(mContext, R.color.red));
                // Each tab shows the category name at the same index as its pager page. Tapping it
                // jumps the pager to that index.
                colorTransitionPagerTitleView.setText(mGiftList.get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below rather than the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(AppUtils.getColor(mContext, R.color.red));
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_size_2));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp_size_8));
                return indicator;
            }
        });
        mTitleBar.setNavigator(commonNavigator);
        // Links the pager's page changes to the indicator so the highlighted tab follows swipes.
        ViewPagerHelper.bind(mTitleBar, mViewPager);
    }

    /**
     * Both views are made visible before their animations start, because an animation on a GONE
     * view would not be seen. The panel slides while the backdrop fades.
     */
    public void show() {
        mDialogView.setVisibility(View.VISIBLE);
        mRootView.setVisibility(View.VISIBLE);
        Animation translate = AnimationUtils.loadAnimation(mContext, R.anim.message_gift_show);
        mDialogView.startAnimation(translate);

        Animation shadow = AnimationUtils.loadAnimation(mContext, R.anim.message_gift_shadow_show);
        mRootView.startAnimation(shadow);
    }

    /**
     * The hide animations start first, and the views are set to GONE only in onAnimationEnd.
     * Hiding them earlier would cut the slide-out short.
     */
    public void dismiss() {
        Animation translate = AnimationUtils.loadAnimation(mContext, R.anim.message_gift_hide);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding both views here ends the dismiss; until this runs, isShowing still
                // returns true.
                mDialogView.setVisibility(View.GONE);
                mRootView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The shadow fade has no listener; it runs alongside the slide-out, and the slide's end
        // hides both views.
        Animation shadow = AnimationUtils.loadAnimation(mContext, R.anim.message_gift_shadow_hide);
        mRootView.startAnimation(shadow);
        mDialogView.startAnimation(translate);
    }

    /**
     * Reports true for the whole hide animation, since the panel view only becomes GONE when it
     * ends.
     */
    public boolean isShowing() {
        return mDialogView.getVisibility() == View.VISIBLE;
    }
}
