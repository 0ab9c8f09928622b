/*
 * Runs a login entry screen built on the GeeTest OneLogin carrier authorization page, with
 * phone-number and WeChat login as alternatives. The constructor creates a LoginService whose
 * callback routes to the main page or to registration completion, and registers a WeChat button on
 * the auth page. login() either skips ahead when the agreement is accepted and a session exists,
 * or requests a token with a theme whose offsets are measured from views of the parent activity;
 * IOneLoginListener then receives the SDK events. Each login method passes through an agreement
 * check that shows a dialog until the user agrees. mCurrentActivity is set when the auth page
 * opens and is the context for later navigation and toasts.
 */
package com.fennedex.android.login.ailiao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.ProtocolShakeStyle;
import com.geetest.onelogin.config.UserInterfaceStyle;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.OneLoginAuthCallback;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.config.ModuleLifecycleConfig;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.enums.EH5Page;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.views.AgreementDialog;
import com.fennedex.android.login.ailiao.R;
import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.android.login.api.enums.ELoginMethod;
import com.fennedex.android.login.api.listener.EmptyLoginCallBack;
import com.fennedex.android.login.api.service.LoginService;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 登录 UI 管理
 *
 */
public class LoginUIManager {
    /**
     * Static so that the nested static listener can log under the same tag.
     */
    private static final String TAG = "LoginUIManager";

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the manager; used only to delay the mobile input page.
     */
    private final Handler mHandler = new Handler();


    /**
     * The login screen whose laid-out views supply the positions for the auth page theme; it is
     * finished once the user leaves for another page.
     */
    private final Activity mParentActivity;

    /**
     * Null until onAuthActivityCreate runs, so oneLogin and wechatLogin return early and the
     * delayed mobile page does not open before the auth page exists.
     */
    private Activity mCurrentActivity;

    /**
     * Application context, used for inflation, strings and navigation from startToMain.
     */
    private Context mParentContext;


    /**
     * Created lazily on the first login() and then reused, so its click flag and activity
     * references persist across token requests.
     */
    private IOneLoginListener mOneLoginListener;

    private LoginService mLoginService;

    /**
     * init runs at once, and initThirdLogin measures R.id.rl_third_login in the parent activity,
     * so that view must already be in the activity's content when the manager is built.
     */
    public LoginUIManager(Activity activity) {
        mParentActivity = activity;
        mParentContext = mParentActivity.getApplicationContext();

        init();
    }

    public void setCurrentActivity(Activity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    private void init() {
        initLoginService();
        initThirdLogin();
    }


    /**
     * Guarded so repeated calls keep one LoginService and one result callback.
     */
    private void initLoginService() {
        if (mLoginService == null) {
            mLoginService = new LoginService(getLoginCallBack());
        }
    }

    /**
     * Weak references let the parent activity, the auth activity and the manager be collected
     * while the SDK still holds this listener.
     */
    private static class IOneLoginListener extends AbstractOneLoginListener {
        private WeakReference<Activity> oneLoginReference;

        private final WeakReference<Activity> parentReference;

        private WeakReference<LoginUIManager> managerReference;

        /**
         * Set on the first login button press and not reset in this class; it decides whether a
         * failed result shows a toast.
         */
        private boolean click; // 标记是否点击登录按钮

        private OneLoginAuthParam oneLoginAuthParam;

        public IOneLoginListener(Activity activity, LoginUIManager manager) {
            parentReference = new WeakReference<>(activity);
            managerReference = new WeakReference<>(manager);
        }

        /**
         * Status 200 builds the auth parameters and hands them to the manager; back (-20301,
         * -20302) and switch (-20303) codes return quietly; any other code, or any exception,
         * falls through to the toast and dismissal below.
         */
        @Override
        public void onResult(JSONObject result) {
            Log.d(TAG, String.format("onResult---> status=%s", result == null ? null : result.opt("status")));
            try {
                // {"status":200,"process_id":"xxxxxxxxxxxxxxxxxxxxx","authcode":"gt_one_login_authcode_xxxxxxxxxxxxxxxxxxxx","token":"gt_one_login_token_xxxxxxxxxxxxxxxxxxxxx"}
                if (result.getInt("status") == 200) {
                    // Checked before the parameters are built, because the manager may already
                    // have been collected.
                    if (managerReference == null || managerReference.get() == null) {
                        return;
                    }

                    oneLoginAuthParam = new OneLoginAuthParam();
                    oneLoginAuthParam.setProcessId(result.getString("process_id"));
                    oneLoginAuthParam.setToken(result.getString("token"));
                    // process_id and token are read with getString, which throws when a key is
                    // missing and sends control to the catch; authcode uses optString and becomes
                    // an empty string instead.
                    oneLoginAuthParam.setAuthCode(result.optString("authcode"));
                    Log.d(TAG, String.format("authParam processId=%s", oneLoginAuthParam.getProcessId()));
                    // The auth page activity is passed as the context, so if the agreement is not
                    // yet accepted the dialog opens over the auth page.
                    managerReference.get().login(oneLoginReference.get(), ELoginMethod.ONE_LOGIN, null, oneLoginAuthParam);
                    return;
                } else {
                    // A result without errorCode throws here and ends in the generic failure
                    // handling.
                    String errorCode = result.getString("errorCode");
                    // 用户点击授权页的返回键
                    if (errorCode.equals("-20301") || errorCode.equals("-20302")) {
                        Log.d(TAG, "用户点击返回键关闭了授权页面");
                        return;
                    }
                    // 用户点击切换账号
                    else if (errorCode.equals("-20303")) {
                        Log.d(TAG, "用户点击切换账号");
                        return;
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, String.format("one login auth failed! %s", e.getLocalizedMessage()));
            }

            // Reached for any non-200 status other than the three handled codes, and after any
            // exception in the block above.
            if (click) {
                AppUtils.showToast(managerReference.get().mCurrentActivity, "一键登录失败，请使用其他方式登录");
            }
            // Stops the loading state and closes the auth page so the user can use another login
            // method.
            managerReference.get().dismissCurrent();
        }

        @Override
        public void onPrivacyClick(String privacyName, String privacyUrl) {
            Log.d(TAG, "当前点击了隐私条款名为：" + privacyName + "---地址为:" + privacyUrl);
        }

        @Override
        public void actionAfterStartActivityCalled() {
            Log.d(TAG, "actionAfterStartActivityCalled");
            if (parentReference.get() == null) {
                return;
            }
            // A zero transition removes the animation when the SDK starts its auth activity over
            // the parent.
            parentReference.get().overridePendingTransition(0, 0);
        }

        @Override
        public void onLoginButtonClick() {
            Log.d(TAG, "当前点击了登录按钮");
            click = true;
        }

        @Override
        public void onSwitchButtonClick() {
            Log.d(TAG, "当前点击了切换手机号按钮");
            if (managerReference == null || managerReference.get() == null) {
                return;
            }
            // The switch button also passes through the agreement check before the mobile input
            // page opens.
            managerReference.get().login(oneLoginReference.get(), ELoginMethod.MOBILE_LOGIN, null, null);
        }

        @Override
        public void onBackButtonClick() {
            Log.d(TAG, "onBackButtonClick");
            if (managerReference == null || managerReference.get() == null) {
                return;
            }
            // Leaving the auth page also closes the parent login screen, with no transition.
            managerReference.get().finishParent(true);
        }

        @Override
        public void onRequestTokenSecurityPhone(String securityPhone) {
            Log.d(TAG, "onRequestTokenSecurityPhone: " + securityPhone);
            super.onRequestTokenSecurityPhone(securityPhone);
        }

        @Override
        public void onLoginLoading() {
            Log.d(TAG, "onLoginLoading");
            super.onLoginLoading();
        }

        @Override
        public void onAuthActivityCreate(Activity activity) {
            Log.d(TAG, "当前弹起授权页面: " + activity.getClass().getSimpleName());
            // Kept so that onResult and onSwitchButtonClick can pass the auth page as the context
            // for later steps.
            oneLoginReference = new WeakReference<>(activity);
            if (managerReference == null || managerReference.get() == null) {
                return;
            }
            managerReference.get().setCurrentActivity(oneLoginReference.get());
            // Seeds the SDK checkbox with the agreement state already stored, so a user who agreed
            // earlier sees it checked.
            OneLoginHelper.with().setProtocolCheckState(managerReference.get().isLocalAgree());
        }

        @Override
        public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
            Log.d(TAG, String.format("onAuthActivityResult %s %s %s", requestCode, resultCode, data == null ? null : data.getExtras()));
            super.onAuthActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onAuthWebActivityCreate(Activity activity) {
            Log.d(TAG, "当前弹起授权Web页面: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onPrivacyCheckBoxClick(boolean isChecked) {
            Log.d(TAG, "授权页隐私栏选择框点击: " + isChecked);
            if (managerReference == null || managerReference.get() == null) {
                return;
            }
            // Persists the checkbox state and mirrors it back into the SDK through setAgree.
            managerReference.get().setAgree(isChecked);
        }
    }

    /**
     * Main entry: shows the carrier auth page unless the user can go straight on.
     */
    public void login() {
        // Both the agreement and an existing login are required to skip the auth page; otherwise a
        // token is requested even when a session exists.
        if (AppBizUtils.isAppAgreementAgreed() && AppKit.isLogin()) {
            startToMain();
            return;
        }

        // Listener is built once with the parent activity; the token request below uses a theme
        // measured from the parent's current layout.
        if (mOneLoginListener == null) {
            mOneLoginListener = new IOneLoginListener(mParentActivity, this);
        }

        // 拉起一键登录运营商授权页
        OneLoginHelper.with().requestToken(buildUiConfig(), mOneLoginListener);
    }


    /**
     * Runs the chosen method when the agreement is accepted; otherwise shows the agreement dialog
     * and continues only after the user agrees. A method outside the three handled codes also ends
     * at the dialog.
     */
    void login(Context context, ELoginMethod loginMethod, OneLoginAuthCallback authCallback, OneLoginAuthParam authParam) {

        // With the agreement accepted, ONE_LOGIN with a null authParam, as sent from the theme
        // listener, only initializes modules and starts no request.
        if (AppBizUtils.isAppAgreementAgreed()) {
            // 判断不同的登录方式
            if (ELoginMethod.ONE_LOGIN.getCode().equals(loginMethod.getCode())) {
                oneLogin(authParam);
                return;
            } else if (ELoginMethod.MOBILE_LOGIN.getCode().equals(loginMethod.getCode())) {
                mobileLogin();
                return;
            } else if (ELoginMethod.WECHAT_LOGIN.getCode().equals(loginMethod.getCode())) {
                wechatLogin();
                return;
            }
        }

        // 同意授权的弹窗
        AgreementDialog dialog = new AgreementDialog(context)
                .setTitle(context.getString(R.string.login_agreement_confirm_title, context.getString(R.string.appcfg_app_name)))
                .setAgreeButtonText(context.getString(R.string.login_agreement_confirm_agree_btn))
                .setDisagreeButtonText(context.getString(R.string.login_agreement_confirm_disagree_btn))
                .setClickCallBack(new AgreementDialog.ClickCallBack() {
                    @Override
                    public void onClick(View v, boolean isAgree) {
                        // The choice is stored and sent to the SDK whether the user agrees or
                        // declines; declining does nothing more.
                        AppBizUtils.setAppAgreementAgreed(isAgree);
                        OneLoginHelper.with().setProtocolCheckState(isAgree);
                        if (isAgree) {
                            // 基础模块提前初始化
                            ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());

                            // 如果是一键登录 回调授权成功
                            if (ELoginMethod.ONE_LOGIN.getCode().equals(loginMethod.getCode())) {
                                // Only the theme listener supplies a callback; when ONE_LOGIN
                                // arrives from onResult, authCallback is null and agreeing starts
                                // nothing further.
                                if (authCallback != null) {
                                    authCallback.onOLAuthCallback(true);
                                }
                            } else if (ELoginMethod.MOBILE_LOGIN.getCode().equals(loginMethod.getCode())) {
                                mobileLogin();
                            } else if (ELoginMethod.WECHAT_LOGIN.getCode().equals(loginMethod.getCode())) {
                                wechatLogin();
                            }
                        }
                    }
                });

        // Shown on the given context, which is the auth page or mCurrentActivity depending on the
        // caller.
        dialog.show();
    }


    /**
     * Used after success, after failure, and after an unhandled auth result.
     */
    private void dismissCurrent() {
        OneLoginHelper.with().stopLoading();
        OneLoginHelper.with().dismissAuthActivity();
    }


    /**
     * 授权校验参数
     */
    @Getter
    @Setter
    @ToString
    @EqualsAndHashCode
    private static class OneLoginAuthParam {
        /**
         * Copied from process_id, token and authcode in the SDK's success result.
         */
        private String processId;

        private String token;

        private String authCode;
    }

    /**
     * Needs the listener and the auth page; the request is sent only when authParam is non-null,
     * that is when called from onResult.
     */
    private void oneLogin(OneLoginAuthParam oneLoginAuthParam) {
        if (mOneLoginListener == null || mCurrentActivity == null) {
            return;
        }

        // 基础模块提前初始化
        ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());

        // Rebuilds the service if it is missing so the call below has a target.
        if (mLoginService == null) {
            initLoginService();
        }


        if (oneLoginAuthParam != null) {
            // 传入processId、token、authcode 发起一键登录
            mLoginService.oneLogin(mCurrentActivity, oneLoginAuthParam.getProcessId(), oneLoginAuthParam.getToken(), oneLoginAuthParam.getAuthCode());
        }
    }

    /**
     * Initializes modules, then opens the mobile number page 200 ms later on the handler's thread.
     */
    private void mobileLogin() {
        // 基础模块提前初始化
        ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());

        // 延迟 200ms 拉起手机号输入页
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mCurrentActivity is read when the runnable runs, not when it is posted.
                if (mCurrentActivity != null) {
                    RouterUtils.startPageLoginMobileInput(mCurrentActivity);
                }
            }
        }, 200);
    }

    /**
     * Returns early until the auth page exists, because the WeChat request is launched from that
     * activity.
     */
    private void wechatLogin() {
        if (mCurrentActivity == null) {
            return;
        }

        if (mLoginService == null) {
            initLoginService();
        }

        // 基础模块提前初始化
        ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());


        mLoginService.wechatLogin(mCurrentActivity);
    }

    /**
     * Shared by one-key and WeChat login: an account that is already initialized goes to the main
     * page, any other goes to registration completion with the WeChat avatar and nickname, which
     * are null for one-key login.
     */
    private EmptyLoginCallBack getLoginCallBack() {
        return new EmptyLoginCallBack() {
            @Override
            public void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo) {
                // 账号信息初始化完成跳首页
                if (AppBizUtils.isAccountInitialized(userInfo)) {
                    RouterUtils.startActivity(mCurrentActivity, RouterPathConstants.MainModule.MAIN_PAGE);
                } else {
                    String avatar = wxUserInfo == null ? null : wxUserInfo.getAvatar();
                    String nick = wxUserInfo == null ? null : wxUserInfo.getNick();
                    // 未完成信息初始化 则跳初始化页面
                    RouterUtils.startPageCompleteRegInfo(mCurrentActivity, avatar, nick);
                }

                // The auth page is closed only after the next page has been started.
                dismissCurrent();
            }

            @Override
            public void onLoginFailed(String message) {
                // The failure message is ignored; the same toast is shown for every failure.
                AppUtils.showToast(mCurrentActivity, "一键登录失败，请使用其他方式登录");
                dismissCurrent();
            }
        };
    }

    /**
     * With a locally initialized account, opens the main page and closes the parent with a fade;
     * otherwise fetches the user info and decides again from the server data.
     */
    private void startToMain() {
        if (AppBizUtils.isAccountInitialized()) {
            RouterUtils.startPageMainIndex(mParentContext);
            finishParent(false);
            return;
        }


        // 本地账号未初始化时拉取最新账号信息再判断
        AppKit.getUserInfoProvider().fetchUserInfo(new ApiCallBack<UserInfo>() {

            @Override
            public void onSuccess(UserInfo data, int bizCode) {
                if (AppBizUtils.isAccountInitialized(data)) {
                    RouterUtils.startPageMainIndex(mParentContext);
                } else {
                    RouterUtils.startPageCompleteRegInfo(mParentContext, null, null);
                }
                // After a successful fetch the parent closes without animation, whichever page was
                // opened.
                finishParent(true);
            }

            @Override
            public void onError(ApiException e) {
                // On a fetch error no page is started; the parent only closes with a fade.
                finishParent(false);
            }

            // Nothing to do after completion; each outcome is handled in onSuccess or onError.
            @Override
            protected void onCompleted(UserInfo data) {

            }
        });
    }

    // withoutAnim 为 true 时关闭页面不使用过渡动画，否则使用淡入淡出
    private void finishParent(boolean withoutAnim) {
        // Picks the transition before finish() so that it applies to closing the parent.
        if (mParentActivity != null) {
            if (withoutAnim) {
                mParentActivity.overridePendingTransition(0, 0);
            } else {
                mParentActivity.overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
            }

            mParentActivity.finish();
        }
    }

    /**
     * Reads the stored agreement state for the auth page checkbox.
     */
    private boolean isLocalAgree() {
        return AppBizUtils.isAppAgreementAgreed();
    }

    /**
     * Keeps the stored agreement and the SDK checkbox in step, and initializes modules early once
     * the user agrees.
     */
    void setAgree(boolean agree) {
        AppBizUtils.setAppAgreementAgreed(agree);
        OneLoginHelper.with().setProtocolCheckState(agree);
        if (agree) {
            // 基础模块提前初始化
            ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());
        }
    }


    // view 底部到根布局底部的距离
    private int getBottomPx(final int viewId) {
        // 1. 获取根布局的高度
        View activityRootView = mParentActivity.findViewById(viewId);
        // Root height minus the view's bottom gives its distance from the screen bottom; a root of
        // 2000 px and a bottom of 1700 px give 300 px.
        int rootViewHeight = activityRootView.getRootView().getHeight();
        // 2. 获取该 view 的底边位置
        int viewBottom = activityRootView.getBottom();
        // 3. 得到底部的距离
        int bottomPx = rootViewHeight - viewBottom;

        return bottomPx;
    }

    /**
     * Same distance converted to dp, the unit used in the theme offsets.
     */
    private int getBottomDp(final int viewId) {
        return AppUtils.pix2dip(mParentContext, getBottomPx(viewId));
    }

    // 获取view的高度
    private int getViewHeight(final int viewId) {
        View view = mParentActivity.findViewById(viewId);

        // A view that has not been measured yet reports 0 here.
        int viewMeasureHeight = view.getMeasuredHeight();

        return AppUtils.pix2dip(mParentContext, viewMeasureHeight);
    }

    /**
     * Builds the WeChat row and registers it as a custom view on the auth page.
     */
    private void initThirdLogin() {
        // 第三方登录布局
        RelativeLayout thirdLogin = (RelativeLayout) LayoutInflater.from(mParentContext).inflate(R.layout.layout_third_login, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 微信登录的底部的距离
        int bottomPx = getBottomPx(R.id.rl_third_login);
        // The bottom margin equals the distance of the parent's rl_third_login from the bottom, so
        // the bottom-aligned row appears where that placeholder sits.
        params.setMargins(0, 0, 0, bottomPx);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        thirdLogin.setLayoutParams(params);

        // 微信登录
        View wxLoginBtn = thirdLogin.findViewById(R.id.iv_wechat_login);
        // Uses mCurrentActivity as the dialog context, so the click is meant to happen on the auth
        // page after it has been created.
        wxLoginBtn.setOnClickListener(v -> {
            login(mCurrentActivity, ELoginMethod.WECHAT_LOGIN, null, null);
        });

        // Registered under a fixed key with root view id 0, which places the row in the auth
        // page's root layout.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("third_login_wechat", new AuthRegisterViewConfig.Builder()
                .setView(thirdLogin)
                .setRootViewId(0)
                // 自定义控件回调，此处不处理
                .setCustomInterface(context -> {

                }).build());
    }

    /**
     * Offsets come from the parent layout in dp; a 40 dp agreement bar with the slogan title 300
     * dp above the bottom puts the number at 340.
     */
    private OneLoginThemeConfig buildUiConfig() {
        // 协议栏的高度
        int protocolHeight = getViewHeight(R.id.rl_agreement);
        // 号码栏距底部的距离：标题距底部的距离加上协议栏的高度
        int totalHeight = protocolHeight + getBottomDp(R.id.rl_slogan_title);

        // Each widget's offset mirrors a placeholder view in the parent activity, so the auth page
        // lines up with the screen behind it.
        OneLoginThemeConfig.Builder builder = new OneLoginThemeConfig.Builder()
                .setAuthBGImgPath("appcfg_login_entrance_bg")
                // logo
                .setLogoImgView("gt_one_login_logo", 71, 71, true, 125, 0, 0)
                // 状态栏
                .setStatusBar(0, UserInterfaceStyle.UNSPECIFIED, true)
                //授权页返回按钮
                .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 40, 40, true, 8)

                //号码
                .setNumberView(R.color.common_color_white, 24, 0, totalHeight, 0)


                // 按钮
                .setLogBtnTextView("本机号码一键登录", R.color.common_color_black, 15)
                .setLogBtnLayout("login_bg_white_round_btn", "login_bg_white_round_btn", 200, 45, 0, getBottomDp(R.id.rl_slogan_content), 0)

                // 切换账号
                .setSwitchView("其他手机号登录", R.color.common_color_white, 14, false, 0, getBottomDp(R.id.rl_mobile) + protocolHeight, 0)


                // 隐藏运营商服务标语
                .setSlogan(false)

                // checkbox 与 协议
                .setPrivacyLayout(270, 0, getBottomDp(R.id.rl_agreement), 0, true)

                .setPrivacyCheckBox("login_agreement_checkbox_selector", "login_agreement_checkbox_selector", false, 13, 13, 0, 4)
                .setPrivacyClauseView(R.color.common_color_white, R.color.common_link_blue, 11)
                // 协议的字体
                .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.defaultFromStyle(Typeface.NORMAL))
                .setPrivacyClauseTextStrings("已阅读并同意", "", "", "", "",
                        mParentContext.getString(R.string.login_agreement_user_link_word),
                        EH5Page.USER_AGREEMENT.getUrl(), "",
                        "和",
                        mParentContext.getString(R.string.login_agreement_privacy_link_word),
                        EH5Page.PRIVACY_AGREEMENT.getUrl(),
                        "并授权" + AppUtils.getAppName(mParentContext) + "获取本机号码。")
                .setPrivacyAddFrenchQuotes(true)

                .setProtocolShakeStyle(ProtocolShakeStyle.NONE)

                // 一键登录回调
                .setOneLoginAuthListener((context, oneLoginAuthCallback) -> {
                    // The SDK asks before running one-key login; with no auth parameters yet, this
                    // path only checks the agreement or shows the dialog and answers through
                    // oneLoginAuthCallback.
                    login(context, ELoginMethod.ONE_LOGIN, oneLoginAuthCallback, null);
                });

        // Built on each login() call, so the layout is measured again each time.
        return builder.build();
    }
}
