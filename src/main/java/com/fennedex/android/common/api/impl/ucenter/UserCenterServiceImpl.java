/*
 * Builds the account and app-level requests as lazy EasyHttp requests: login, registration,
 * verification codes, password and mobile changes, third-party binding, heartbeat, install and
 * activation reporting, lock status, upgrade info and registration config. Credential and
 * state-changing calls use NO_CACHE. Read-only config is cached under keys scoped to the signed-in
 * uid from AppKit, except for the mobile-exists check, which is keyed only by the number. Request
 * bodies are built from string maps by createRequestBody. The caller executes each returned
 * request.
 */
package com.fennedex.android.common.api.impl.ucenter;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.ucenter.AppLockStatusBean;
import com.fennedex.android.common.api.bean.ucenter.AppUpgradeInfoBean;
import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.android.common.api.bean.ucenter.RegConfigBean;
import com.fennedex.android.common.api.enums.EAccountCancelType;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.bean.MobileExistBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.HashMap;
import java.util.List;

public class UserCenterServiceImpl extends AppClientImpl.BaseService implements UserCenterService {

    @Override
    public LazyRequest<Object> heartbeat() {
        // No parameters are sent, and caching is disabled so every heartbeat reaches the server.
        return createLazyRequest(EasyHttp.post("/ucenter/app/heartbeat").cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<AppLockStatusBean> getLockStatus(CacheMode cacheMode) {
        // The caller picks the cache mode, so the same uid-scoped key can be read from cache or
        // refreshed from the server.
        return createLazyRequest(EasyHttp.get("/ucenter/app/getLockStatus")
                .cacheMode(cacheMode)
                .cacheKey(AppKit.getUid(),"V1:UCENTER:APP:LOCK:STATUS")
        );
    }

    @Override
    public LazyRequest<List<String>> getNicknames() {
        return createLazyRequest(EasyHttp.get("/ucenter/account/getNicknames")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(),"V1:UCENTER:GET_NICKNAMES")
        );
    }

    @Override
    public LazyRequest<Object> syncInstall(String channel,String version,Integer vcode) {
        // Only non-null arguments are added, so a missing channel, version or vcode is left out of
        // the body entirely rather than sent as null. The vcode is sent as its decimal string, for
        // example 42 becomes "42".
        HashMap<String, String> params = new HashMap<>();
        if (channel!=null){
            params.put("channel",channel);
        }
        if (version!=null){
            params.put("version",version);
        }
        if (vcode!=null){
            params.put("vcode",vcode.toString());
        }
        return createLazyRequest(EasyHttp.post("/ucenter/app/install")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<Boolean> appActivate() {
        return createLazyRequest(EasyHttp.post("/ucenter/app/activate")
                .cacheMode(CacheMode.NO_CACHE)
        );
    }

    @Override
    public LazyRequest<UserAccount> mobileLogin(String mobile, String code, boolean stay) {
        // The code goes out under the name "authKey", and stay is mapped to loginMethod as "1" for
        // true or "0" for false.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("authKey",code);
        params.put("loginMethod",stay?"1":"0");
        return createLazyRequest(EasyHttp.post("/ucenter/account/login")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<UserAccount> mobileRegister(String mobile, String code,String inviteCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("code",code);
        params.put("inviteCode",inviteCode);
        // The source is the app channel upper-cased at call time, so a channel of "store" is sent
        // as "STORE". The inviteCode is put in the map even when it is null.
        params.put("source", AppUtils.getChannel().toUpperCase());

        return createLazyRequest(EasyHttp.post("/ucenter/account/register")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<UserAccount> mobileLoginRegister(String mobile, String code) {
        // Sends the mobile and code to a separate endpoint from mobileLogin and mobileRegister,
        // using the field name "code" rather than "authKey".
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("code",code);
        return createLazyRequest(EasyHttp.post("/ucenter/account/mobile/login")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<Object> sendCode(String mobile, int len) {
        // The requested code length goes out as a decimal string next to the mobile number.
        return createLazyRequest(EasyHttp.post("/ucenter/account/sendCode")
                .cacheMode(CacheMode.NO_CACHE)
                .params("mobile",mobile)
                .params("len",String.valueOf(len))
        );
    }

    @Override
    public LazyRequest<UpdateBean> updateMobile(String mobile, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",mobile);
        params.put("code",code);
        return createLazyRequest(EasyHttp.post("/ucenter/account/updateMobile")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<MobileExistBean> checkMobile(String mobile) {
        // The cache key has no uid prefix and depends only on the number. A cached answer for one
        // number is therefore shared across any accounts on the device.
        return createLazyRequest(EasyHttp.get("/ucenter/account/mobileExists")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey("V1:MOBILE:EXISTS:"+mobile)
                        .params("mobile",mobile)
        );
    }

    @Override
    public LazyRequest<UserAccount> wxLogin(String id, String token) {
        HashMap<String, String> params = new HashMap<>();

        // The id and the token are each encrypted with appEncrypt using the same key string before
        // sending. Only the encrypted values go into the body.
        String encrypt1 = AppBizUtils.appEncrypt(id, "YOUR_APP_CRYPTO_KEY");
        String encrypt2 = AppBizUtils.appEncrypt(token, "YOUR_APP_CRYPTO_KEY");

        params.put("id",encrypt1);
        params.put("token",encrypt2);

        return createLazyRequest(EasyHttp.post("/ucenter/account/wxAuth/login")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<UpdateBean> updatePasswd(String password) {
        HashMap<String, String> params = new HashMap<>();
        // Sends only the new password, to the same endpoint that changePasswd uses.
        params.put("newPassword",password);
        return createLazyRequest(EasyHttp.post("/ucenter/account/updatePasswd")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<UpdateBean> changePasswd(String oldPassword, String newPassword) {

        HashMap<String, String> params = new HashMap<>();
        // Adds oldPassword next to newPassword. The request to the shared updatePasswd endpoint
        // differs from updatePasswd only by that extra field.
        params.put("oldPassword",oldPassword);
        params.put("newPassword",newPassword);
        return createLazyRequest(EasyHttp.post("/ucenter/account/updatePasswd")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<BindAccountBean> bindWxAccount(String id, String token) {
        HashMap<String, String> params = new HashMap<>();

        // The id and token are encrypted the same way as in wxLogin, and the request is sent to
        // the bind endpoint instead.
        String encrypt1 = AppBizUtils.appEncrypt(id, "YOUR_APP_CRYPTO_KEY");
        String encrypt2 = AppBizUtils.appEncrypt(token, "YOUR_APP_CRYPTO_KEY");

        params.put("id",encrypt1);
        params.put("token",encrypt2);
        return createLazyRequest(EasyHttp.post("/ucenter/account/wxAuth/bind")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<BindAccountBean> bindAlipayAccount(String account, String name) {
        // The account and name are sent unencrypted in the body, unlike the WeChat binding above.
        HashMap<String, String> params = new HashMap<>();
        params.put("account",account);
        params.put("name",name);
        return createLazyRequest(EasyHttp.post("/ucenter/account/alipay/bind")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<UserAccount> oneLogin(String id, String token, String authCode) {
        HashMap<String, String> params = new HashMap<>();
        // The id, token and authCode are sent as they are, with no appEncrypt step.
        params.put("id",id);
        params.put("token",token);
        params.put("authCode",authCode);
        return createLazyRequest(EasyHttp.post("/ucenter/account/oneLogin")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(params))
        );
    }

    @Override
    public LazyRequest<Object> logout() {
        return createLazyRequest(EasyHttp.post("/ucenter/account/logout")
                .cacheMode(CacheMode.NO_CACHE)
        );
    }

    @Override
    public LazyRequest<Void> cancelApplyOrRevoke(EAccountCancelType accountCancelType) {
        // The enum's code is sent as "type", and that value chooses between applying for and
        // revoking account cancellation. A null enum throws here before the request is built.
        return createLazyRequest(EasyHttp.post("/ucenter/account/cancel/applyOrRevoke")
                .params("type",accountCancelType.getCode())
                .cacheMode(CacheMode.NO_CACHE)
        );
    }

    @Override
    public LazyRequest<AppUpgradeInfoBean> getUpgradeInfo() {
        // CACHE_AND_REMOTE_DISTINCT lets a cached result be delivered and then a network one, with
        // a network result that is the same as the cache skipped. Callers can therefore see up to
        // two callbacks.
        return createLazyRequest(EasyHttp.get("/ucenter/app/upgradeInfo")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(),"V1:UCENTER:APP:UPGRADE_INFO")
        );
    }

    @Override
    public LazyRequest<RegConfigBean> getRegConfig() {
        // Uses the same cache-then-network mode as getUpgradeInfo, under its own uid-scoped key.
        return createLazyRequest(EasyHttp.get("/ucenter/app/page/reg/config")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(),"V1:UCENTER:APP:REG_CONFIG")
        );
    }

}
