/*
 * Hosts the follow, explore and local post feeds in a pager under a custom tab strip, built lazily
 * the first time the fragment becomes visible. Setup runs in a fixed order: create the pager
 * adapter, fill in the child fragments and each page's publish-button visibility, attach
 * listeners, select the explore page, and bind the tab strip to the pager. EventBus handlers then
 * switch pages, drive the publish progress bar, update the notification badge and show the
 * break-ice prompt. onResume refreshes the unread count.
 */
package com.fennedex.android.moments.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.constants.IntentParamKeys;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.enums.EPostListType;
import com.fennedex.android.common.event.PostTabEvent;
import com.fennedex.android.common.event.SendBreakIceEvent;
import com.fennedex.android.common.event.post.PostPublishEvent;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.adapter.DiscoverFragmentPagerAdapter;
import com.fennedex.android.moments.databinding.DiscoverFragmentDiscoverBinding;
import com.fennedex.android.moments.explore.ExploreFragment;
import com.fennedex.android.moments.mvvm.viewmodel.DiscoverViewModel;
import com.fennedex.android.moments.publish.PublishManager;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends MvvmLazyFragment<DiscoverFragmentDiscoverBinding, DiscoverViewModel> {
    /**
     * Created in initView and filled in initData; the tab strip reads its count and titles from
     * it.
     */
    private DiscoverFragmentPagerAdapter adapter;

    /**
     * Page positions of the three feeds. They stay -1 until initData reads them from the fragment
     * list, which gives 0, 1 and 2.
     */
    private int INDEX_OF_FOLLOW = -1;
    private int INDEX_OF_EXPLORE = -1;
    private int INDEX_OF_LOCAL = -1;
    /**
     * Publish-button visibility for each page position, as View.VISIBLE or View.GONE.
     * onPageSelected indexes it directly by page, so its length must cover every page the adapter
     * holds.
     */
    private int[] mPostPageSwitchArray = new int[3];

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_discover;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initView must come before initData, which hands the fragments to the adapter initView
        // creates. initListener runs before the page change below so that its listener sees that
        // change.
        initView();
        initData();
        initListener();

        // Opens on the explore feed at position 1. The pager starts at 0, so this change fires the
        // listener attached in initListener, which applies mPostPageSwitchArray[1] to the publish
        // button.
        viewDataBinding.vpHomeContent.setCurrentItem(1);
        // The break-ice prompt stays hidden until a SendBreakIceEvent from the follow or local
        // feed shows it.
        viewDataBinding.layoutSendBreakIce.rlSendBreak.setVisibility(View.GONE);
        setTitleBar();
    }

    @Override
    protected DiscoverViewModel getViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        return new ViewModelProvider(this).get(DiscoverViewModel.class);
    }

    /**
     * Builds the tab strip from the pager adapter's count and titles and ties it to the pager. It
     * must run after initData has filled the adapter.
     */
    private void setTitleBar() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(AppUtils.getColor(getActivity(), R.color.red));
                colorTransitionPagerTitleView.setText(adapter.getPageTitle(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewDataBinding.vpHomeContent.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(AppUtils.getColor(getActivity(), R.color.red));
                return indicator;
            }
        });

        // 多个分页头
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab inflates its own layout. Selecting it makes the title bold at size 18
                // with the indicator view shown; deselecting returns it to normal at size 14 with
                // the indicator hidden. Clicking a tab moves the pager to that index.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                @SuppressLint({"InflateParams", "LocalSuppress"})
                View customLayout = LayoutInflater.from(context).inflate(R.layout.common_tab_magic_indicator, null);
                final TextView titleText = customLayout.findViewById(R.id.title_text);
                final View titleIndicator = customLayout.findViewById(R.id.title_indicator);
                titleText.setText(adapter.getPageTitle(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#f62553"));
                        titleText.setTextSize(18);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleIndicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#666666"));
                        titleText.setTextSize(14);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        titleIndicator.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewDataBinding.vpHomeContent.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No shared indicator is drawn; each tab's own title_indicator view marks the
                // selected tab.
                return null;
            }
        });
        viewDataBinding.titleBar.setNavigator(commonNavigator);
        // Binding the strip to the pager keeps the highlighted tab and the shown page in step
        // while swiping.
        ViewPagerHelper.bind(viewDataBinding.titleBar, viewDataBinding.vpHomeContent);
        // Marks the explore tab as selected to match page 1, already chosen in
        // onFragmentFirstVisible.
        viewDataBinding.titleBar.onPageSelected(1);

    }

    private void initView() {
        // The pages use the child fragment manager, so the feed fragments live nested in this
        // fragment's lifecycle.
        adapter = new DiscoverFragmentPagerAdapter(getContext(), getChildFragmentManager(), 0);
        viewDataBinding.vpHomeContent.setAdapter(adapter);
    }

    private void initData() {
        List<Fragment> fragments = new ArrayList<>();
        GeneralPostListFragment followFragment = new GeneralPostListFragment();
        Bundle followFragmentArgs = new Bundle();
        followFragmentArgs.putSerializable(IntentParamKeys.POST_LIST_TYPE, EPostListType.FOLLOW);
        followFragment.setArguments(followFragmentArgs);

        ExploreFragment exploreFragment = ExploreFragment.newInstance();

        GeneralPostListFragment nearFragment = new GeneralPostListFragment();
        Bundle nearFragmentArgs = new Bundle();
        nearFragmentArgs.putSerializable(IntentParamKeys.POST_LIST_TYPE, EPostListType.LOCAL);
        nearFragment.setArguments(nearFragmentArgs);

        fragments.add(followFragment);
        fragments.add(exploreFragment);
        fragments.add(nearFragment);

        // Positions are read back from the list (follow 0, explore 1, local 2), so reordering the
        // adds above moves them, and the array entries below follow with them.
        INDEX_OF_FOLLOW = fragments.indexOf(followFragment);
        INDEX_OF_EXPLORE = fragments.indexOf(exploreFragment);
        INDEX_OF_LOCAL = fragments.indexOf(nearFragment);

        // 新增帖子切换按钮
        ExperimentConfigBean exp = AppKit.getConfigProvider().getExpConfig();
        // Each page shows the publish button only when its experiment flag is on. For example,
        // with only the explore flag set the array becomes {GONE, VISIBLE, GONE}.
        mPostPageSwitchArray[INDEX_OF_FOLLOW] = exp.isAddPostFollowToggle() ? View.VISIBLE : View.GONE;
        mPostPageSwitchArray[INDEX_OF_EXPLORE] = exp.isAddPostExploreToggle() ? View.VISIBLE : View.GONE;
        mPostPageSwitchArray[INDEX_OF_LOCAL] = exp.isAddPostLocalToggle() ? View.VISIBLE : View.GONE;

        adapter.setData(fragments);
        // A limit of size - 1, here 2, keeps all three feeds alive off screen, so switching tabs
        // does not rebuild them.
        viewDataBinding.vpHomeContent.setOffscreenPageLimit(fragments.size() - 1);
    }

    private void initListener() {
        // The bar's retry republishes the pending post through PublishManager; close only animates
        // the bar away.
        viewDataBinding.publishProgress.setPublishRetryListener(mPublishRetryListener);
        viewDataBinding.publishProgress.setPublishCloseListener(mPublishCloseListener);
        viewDataBinding.ivPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 启动发帖子界面
                ARouter.getInstance().build(RouterPathConstants.POST_PAGE_ADD).navigation();
            }
        });

        viewDataBinding.vpHomeContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Shows or hides the publish button from the selected page's entry, so page i must
                // lie within the array built in initData.
                viewDataBinding.ivPush.setVisibility(mPostPageSwitchArray[i]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        viewDataBinding.bvNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.startPagePostNotifications(getContext());
            }
        });

    }

    private final View.OnClickListener mPublishRetryListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            PublishManager.getInstance().rePublish(getContext());
        }
    };

    private final View.OnClickListener mPublishCloseListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            viewDataBinding.publishProgress.animateClosing();
        }
    };

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true asks the base fragment to register with EventBus, which the @Subscribe
        // handlers below need in order to receive anything.
        return true;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the unread refresh when no view model has been set.
        if (viewModel != null) {
            viewModel.getUnread();
        }
        // The page start here and the page end in onPause use the same page name, so each visible
        // period counts as one page view.
        MobclickAgent.onPageStart("DiscoverFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DiscoverFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        // 跳转到"附近"模块
        if (3 == event.getType()) {
            // The local feed is selected first and the progress bar started next, so the bar
            // starts with that feed on screen.
            viewDataBinding.vpHomeContent.setCurrentItem(INDEX_OF_LOCAL);
            // 触发帖子发送
            viewDataBinding.publishProgress.start();
        }

        // 跳转到"推荐"模块
        if (36 == event.getType()) {
            viewDataBinding.vpHomeContent.setCurrentItem(INDEX_OF_EXPLORE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishResult(PostPublishEvent event) {
        // On success the bar completes and a fixed toast shows. On failure the bar is marked
        // failed, where its retry can republish, and the event's message is formatted into the
        // failure string.
        if (event.isSuccess()) {
            viewDataBinding.publishProgress.complete();
            ToastUtil.show(getContext(), getContext().getResources().getString(R.string.discover_publish_success));
        } else {
            viewDataBinding.publishProgress.failed();
            ToastUtil.show(getContext(), String.format(getContext().getResources().getString(R.string.discover_publish_failed), event.getMsg()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(PostTabEvent event) {
        // An event can arrive before the view is bound, so a null binding is skipped instead of
        // updating the badge.
        if (viewDataBinding != null) {
            viewDataBinding.bvNotification.setBadgeNum(event.getTabNumber());
        }
    }

    /**
     * Sources are compared by code with StringUtils.equals, which treats two nulls as equal and a
     * null against a code as unequal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(SendBreakIceEvent event) {
        // 只有本地和关注页才显示破冰提示
        if (StringUtils.equals(EBreakTheIceSource.LOCAL_POST_PAGE.getCode(), event.getSource().getCode())
                || StringUtils.equals(EBreakTheIceSource.FOLLOW_POST_PAGE.getCode(), event.getSource().getCode())) {
            BreakIceManager breakIceManager = BreakIceManager.getInstance();
            // The prompt animates in at once, before the user lookup below returns.
            breakIceManager.showAnim(getContext(), viewDataBinding.layoutSendBreakIce.rlSendBreak);
            // The chat-up tips need the other user's profile, so they are filled only in
            // onCompleted from uid, gender, small avatar and nickname. onSuccess and onError
            // change nothing on screen.
            AppKit.getUserInfoProvider().fetchUserInfo(event.getUid(), new ApiCallBack<UserInfo>() {
                @Override
                protected void onCompleted(UserInfo userInfo) {
                    BreakIceManager.BreakIceBean breakIceBean = BreakIceManager.BreakIceBean.builder()
                            .uid(userInfo.getUid()).gender(userInfo.getGender())
                            .avatar(userInfo.getAvatarS()).nick(userInfo.getNickname()).build();
                    breakIceManager.initChatUpTips(DiscoverFragment.this.getContext(), viewDataBinding.layoutChatUpTips.rlChatUpTips, breakIceBean);
                }

                @Override
                public void onSuccess(UserInfo data, int resultCode) {

                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }
}
