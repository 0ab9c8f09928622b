/*
 * Hosts the app's main screen: a bottom navigation bar whose four tabs are fragments resolved by
 * ARouter path, with the tab choice tracked in mSelectedTab. The initial tab comes from the
 * launching intent. Actually selecting it, restoring saved state and updating badges are all
 * queued in OnTabLoadListenerWithEventQueue until the bar reports its tabs loaded. Tab changes
 * recolor the status bar and may show an avatar or notification-permission prompt. EventBus
 * subscribers react to badge, incoming-message, push-click and profile-guide events. Creation also
 * registers a message-banner checker, starts a heartbeat and runs login and location startup off
 * the main thread.
 */
package com.fennedex.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.event.MainTabEvent;
import com.fennedex.android.common.event.NewerGuideFinishedEvent;
import com.fennedex.android.common.event.im.IncomingNewMessageEvent;
import com.fennedex.android.common.event.im.PushNotificationClickEvent;
import com.fennedex.android.common.settings.AppSettings;
import com.fennedex.android.common.thirdparty.lbs.LocationServiceManager;
import com.fennedex.android.common.ui.chat.view.GlobalMsgTopManager;
import com.fennedex.android.common.ui.chat.view.RecentMsgTopView;
import com.fennedex.android.common.ui.dialog.CommonMessagePopupDialog;
import com.fennedex.android.common.ui.dialog.NotificationGuideDialog;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.views.EditAvatarDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;
import com.fennedex.main.R;
import com.fennedex.main.databinding.MainActivityMainBinding;
import com.fennedex.main.mvvm.view.IMainView;
import com.fennedex.main.mvvm.viewmodel.MainViewModel;
import com.fennedex.main.utils.ColorUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MvvmBaseActivity<MainActivityMainBinding, MainViewModel> implements IMainView {
    /**
     * Tab labels, the paths below and both icon arrays are matched by index, so all four must keep
     * the same order and length.
     */
    private final String[] tabText = {"缘分", "发现", "消息", "我的"};
    /**
     * Tab indexes are always looked up here by path with indexOf rather than hard-coded, so
     * reordering this list moves the behavior tied to each tab with it.
     */
    private final List<String> mTabPath = Arrays.asList("/home/user/fragment/user/list/recom", "/post/fragment/list/recom", "/imkit/fragment/recentContacts", "/user/fragment/user/mine");
    private final int[] normalIcon = {R.mipmap.main_home, R.mipmap.main_community, R.mipmap.main_notify, R.mipmap.main_user};
    private final int[] selectIcon = {R.mipmap.main_home_select, R.mipmap.main_community_select, R.mipmap.main_notify_select, R.mipmap.main_user_select};
    private List<Fragment> mTabFragments;
    /**
     * Holds -1 when the intent names a path not in mTabPath, so every use checks the sign before
     * selecting a tab.
     */
    private int mSelectedTab;
    private final GlobalMsgTopManager.IChecker topViewMessageChecker = new GlobalMsgTopManager.IChecker() {
        @Override
        public boolean check(Activity activity, RecentMsgTopView.IChatMessage message) {
            // Returns false only when this activity has the recent-contacts tab selected, so the
            // global top banner is skipped while that list is already visible; any other activity
            // always gets true.
            if (activity instanceof MainActivity) {
                return mSelectedTab != mTabPath.indexOf("/imkit/fragment/recentContacts");
            } else {
                return true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the restart path none of the setup below runs, but onDestroy still stops the
        // heartbeat and removes the checker.
        if (needRestartApp()) {
            return;
        }
        // The tab index must be parsed before initView and updateStatusBar, which both read
        // mSelectedTab.
        this.parseIntent();
        this.initView();
        this.updateStatusBar();
        GlobalMsgTopManager.getInstance().addChecker(this.topViewMessageChecker);
        this.initialize();
        AppKit.getHeartbeatManager().startHeartbeat();
    }

    private void updateStatusBar() {
        // The "mine" tab gets a red status bar and every other tab gets the bar color; a -1
        // selection falls into the else branch.
        if (mSelectedTab == mTabPath.indexOf("/user/fragment/user/mine")) {
            ImmersionBar.with(this).statusBarColor(R.color.common_red).navigationBarColor(R.color.common_color_bar).fitsSystemWindows(true)
                    .autoDarkModeEnable(true).init();
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.common_color_bar).navigationBarColor(R.color.common_color_bar).fitsSystemWindows(true)
                    .autoDarkModeEnable(true).init();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Config and the daily quest are re-fetched on every start, not only on creation.
        if (!this.needRestartApp()) {
            this.viewModel.loadConfig();
            this.viewModel.fetchDailyQuest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppSettings.sync();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppKit.getHeartbeatManager().stopHeartbeat();
        GlobalMsgTopManager.getInstance().removeChecker(this.topViewMessageChecker);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected MainViewModel getViewModel() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Restoration is deferred until the tabs have loaded, because selectTab acts on the bar's
        // fragments; if loading already finished, the block runs at once.
        this.mOnTabLoadListener.addPendingAffair(() -> {
            super.onRestoreInstanceState(savedInstanceState);
            mSelectedTab = savedInstanceState.getInt("selectedTab");
            if (mSelectedTab >= 0) {
                viewDataBinding.navigationBar.selectTab(mSelectedTab, true, true);
            }
            updateStatusBar();
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "selectedTab" key must match the one read in onRestoreInstanceState.
        outState.putInt("selectedTab", mSelectedTab);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to AppUtils.exitApp, so the default handling that would
        // finish only this activity never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.exitApp(activity);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void parseIntent() {
        Intent intent = this.getIntent();
        String fragment = intent.getStringExtra("fragment");
        if (fragment != null) {
            // With path "/post/fragment/list/recom" this gives 1; an unknown path gives -1 and
            // leaves no tab forced on load.
            this.mSelectedTab = this.mTabPath.indexOf(fragment);
        } else {
            this.mSelectedTab = 0;
        }
    }

    private void initView() {
        this.mTabFragments = new ArrayList<>();
        // Fragments are built in mTabPath order, so fragment i always belongs to tab i.
        for (String path : this.mTabPath) {
            this.mTabFragments.add((Fragment) ARouter.getInstance().build(path).navigation());
        }
        this.viewDataBinding.navigationBar.titleItems(this.tabText)
                .normalIconItems(this.normalIcon)
                .selectIconItems(this.selectIcon)
                .normalTextColor(ColorUtils.getColor(this, R.color.main_bottom_default_color))
                .selectTextColor(ColorUtils.getColor(this, R.color.main_bottom_check_color))
                .fragmentList(this.mTabFragments)
                .fragmentManager(this.getSupportFragmentManager())
                .canScroll(false)
                .setOnTabLoadListener(this.mOnTabLoadListener)
                .setOnTabClickListener(this.mOnTabClickListener)
                .build();
    }

    /**
     * Shows the guide at most once per calendar day while notifications are denied. The stored
     * value is the time of the last showing, and the start of today is compared against it.
     * Example: shown today at 15:00; a later check today compares 00:00 today, which is before
     * 15:00, and returns; tomorrow 00:00 is not before it, so the dialog shows again.
     */
    private void showNotificationGuideDialog() {
        if (!PermissionHelper.notificationGranted(this.activity)) {
            Date showTime = StorageUtils.accountMMKV().getObject("V1:NOTIFICATION_GUIDE_DIALOG:SHOW_TIME", Date.class);
            if (showTime != null) {
                Date now = DateUtils.getDayFirstTime(new Date());
                if (now.before(showTime)) {
                    return;
                }
            }
            StorageUtils.accountMMKV().putObject("V1:NOTIFICATION_GUIDE_DIALOG:SHOW_TIME", new Date());
            new NotificationGuideDialog(this.activity).show();
        }
    }

    private final EasyNavigationBar.OnTabClickListener mOnTabClickListener = new EasyNavigationBar.OnTabClickListener() {
        @Override
        public boolean onTabSelectEvent(View view, int i) {
            // Selecting "mine" may prompt for an avatar, and selecting recent contacts may prompt
            // for notification permission; other tabs only record the selection.
            if (mTabPath.indexOf("/user/fragment/user/mine") == i) {
                MainActivity.this.showEditAvatarDialog();
            } else if (mTabPath.indexOf("/imkit/fragment/recentContacts") == i) {
                MainActivity.this.showNotificationGuideDialog();
            }
            mSelectedTab = i;//记录选择状态;
            MainActivity.this.updateStatusBar();
            return false;
        }

        @Override
        public boolean onTabReSelectEvent(View view, int i) {
            return false;
        }
    };

    /**
     * The layout text of tvContent is used as a format string with desc inserted. The last
     * occurrence of desc is then colored red and bolded. If desc cannot be found after formatting,
     * the method stops before the span is applied and the click handlers are set.
     */
    private void initNewerGuideView(String desc) {
        this.viewDataBinding.rlNewerGuide.setVisibility(View.VISIBLE);
        TextView tvContent = this.viewDataBinding.tvContent;
        this.viewDataBinding.tvContent.setText(String.format(tvContent.getText().toString(), desc));
        // lastIndexOf is used so a copy of desc that appears earlier in the template text is not
        // the one highlighted.
        int startIndex = tvContent.getText().toString().lastIndexOf(desc);
        if (startIndex < 0) {
            return;
        }
        int endIndex = startIndex + desc.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(tvContent.getText());
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.common_red)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(builder);
        this.viewDataBinding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.startActivity(MainActivity.this, "/tmp1/user/page/mine/avatar");
            }
        });
        this.viewDataBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Persisting false lets other code keep the guide hidden; the same flag is written
                // when NewerGuideFinishedEvent reports completion.
                StorageUtils.accountMMKV().putObject("V1:NEWER:PROFILE:GUIDE:ENABLED", false);
                viewDataBinding.rlNewerGuide.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onIncompleteProfile(boolean finished, String rewardDesc) {
        if (finished) {
            this.viewDataBinding.rlNewerGuide.setVisibility(View.GONE);
        } else {
            this.initNewerGuideView(rewardDesc);
        }
    }

    /**
     * Defers work that needs loaded tabs: until onTabLoadCompleteEvent fires, affairs are queued,
     * and afterwards they run immediately.
     */
    private class OnTabLoadListenerWithEventQueue implements EasyNavigationBar.OnTabLoadListener {
        private final AtomicBoolean isTabLoadComplete = new AtomicBoolean(false);
        private final ConcurrentLinkedQueue<PendingAffair> pendingAffairs = new ConcurrentLinkedQueue<>();

        public boolean isTabLoadComplete() {
            return isTabLoadComplete.get();
        }

        public void addPendingAffair(PendingAffair pendingAffair) {
            if (isTabLoadComplete()) {
                pendingAffair.execute();
            } else {
                pendingAffairs.add(pendingAffair);
            }
        }

        @Override
        public void onTabLoadCompleteEvent() {
            isTabLoadComplete.set(true);
            // The initial or restored tab is applied here first, and the queued affairs run after
            // it, so a queued restore can override it.
            if (mSelectedTab >= 0) {
                viewDataBinding.navigationBar.selectTab(mSelectedTab, true, true);
            }
            pendingAffairs.forEach(PendingAffair::execute);
            // Clearing after draining keeps an affair from running twice; later affairs skip the
            // queue because the flag is already set.
            pendingAffairs.clear();
        }
    }

    /**
     * Used by onRestoreInstanceState and the event handlers as well as the bar, so all three share
     * one loaded flag and one queue.
     */
    private final OnTabLoadListenerWithEventQueue mOnTabLoadListener = new OnTabLoadListenerWithEventQueue();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MainTabEvent event) {
        // Badge counts that arrive before the tabs load are queued rather than dropped; the size
        // check skips them when no tab fragments exist.
        this.mOnTabLoadListener.addPendingAffair(() -> {
            if (this.mTabFragments != null && this.mTabFragments.size() > 0) {
                this.viewDataBinding.navigationBar.setMsgPointCount(event.getTabIndex(), event.getTabNumber());
            }
        });
    }

    /**
     * Sticky, so a message or push-click event posted before this activity registered is still
     * delivered when it subscribes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        if (event.getType() == EventConstants.IM_INCOMING_NEW_MESSAGE) {// 新消息通知
            // A popup is shown only when the recent-contacts tab is not on screen, mirroring
            // topViewMessageChecker.
            if (this.mSelectedTab != this.mTabPath.indexOf("/imkit/fragment/recentContacts")) {
                IncomingNewMessageEvent incomingNewMessageEvent = (IncomingNewMessageEvent) event;
                CommonMessagePopupDialog.display(this.activity, incomingNewMessageEvent.getAccount(), incomingNewMessageEvent.getName(),
                        incomingNewMessageEvent.getAvatar(), incomingNewMessageEvent.getContent());
            }
        } else if (event.getType() == EventConstants.IM_PUSH_NOTIFICATION_CLICK) {
            PushNotificationClickEvent push = (PushNotificationClickEvent) event;
            String sessionId = push.getSessionId();
            String postId = push.getPostId();
            String postReqId = push.getPostReqId();
            // A session id takes priority and opens a chat. A post opens only when both post ids
            // are present; otherwise the click does nothing.
            if (!TextUtils.isEmpty(sessionId)) {// 打开聊天页面
                RouterUtils.startPageImChatP2P(this, null, sessionId);
            } else if (!TextUtils.isEmpty(postId) && !TextUtils.isEmpty(postReqId)) {// 打开需求详情页
                RouterUtils.startPagePostInfo(this, postId, postReqId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(NewerGuideFinishedEvent event) {
        if (event.isFinished()) {
            StorageUtils.accountMMKV().putObject("V1:NEWER:PROFILE:GUIDE:ENABLED", false);
            this.viewDataBinding.rlNewerGuide.setVisibility(View.GONE);
        }
    }

    private void showEditAvatarDialog() {
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        // Returns early when there is no user, when getAvatarB is already set, or when the dialog
        // has been shown before.
        if (userInfo == null || !TextUtils.isEmpty(userInfo.getAvatarB()) || AppUtils.getConfig(this, "showEditAvatarDialogFinished")) {
            return;
        }
        // Posted to the root view so the dialog opens after the tab switch in progress completes.
        this.viewDataBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                if (!userInfo.isDefaultAvatar()) {
                    EditAvatarDialog avatarDialog = new EditAvatarDialog(MainActivity.this);
                    avatarDialog.setEditAvatarClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RouterUtils.startPageMineEditInfo(MainActivity.this, true);
                            avatarDialog.dismiss();
                        }
                    });
                    avatarDialog.show();
                    // The shown flag is written only when the dialog actually appears, so users
                    // with a default avatar are checked again on later "mine" selections.
                    AppUtils.setConfig(MainActivity.this, "showEditAvatarDialogFinished", true);
                }
            }
        });
    }

    private void initialize() {
        // Login, background build and location startup run on an executor thread, so onCreate does
        // not wait for them. Location starts only if permission is already granted at that moment.
        MultipleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppKit.login();
                AppKit.buildInBackground();
                if (PermissionHelper.locationGranted(MainActivity.this.activity)) {
                    LocationServiceManager.getInstance().getLocationService().init();
                    LocationServiceManager.getInstance().getLocationService().start();
                }
            }
        });
    }

    /**
     * A unit of work queued by OnTabLoadListenerWithEventQueue until the navigation bar's tabs
     * have loaded.
     */
    private interface PendingAffair {
        void execute();
    }
}
