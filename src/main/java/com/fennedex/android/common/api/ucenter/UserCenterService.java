package com.fennedex.android.common.api.ucenter;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.ucenter.AppLockStatusBean;
import com.fennedex.android.common.api.bean.ucenter.AppUpgradeInfoBean;
import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.android.common.api.bean.ucenter.RegConfigBean;
import com.fennedex.android.common.api.enums.EAccountCancelType;
import com.fennedex.android.common.bean.MobileExistBean;
import com.fennedex.android.common.bean.UserAccount;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.List;

/**
 * These are account and session calls. Each login method yields a UserAccount, and the update
 * methods yield an UpdateBean.
 */
public interface UserCenterService {

    /**
     * 获取注册配置
     */
    LazyRequest<RegConfigBean> getRegConfig();

    /**
     * 通过运营商一键登录
     */
    LazyRequest<UserAccount> oneLogin(String id, String token, String authCode);

    /**
     * 验证手机号是否存在
     *
     * @return MobileExistBean
     */
    LazyRequest<MobileExistBean> checkMobile(String mobile);

    /**
     * mobileLogin
     *
     * @param mobile   string
     * @param password string
     * @return UserAccount
     */
    LazyRequest<UserAccount> mobileLogin(String mobile, String password, boolean needCheckBlack);

    /**
     * 微信授权登录
     */
    LazyRequest<UserAccount> wxLogin(String id, String token);

    /**
     * 获取APP升级信息
     */
    LazyRequest<AppUpgradeInfoBean> getUpgradeInfo();

    /**
     * mobileLoginRegister
     *
     * @param mobile string
     * @param code   string
     * @return UserAccount
     */
    LazyRequest<UserAccount> mobileLoginRegister(String mobile, String code);

    /**
     * 心跳包
     *
     * @return Object
     */
    LazyRequest<Object> heartbeat();

    /**
     * 激活设备
     *
     * @return Boolean
     */
    LazyRequest<Boolean> appActivate();

    /**
     * 同步手机系统信息
     */
    LazyRequest<Object> syncInstall(String channel, String version, Integer vcode);

    /**
     * mobileRegister
     *
     * @param mobile  string
     * @param code    string
     * @param passwd1 string
     * @return UserAccount
     */
    LazyRequest<UserAccount> mobileRegister(String mobile, String code, String passwd1);

    /**
     * This ends the session. The result type is Object, so callers should rely only on success or
     * failure, not on the returned value.
     */
    LazyRequest<Object> logout();

    /**
     * The len argument is the length of the code to send, e.g. the
     * appcfg_mobile_code_length setting.
     */
    LazyRequest<Object> sendCode(String mobile, int len);


    /**
     * This sets a password without the old one. Use changePasswd when the current password must be
     * checked.
     */
    LazyRequest<UpdateBean> updatePasswd(String passwd);

    /**
     * The code is expected to come from sendCode for the new mobile number.
     */
    LazyRequest<UpdateBean> updateMobile(String mobile, String code);

    /**
     * Both passwords are sent as given, so any hashing or checking is left to the callee.
     */
    LazyRequest<UpdateBean> changePasswd(String oldPasswd, String newPasswd);


    /**
     * The id and token match the pair used by wxLogin. This call links the account to the
     * current user instead of logging in.
     */
    LazyRequest<BindAccountBean> bindWxAccount(String id, String token);

    /**
     * The account is the Alipay account and name is its holder's name.
     */
    LazyRequest<BindAccountBean> bindAlipayAccount(String account, String name);

    /**
     * This returns a list of nickname strings. The list may be empty.
     */
    LazyRequest<List<String>> getNicknames();

    /**
     * The cacheMode argument decides whether a cached lock status may be returned instead of a
     * fresh one.
     */
    LazyRequest<AppLockStatusBean> getLockStatus(CacheMode cacheMode);

    /**
     * One call covers both applying for cancellation and revoking it. The enum value chooses
     * which, and there is no result body.
     */
    LazyRequest<Void> cancelApplyOrRevoke(EAccountCancelType cancelType);
}
