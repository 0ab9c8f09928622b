/*
 * Splash entry screen that decides where the app goes on launch. onCreate marks the app as started
 * and closes a duplicate launcher instance. It then pre-initialises modules, parses any push
 * payload and navigates, in that order, so a notification event is posted before the next page
 * opens. Navigation first waits on the welcome agreement dialog when needed. It then picks
 * teenager mode, the login entry, the main index or, after fetching the user profile, the
 * registration-completion page. Apart from the teenager route and while the dialog is open, each
 * path finishes this activity.
 */
package com.fennedex.android.login.ailiao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.config.ModuleLifecycleConfig;
import com.fennedex.android.common.constants.MixPushConstants;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.event.im.PushNotificationClickEvent;
import com.fennedex.android.common.install.Installation;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.TeenagerUtils;
import com.fennedex.android.common.views.AgreementDialog;
import com.fennedex.android.login.ailiao.R;
import com.fennedex.base.activity.BaseActivity;
import com.fennedex.base.app.AppStatusManager;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.exception.ApiException;

/**
 * 拉起页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 本页是APP启动页，无需在此界面检测APP状态
        needCheckAppStatus = false;
        // ARouter注入
        ARouter.getInstance().inject(this);

        // super.onCreate runs after needCheckAppStatus and the ARouter injection are set, so both
        // are already in place when the base class's onCreate executes.
        super.onCreate(savedInstanceState);
        // 更新APP启动状态
        AppStatusManager.getInstance().setAppStatus(1);
        setContentView(R.layout.activity_login_splash);

        Intent intent = getIntent();
        // When the app's task already exists and the launcher relaunches it with MAIN/LAUNCHER,
        // this copy is not the task root and closes itself, so the user returns to the existing
        // task instead of restarting the flow. Intents without that category, such as notification
        // taps, still go through. Layout and app status were already set above.
        if (!isTaskRoot()) {
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent
                        .ACTION_MAIN)) {
                    // 当前activity不是任务栈里的首activity，且为App启动发起
                    finish();
                    return;
                }
            }
        }

        // Status and navigation bars are hidden for the full-screen splash; this step and all
        // below are skipped for the duplicate instance closed above.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // 安装
        Installation.install();
        // 初始化
        initialize();

        // 解析消息体
        parseIntent();
        // 跳转主页
        startToMain();
    }

    /**
     * 解析意图
     */
    private void parseIntent() {
        Intent intent = getIntent();
        // No extras means a plain launch with no push payload, so nothing is posted.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        // 解析IM消息
        if (intent.hasExtra(MixPushConstants.PAYLOAD_CUSTOM_SESSION_ID) && intent.hasExtra(MixPushConstants.PAYLOAD_CUSTOM_SESSION_TYPE)) {
            String sessionId = intent.getStringExtra(MixPushConstants.PAYLOAD_CUSTOM_SESSION_ID);
            String sessionType = intent.getStringExtra(MixPushConstants.PAYLOAD_CUSTOM_SESSION_TYPE);
            // A missing or empty session type falls back to 0; a present value must be a decimal
            // integer, since parseInt throws otherwise. This branch returns, so when both IM and
            // post extras exist only the IM event is posted.
            if (TextUtils.isEmpty(sessionType)) {
                new PushNotificationClickEvent(0, sessionId, null, null).postSticky();
            } else {
                new PushNotificationClickEvent(Integer.parseInt(sessionType), sessionId, null, null).postSticky();
            }
            return;
        }

        // 解析动态推荐消息
        if (intent.hasExtra(MixPushConstants.PAYLOAD_CUSTOM_POST_ID) && intent.hasExtra(MixPushConstants.PAYLOAD_CUSTOM_POST_REQ_ID)) {
            String postId = intent.getStringExtra(MixPushConstants.PAYLOAD_CUSTOM_POST_ID);
            String postReqId = intent.getStringExtra(MixPushConstants.PAYLOAD_CUSTOM_POST_REQ_ID);
            // Both ids must be non-empty, otherwise nothing is posted.
            if (TextUtils.isEmpty(postId) || TextUtils.isEmpty(postReqId)) {
                return;
            }
            // Type -1 with a null session id marks this as a post event rather than an IM session.
            new PushNotificationClickEvent(-1, null, postId, postReqId)
                    .postSticky();
        }
    }

    /**
     * 初始化
     */
    private void initialize() {
        boolean agreementTipsAgreed = AppBizUtils.isAppAgreementTipsAgreed();
        boolean agreementAgreed = AppBizUtils.isAppAgreementAgreed();
        // Early module initialisation needs both the welcome tips and the full agreement accepted;
        // on a first launch neither flag is set, so it is skipped here.
        if (agreementTipsAgreed && agreementAgreed) {
            // 提前初始化模块
            ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());
        }
    }

    /**
     * 启动首页
     */
    private void startToMain() {
        boolean agreementTipsAgreed = AppBizUtils.isAppAgreementTipsAgreed();
        // Until the welcome tips are accepted, a dialog holds navigation: agreeing stores the flag
        // and continues with showActivity, disagreeing finishes the splash.
        if (!agreementTipsAgreed) {
            // Captured because inside the anonymous callback below this would refer to the
            // callback, not the activity.
            final Context context = this;
            new AgreementDialog(this)
                    .setTitle(getString(R.string.appcfg_main_agreement_welcome_title))
                    .setAgreeButtonText(getString(R.string.login_agreement_welcome_agree_btn))
                    .setDisagreeButtonText(getString(R.string.login_agreement_welcome_disagree_btn))
                    .setClickCallBack(new AgreementDialog.ClickCallBack() {
                        @Override
                        public void onClick(View view, boolean isSelectAgree) {
                            if (isSelectAgree) {
                                AppBizUtils.setAppAgreementTipsAgreed(true);
                                showActivity(context);
                                return;
                            }
                            finish();
                        }
                    }).show();
            // Returns so navigation waits for the dialog's callback instead of running straight
            // away.
            return;
        }

        showActivity(this);
    }

    /**
     * 前往Activity
     *
     * @param context ctx
     */
    private void showActivity(Context context) {
        // 青少年模式
        if (TeenagerUtils.isTeenagerModel()) {
            // 前往青少年模式
            ARouter.getInstance()
                    .build(RouterPathConstants.USER_PAGE_TEENAGER)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(context);
            return;
        }

        // 正常模式下的页面跳转
        boolean agreementAgreed = AppBizUtils.isAppAgreementAgreed();
        boolean isLogin = AppKit.isLogin();
        // Either a missing full agreement or no logged-in account sends the user to the login
        // entry, with a fade applied to that launch.
        if (!agreementAgreed || !isLogin) {
            // 前往登录页
            RouterUtils.startPageLoginEntry(context);
            overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
            finish();
            return;
        }

        boolean isAccountInitialize = AppBizUtils.isAccountInitialized();
        // A locally known initialised account goes straight to the main index with no transition
        // animation and no network request.
        if (isAccountInitialize) {
            RouterUtils.startPageMainIndex(context);
            overridePendingTransition(0, 0);
            finish();
            return;
        }

        // 拉取用户信息
        AppKit.getUserInfoProvider().fetchUserInfo(new ApiCallBack<UserInfo>() {

            // Empty: routing is done in onSuccess and onError instead.
            @Override
            protected void onCompleted(UserInfo userInfo) {
            }

            @Override
            public void onSuccess(UserInfo userInfo, int count) {
                // The fetched profile decides between the main index and the page for completing
                // registration info.
                boolean isAccountInitialized = AppBizUtils.isAccountInitialized(userInfo);
                if (isAccountInitialized) {
                    RouterUtils.startPageMainIndex(context);
                } else {
                    RouterUtils.startPageCompleteRegInfo(activity, null, null);
                }
                overridePendingTransition(0, 0);
                finish();
            }

            // A failed fetch is treated like being logged out and sends the user back to the login
            // entry with a fade.
            @Override
            public void onError(ApiException error) {
                // 前往登录页
                RouterUtils.startPageLoginEntry(context);
                overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
                finish();
            }
        });
    }
}
