/*
 * Home screen fragment with a view pager holding a recommended-users page and a local-users page
 * behind a custom tab bar. It also shows a profile prompt banner chosen by the current user's
 * gender, avatar and real-person status, and a rotating message strip fed by EventBus. It plays a
 * break-ice animation when either child page sends one. The user-info observer is registered in
 * onViewCreated and removed in onDestroyView, along with stopping the strip. The pager, tabs and
 * banner are built lazily on first visibility through initView. All UI work goes through the
 * shared viewDataBinding, and EventBus handlers run on the main thread and skip work when the
 * fragment is not added.
 */
package com.fennedex.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.common.adapter.TabFragmentPagerAdapter;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.user.UserInfoObserver;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.ERealPersonAuthStatus;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.event.AbsHomeMessageLoopEvent;
import com.fennedex.android.common.event.SendBreakIceEvent;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.TabViewHelper;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.home.databinding.HomeFragmentHomeBinding;
import com.fennedex.home.local.LocalUserFragment;
import com.fennedex.home.recommend.RecommendUserFragment;
import com.fennedex.home.widget.MessageLoopView;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MvvmLazyFragment<HomeFragmentHomeBinding, IMvvmBaseViewModel> {
    /**
     * 10 * 1000 = 10000, given to setTextStillTime in initView as how long each strip message
     * stays before switching; the 500 below goes to setAnimTime.
     */
    private final static int MESSAGE_LOOP_VIEW_TIME = 10 * 1000;
    private final static int MESSAGE_LOOP_VIEW_ANIMATION_TIME = 500;
    /**
     * Stays null until onFragmentFirstVisible calls initView, so nothing may touch it before the
     * fragment is first shown.
     */
    private TabFragmentPagerAdapter pageAdapter;

    /**
     * Opens a one-to-one chat with the clicked item's uid and accId, then advances the strip so
     * the clicked message does not stay on screen.
     */
    private final MessageLoopView.OnItemClickListener mMessageLoopItemClickListener = data -> {
        Log.d("HomeMessageLoopEvent", "onItemClick: " + data);
        // 跳转聊天
        RouterUtils.startPageImChatP2P(getActivity(), data.uid, data.accId);
        viewDataBinding.messageLoopView.next();
    };

    /**
     * The observable reports changes for any user; only changes to the logged-in uid refresh the
     * banner.
     */
    private final UserInfoObserver mUserInfoObserver = userInfo -> {
        if (TextUtils.equals(AppKit.getUid(), userInfo.getUid())) {
            refreshPersonAuthenticationState(userInfo);
        }
    };

    /**
     * Female users go to real-person verification and male users to profile editing with the flag
     * true. Any other gender code, or no cached user, leaves the click doing nothing.
     */
    private final View.OnClickListener mPersonAuthentication = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
            if (userInfo != null) {
                if (EUserGender.FEMALE.getCode().equals(userInfo.getGender())) {
                    // 跳转真人认证
                    RouterUtils.startPageAuthRealPerson(getContext());
                } else if (EUserGender.MALE.getCode().equals(userInfo.getGender())) {
                    // 跳转个人信息编辑
                    RouterUtils.startPageMineEditInfo(getContext(), true);
                }
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with registerObservers(false) in onDestroyView so the observer never outlives the
        // view it updates.
        registerObservers(true);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Must run before the add calls below because it is what creates pageAdapter.
        initView();
        pageAdapter.add(new RecommendUserFragment());
        pageAdapter.add(new LocalUserFragment());
        // Kept hidden until a SendBreakIceEvent has BreakIceManager animate it.
        viewDataBinding.layoutSendBreakIce.rlSendBreak.setVisibility(View.GONE);
        // Binds the tab bar to the pager and takes one tab per fragment from the adapter:
        // recommend at 0 and local at 1. The bar starts on page 0, and both listeners are left
        // empty.
        TabViewHelper.create(getActivity(), viewDataBinding.titleBar)
                .setViewPager(viewDataBinding.vpHomeContent)
                .setOnTabTitleChangeListener(new TabViewHelper.OnTabTitleChangeListener() {
                    @Override
                    public void onSelected(int newPosition, int oldPosition) {
                    }
                })
                .setOnTabClickListener(new TabViewHelper.OnTabClickListener() {
                    @Override
                    public void onClick(int position, View v) {
                    }
                })
                .setTabs(pageAdapter.getFragments())
                .setMagnificationEffect(true)
                .setSelectedPage(0)
                .setCustomTab();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the strip's auto scroll here keeps it from running against a destroyed view.
        stopMessageLoop();
        registerObservers(false);;
    }

    private void initView() {
        pageAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), 0);
        viewDataBinding.vpHomeContent.setAdapter(pageAdapter);
        viewDataBinding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.startPageSearch(getActivity());
            }
        });
        // Uses the cached user when present and otherwise fetches it. Errors and completion are
        // ignored, so on failure the banner keeps its layout default.
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo != null) {
            refreshPersonAuthenticationState(userInfo);
        } else {
            AppKit.getUserInfoProvider().fetchUserInfo(new ApiCallBack<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data, int count) {
                    // The fetch can finish after the fragment is detached or its view destroyed,
                    // and touching viewDataBinding then would act on a dead view.
                    if (!isAdded() || getView() == null) return;
                    refreshPersonAuthenticationState(data);
                }

                @Override
                protected void onCompleted(UserInfo data) {
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
        viewDataBinding.messageLoopView.setTextStillTime(MESSAGE_LOOP_VIEW_TIME);
        viewDataBinding.messageLoopView.setAnimTime(MESSAGE_LOOP_VIEW_ANIMATION_TIME);
        viewDataBinding.messageLoopView.setOnItemClickListener(mMessageLoopItemClickListener);
    }

    /**
     * true adds mUserInfoObserver to the user-info observable and false removes it.
     */
    public void registerObservers(boolean register) {
        AppKit.getUserInfoObservable().registerObserver(mUserInfoObserver, register);
    }

    private void stopMessageLoop() {
        viewDataBinding.messageLoopView.stopAutoScroll();
    }

    private void startMessageLoop() {
        viewDataBinding.messageLoopView.setVisibility(View.VISIBLE);
        viewDataBinding.messageLoopView.startAutoScroll();
    }

    /**
     * The list must be non-null, since isEmpty is called on it. It is always handed to the view
     * first so the strip cycles the new data.
     */
    private void refreshMessageLoopData(List<AbsHomeMessageLoopEvent.Data> loopEvents) {
        Log.d("HomeMessageLoopEvent", "refreshMessageLoopData: ");
        viewDataBinding.messageLoopView.setSwitchData(loopEvents);
        // An empty list stops and hides the strip; a non-empty one shows it and restarts auto
        // scroll.
        if (loopEvents.isEmpty()) {
            stopMessageLoop();
            viewDataBinding.messageLoopView.setVisibility(View.GONE);
        } else {
            viewDataBinding.messageLoopView.setVisibility(View.VISIBLE);
            startMessageLoop();
        }
    }

    /**
     * Male users still on the default avatar get the upload prompt. Female users whose rp code is
     * DENIED or PENDING get the settings prompt. Everyone else has the banner hidden, so a male
     * user with a custom avatar sees nothing.
     */
    private void refreshPersonAuthenticationState(UserInfo userInfo) {
        if (EUserGender.MALE.getCode().equals(userInfo.getGender()) &&
                userInfo.isDefaultAvatar()) {
            viewDataBinding.personAuthentication.setVisibility(View.VISIBLE);
            viewDataBinding.personAuthentication.setButtonText(getString(R.string.home_sign_to_upload));
            viewDataBinding.personAuthentication.setMessageText(getString(R.string.home_sign_to_upload_message));
            viewDataBinding.personAuthentication.setPersonAuthenticationButtonClickListener(mPersonAuthentication);
        } else if (EUserGender.FEMALE.getCode().equals(userInfo.getGender()) &&
                    (ERealPersonAuthStatus.DENIED.getCode().equals(userInfo.getRp()) ||
                        ERealPersonAuthStatus.PENDING.getCode().equals(userInfo.getRp()))) {
            viewDataBinding.personAuthentication.setVisibility(View.VISIBLE);
            viewDataBinding.personAuthentication.setButtonText(getString(R.string.home_sign_to_setting));
            viewDataBinding.personAuthentication.setMessageText(getString(R.string.home_sign_to_setting_text));
            viewDataBinding.personAuthentication.setPersonAuthenticationButtonClickListener(mPersonAuthentication);
        } else {
            viewDataBinding.personAuthentication.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(AbsHomeMessageLoopEvent loopEvent) {
        // Events can arrive while the fragment is detached; ignoring them avoids touching the
        // strip then.
        if (!isAdded()) return;
        // 刷新底部loopviews
        refreshMessageLoopData(loopEvent.getData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_home;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Returns 0, the value of BR._all, together with a null view model, since this fragment binds
     * no view model variable.
     */
    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        // The two @Subscribe handlers in this class depend on the fragment being registered with
        // EventBus, which this flag requests.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing under "HomeFragment"; onPause ends it under the same name
        // so each visit is counted once.
        MobclickAgent.onPageStart("HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(SendBreakIceEvent e) {
        // Only break-ice events whose source code matches the recommended-users or local-users
        // page are handled here; all others return early.
        if (!isAdded() || !(StringUtils.equals(EBreakTheIceSource.RECOM_USER_PAGE.getCode(), e.getSource().getCode()) ||
                StringUtils.equals(EBreakTheIceSource.LOCAL_USER_PAGE.getCode(), e.getSource().getCode())
        )) {
            return;
        }
        BreakIceManager breakIceManager = BreakIceManager.getInstance();
        // The animation starts at once, before the target user is fetched. The chat-up tips are
        // filled in later, in onCompleted, from that user's uid, gender, small avatar and
        // nickname.
        breakIceManager.showAnim(getContext(), viewDataBinding.layoutSendBreakIce.rlSendBreak);
        AppKit.getUserInfoProvider().fetchUserInfo(e.getUid(), new ApiCallBack<UserInfo>() {
            @Override
            protected void onCompleted(UserInfo data) {
                BreakIceManager.BreakIceBean breakIceBean = BreakIceManager.BreakIceBean.builder()
                        .uid(data.getUid())
                        .gender(data.getGender())
                        .avatar(data.getAvatarS())
                        .nick(data.getNickname())
                        .build();
                breakIceManager.initChatUpTips(getContext(), viewDataBinding.layoutChatUpTips.rlChatUpTips, breakIceBean);
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(UserInfo data, int code) {
            }
        });

    }
}
