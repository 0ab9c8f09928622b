/*
 * Runs the app's login paths (WeChat authorization, one-tap, code login, password login and
 * registration). Each path calls the backend to get a UserAccount and then joins a shared chain:
 * check the IM credentials, store the account, open the cancellation countdown page if a cancel
 * end time is set, fetch the user info, log in to the NIM AuthService, start RiskProtect and
 * report to the LoginCallBack passed to the constructor. The stored account is the shared state.
 * It is set before the user-info fetch and reset to null when that fetch or the IM login fails.
 * Most steps show a loading dialog in onStart and dismiss it before the next step shows its own.
 */
package com.fennedex.android.login.api.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.thirdparty.umeng.WxHelper;
import com.fennedex.android.common.thirdparty.yidun.RiskProtect;
import com.fennedex.android.common.thirdparty.yidun.RiskProtect.ERiskProtectType;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.android.login.api.enums.ELoginMethod;
import com.fennedex.android.login.api.listener.LoginCallBack;
import com.fennedex.base.bean.UserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhouyou.http.exception.ApiException;

import java.util.Date;

/**
 * 登录服务类
 */
public class LoginService {

    private static final String TAG = "LoginService";

    /**
     * Receives the single outcome of a flow from the API, user-info and IM callbacks. It is never
     * called when WeChat authorization fails or is cancelled, or when the cancellation page is
     * opened.
     */
    private final LoginCallBack mLoginCallback;

    /**
     * The callback is fixed for the instance, so every flow started on this instance reports to
     * the same listener.
     */
    public LoginService(LoginCallBack loginCallback) {
        this.mLoginCallback = loginCallback;
    }

    /**
     * 微信登录流程
     * @param context Activity
     */
    public void wechatLogin(Activity context) {
        // Authorization runs before any backend call. Only onComplete continues to wxLogin; error
        // and cancel just dismiss the dialog and show a toast, so the LoginCallBack hears nothing
        // in those cases.
        WxHelper.authorize(context, new WxHelper.WxAuthCallBack() {

            @Override
            public void onStart() {
                AppUtils.showLoadingDialog(context, "微信授权中");
            }

            @Override
            public void onComplete(WxHelper.WxAuthInfo wxAuthInfo) {
                // Closes the authorization dialog before wxLogin opens its own loading dialog in
                // the API onStart, so the two dialogs never overlap.
                AppUtils.dismissLoadingDialog();
                wxLogin(context, wxAuthInfo);
            }

            @Override
            public void onError(String message) {
                AppUtils.dismissLoadingDialog();
                AppUtils.showToast(context, "微信授权失败");
            }

            @Override
            public void onCancel() {
                AppUtils.dismissLoadingDialog();
                AppUtils.showToast(context, "微信授权取消");
            }
        });
    }

    /**
     * 接口调用微信登录
     *
     * @param wxAuthInfo 微信授权信息
     */
    private void wxLogin(Context context, WxHelper.WxAuthInfo wxAuthInfo) {
        // Exchanges the WeChat openId and access token for a UserAccount. The auth info stays
        // captured by the callback so its nickname and avatar can be attached once the backend
        // succeeds.
        AppClient.getService(UserCenterService.class)
                .wxLogin(wxAuthInfo.getOpenId(), wxAuthInfo.getAccessToken())
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAccount>() {
                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context, "正在登录，请稍后");
                    }

                    @Override
                    public void onSuccess(UserAccount account, int count) {
                        // 加载用户信息并登录云信
                        AppUtils.dismissLoadingDialog();
                        // Only this path builds a WxUserInfo. The other flows pass null, so an
                        // onLoginSuccess receiver must handle a null second argument.
                        WxUserInfo wxUserInfo = WxUserInfo.builder()
                                .nick(wxAuthInfo.getNickname())
                                .avatar(wxAuthInfo.getAvatar())
                                .build();
                        loadUserInfoAndLogin(context, ELoginMethod.WECHAT_LOGIN, account, wxUserInfo);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // 提示登录失败
                        AppUtils.dismissLoadingDialog();
                        // Reports the exception message as it is. Nothing has been stored at this
                        // point, so there is no account to clear.
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    // Left empty because this flow continues from onSuccess, unlike
                    // refreshUserInfo, which continues from onCompleted.
                    @Override
                    protected void onCompleted(UserAccount o) {

                    }
                });
    }

    /**
     * 调用后端一键登录接口
     *
     * @param context    context
     * @param token      登录Token
     * @param accessCode 脱敏手机号
     * @param operator   运营商
     */
    public void oneLogin(Context context, String token, String accessCode, String operator) {
        // Sends the one-tap token, masked number and operator. On success it joins the shared
        // chain tagged ONE_LOGIN with no WeChat profile.
        AppClient.getService(UserCenterService.class).oneLogin(token, accessCode, operator)
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAccount>() {
                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context, "正在登录，请稍后");
                    }

                    @Override
                    public void onSuccess(UserAccount account, int count) {
                        AppUtils.dismissLoadingDialog();
                        // Passing null here means the success callback gets no WeChat profile for
                        // one-tap logins.
                        loadUserInfoAndLogin(context, ELoginMethod.ONE_LOGIN, account, null);
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    @Override
                    protected void onCompleted(UserAccount o) {

                    }
                });
    }

    /**
     * 执行手机号登录流程
     *
     * @param context 当前Activity
     * @param mobile  手机号码
     * @param code    验证码
     */
    public void mobileLoginRegister(Context context, String mobile, String code) {
        // Code-based login. It shares the MOBILE_LOGIN tag with the password and registration
        // flows, so parseProtectType gives all three the same protection type.
        AppClient.getService(UserCenterService.class).mobileLoginRegister(mobile, code)
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAccount>() {
                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context, "正在登录，请稍后");
                    }

                    @Override
                    protected void onSuccess(UserAccount account, int count) {
                        AppUtils.dismissLoadingDialog();
                        // 加载用户信息并登录云信
                        loadUserInfoAndLogin(context, ELoginMethod.MOBILE_LOGIN, account, null);
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    @Override
                    protected void onCompleted(UserAccount o) {

                    }
                });
    }

    /**
     * 执行手机号登录流程
     *
     * @param context  当前Activity
     * @param mobile   手机号码
     * @param password 登录密码
     */
    public void mobileLogin(Context context, String mobile, String password, boolean isClearTasks) {
        // isClearTasks is only forwarded to the backend call; nothing else in this class reads it.
        AppClient.getService(UserCenterService.class).mobileLogin(mobile, password, isClearTasks)
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAccount>() {
                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context, "正在登录，请稍后");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserAccount account, int count) {
                        AppUtils.dismissLoadingDialog();
                        // 加载用户信息并登录云信
                        loadUserInfoAndLogin(context, ELoginMethod.MOBILE_LOGIN, account, null);
                    }

                    @Override
                    protected void onCompleted(UserAccount o) {

                    }
                });
    }

    /**
     * 执行手机号注册流程
     *
     * @param context  当前Activity
     * @param mobile   手机号码
     * @param code     验证码
     * @param password 登录密码
     */
    public void mobileRegister(Context context, String mobile, String code, String password) {
        // A successful registration also ends in loadUserInfoAndLogin, so the new account goes
        // through the same storage, user-info and IM steps as a login.
        AppClient.getService(UserCenterService.class).mobileRegister(mobile, code, password)
                .observeOnMain(true).execute(new ApiCallBack<UserAccount>() {
                    @Override
                    public void onStart() {
                        AppUtils.showToast(context, "正在账户创建，请稍后");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserAccount account, int code) {
                        AppUtils.dismissLoadingDialog();
                        // 加载用户信息并登录云信
                        loadUserInfoAndLogin(context, ELoginMethod.MOBILE_LOGIN, account, null);
                    }

                    @Override
                    protected void onCompleted(UserAccount o) {

                    }
                });
    }

    /**
     * 加载用户信息，并登录云信
     *
     * @param context     context
     * @param userAccount 用户帐号信息
     * @param wxUserInfo  微信用户信息
     */
    private void loadUserInfoAndLogin(Context context, ELoginMethod method, UserAccount userAccount, WxUserInfo wxUserInfo) {
        // 判断IM信息是否存在
        if (userAccount.getAccid() == null || userAccount.getAccidToken() == null) {
            // Only null is checked, not empty strings. Both values feed the LoginInfo built in
            // imLogin, so the flow stops here, before the account is stored.
            Log.e(TAG, "im accid or token is empty!");
            mLoginCallback.onLoginFailed("登录失败，请重试！");
            return;
        }
        // 保存帐号信息
        AppKit.getUserAccountProvider().setAccount(userAccount);
        // 判断是否需要提示用户冻结的信息
        if (!StringUtils.isNullOrEmpty(userAccount.getCancelDurationEndTime())) {
            // The account is already stored when this branch runs. The flow returns after opening
            // the countdown page without calling either callback method and without clearing the
            // account.
            showCancelRevokePage(context, userAccount.getCancelDurationEndTime());
            return;
        }
        // 加载用户信息并登录IM
        refreshUserInfo(context, method, userAccount, wxUserInfo);
    }

    /**
     * 刷新用户信息
     *
     * @param context     context
     * @param userAccount 当前帐户
     */
    private void refreshUserInfo(Context context, ELoginMethod loginMethod, UserAccount userAccount, WxUserInfo wxUserInfo) {
        // Continues from onCompleted, which receives the UserInfo handed to imLogin. onSuccess is
        // left empty.
        AppKit.getUserInfoProvider().fetchUserInfo(new ApiCallBack<UserInfo>() {
            @Override
            public void onStart() {
                // A new dialog opens here because loadUserInfoAndLogin is reached only after the
                // API callback has dismissed its own.
                AppUtils.showLoadingDialog(context, "用户加载中，请稍后...");
            }

            @Override
            public void onError(ApiException e) {
                AppUtils.dismissLoadingDialog();
                // Clears the account stored in loadUserInfoAndLogin, so a failed fetch does not
                // leave an account set while the caller is told the login failed.
                AppKit.getUserAccountProvider().setAccount(null);
                mLoginCallback.onLoginFailed(e.getMessage());
            }

            @Override
            protected void onCompleted(UserInfo userInfo) {
                AppUtils.dismissLoadingDialog();
                // The dialog is dismissed before the IM login starts; no dialog is shown while the
                // IM request is pending.
                imLogin(loginMethod, userAccount, userInfo, wxUserInfo);
            }

            @Override
            protected void onSuccess(UserInfo userInfo, int code) {

            }
        });
    }

    /**
     * IM登录
     *
     * @param userAccount 帐户信息
     * @param userInfo    用户信息
     * @param wxUserInfo  微信信息
     */
    private void imLogin(ELoginMethod loginMethod, UserAccount userAccount, UserInfo userInfo, WxUserInfo wxUserInfo) {
        // Builds the IM credentials from the accid and token already checked for null in
        // loadUserInfoAndLogin.
        LoginInfo info = new LoginInfo(userAccount.getAccid(), userAccount.getAccidToken());
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        // 开启易盾防护
                        RiskProtect.protectInBackground(parseProtectType(loginMethod));
                        // Success is reported only after the IM login succeeds, and RiskProtect is
                        // started just before, with the type mapped from the login method.
                        mLoginCallback.onLoginSuccess(userInfo, wxUserInfo);
                    }

                    @Override
                    public void onFailed(int code) {
                        // The numeric failure code is only logged. The caller gets a fixed
                        // message, and the stored account is cleared as in refreshUserInfo.
                        Log.e(TAG, String.format("im login got exception with code %s", code));
                        AppKit.getUserAccountProvider().setAccount(null);
                        mLoginCallback.onLoginFailed("用户信息加载失败，请重试");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // A thrown exception gets the same cleanup and fixed message as onFailed;
                        // only the log line differs.
                        Log.e(TAG, String.format("im login got exception:\n%s", exception.getMessage()));
                        AppKit.getUserAccountProvider().setAccount(null);
                        mLoginCallback.onLoginFailed("用户信息加载失败，请重试");
                    }
                });
    }

    /**
     * 转换易盾防护类型
     */
    private ERiskProtectType parseProtectType(ELoginMethod method) {
        // Starts at UNKNOWN, so any method the switch does not match still yields a type. For
        // example, WECHAT_LOGIN becomes WX_LOGIN and MOBILE_LOGIN stays MOBILE_LOGIN.
        ERiskProtectType protectType = ERiskProtectType.UNKNOWN;
        switch (method) {
            case WECHAT_LOGIN:
                protectType = ERiskProtectType.WX_LOGIN;
                break;
            case ONE_LOGIN:
                protectType = ERiskProtectType.ONE_LOGIN;
                break;
            case MOBILE_LOGIN:
                protectType = ERiskProtectType.MOBILE_LOGIN;
                break;
        }
        return protectType;
    }

    /**
     * 显示冻结账号信息页面
     *
     * @param context context
     * @param endTime 冻结期限结束时间
     */
    private void showCancelRevokePage(Context context, String endTime) {
        // Converts the end time string to epoch milliseconds through DateUtils, so it can be
        // compared with the current clock.
        long endTimeMill = DateUtils.dateToStamp(endTime);
        long nowTimeMill = new Date().getTime();
        // Clamps at zero so a past end time never gives a negative countdown. An end 5000 ms ahead
        // gives 5000; an end 2000 ms ago gives max(0, -2000) = 0.
        long countDownTime = Math.max(0, endTimeMill - nowTimeMill);
        // The page receives the remaining time in milliseconds, not the end time itself.
        RouterUtils.startPageCancelProgress(context, countDownTime);
    }
}
