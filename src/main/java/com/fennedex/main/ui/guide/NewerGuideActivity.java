/*
 * Hosts five profile-completion steps in a ViewPager linked to a stepper indicator, plus a close
 * button, a previous button and a reward line from the daily-quest config. Steps never touch the
 * pager themselves. They post NewerGuideFinishedEvent, which this activity receives on the main
 * thread: false advances one page and true finishes the activity. The activity registers on the
 * default EventBus in onCreate and unregisters in onDestroy, so it receives step events only while
 * it lives.
 */
package com.fennedex.main.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.badoualy.stepperindicator.StepperIndicator;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.user.DailyQuestOptionBean;
import com.fennedex.android.common.api.enums.EActivityType;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.event.NewerGuideFinishedEvent;
import com.fennedex.base.activity.BaseActivity;
import com.fennedex.main.R;
import com.fennedex.main.adapter.NewerGuideAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewerGuideActivity extends BaseActivity {

    private ViewPager mPager;
    private StepperIndicator mIndicator;
    private NewerGuideAdapter mAdapter;
    private List<Fragment> mData;
    private ImageView mCancel;
    private TextView mPrev;
    private TextView mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the views and steps are built, so an event from any step
        // reaches this activity.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.activity_newer_guide);

        // mData must be filled before the adapter is built, because the adapter is given this
        // list.
        initFragments();
        mAdapter = new NewerGuideAdapter(getSupportFragmentManager(), mData);
        mPager = findViewById(R.id.vp_pager);
        mPager.setAdapter(mAdapter);
        mIndicator = findViewById(R.id.stepper_indicator);
        // Binding the indicator to the pager lets it follow page changes made by swipes and by
        // setCurrentItem.
        mIndicator.setViewPager(mPager);
        mCancel = findViewById(R.id.iv_guide_close);
        mPrev = findViewById(R.id.tv_prev);
        mContent = findViewById(R.id.tv_content);

        DailyQuestOptionBean dailyQuestOptionBean = getDailyQuestConfig(EActivityType.COMPLETE_PROFILE_V2);
        String desc = dailyQuestOptionBean.getRewardDesc();
        // Unlike the avatar screen, this does no null check here; String.format prints a null
        // description as "null".
        mContent.setText(String.format(mContent.getText().toString(), desc));
    }

    /**
     * It matches on the activity code and falls back to an empty bean, the same way as the lookup
     * in InitAvatarGuideActivity.
     */
    public DailyQuestOptionBean getDailyQuestConfig(EActivityType activity) {
        List<DailyQuestOptionBean> options =
                AppKit.getConfigProvider().getExpConfig().getDailyQuestConfig();

        for (DailyQuestOptionBean option : options) {
            if (activity.getCode().equals(option.getActivity())) {
                return option;
            }
        }
        return new DailyQuestOptionBean();
    }

    /**
     * The list order is the step order. InitSignatureFragment is last and posts the finishing
     * event, while the occupation step posts the advancing one.
     */
    private void initFragments() {
        mData = new ArrayList<>();
        CompleteHeightFragment fragment1 = CompleteHeightFragment.newInstance();
        CompleteHometownFragment fragment2 = CompleteHometownFragment.newInstance();
        CompleteOccupationFragment fragment3 = CompleteOccupationFragment.newInstance();
        CompleteIncomeFragment fragment4 = CompleteIncomeFragment.newInstance();
        InitSignatureFragment fragment5 = InitSignatureFragment.newInstance();
        mData.add(fragment1);
        mData.add(fragment2);
        mData.add(fragment3);
        mData.add(fragment4);
        mData.add(fragment5);
    }

    private void initListener() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentItem is read again after the move, so the check sees the new page.
                // Going from page 1 to page 0 hides the previous button.
                mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);
                if (mPager.getCurrentItem() == 0) {
                    mPrev.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(NewerGuideFinishedEvent event) {
        // Any step event makes the previous button visible again, because the user is past the
        // first page.
        mPrev.setVisibility(View.VISIBLE);
        if (!event.isFinished()) {
            // The pager moves one page forward, for example from the occupation step at index 2 to
            // the income step at index 3.
            mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops a destroyed activity from still receiving step events.
        EventBus.getDefault().unregister(this);
    }
}
