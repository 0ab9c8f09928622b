/*
 * Builds the client requests for the user backend: registration and profile edits, follow lists,
 * chat charges, sign-in, albums, bills, invites, identity checks, privacy, and the server-driven
 * page configs. Each method builds an EasyHttp GET or POST with a path, form params or a request
 * body from createRequestBody, plus a cache mode, then wraps it with createLazyRequest from
 * AppClientImpl.BaseService. Callers then run the LazyRequest with execute, as the loadPage
 * overrides do. Methods that return PageModel give back an anonymous subclass whose loadPage
 * builds a new request for each page index, reusing the filters captured when the model was
 * created. The class declares no fields of its own, so separate calls share nothing here beyond
 * the response cache.
 */
package com.fennedex.android.common.api.impl.user;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.DeleteBean;
import com.fennedex.android.common.api.bean.InsertBean;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.user.CompleteRegInfoParams;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.android.common.api.bean.user.DailyQuestResultBean;
import com.fennedex.android.common.api.bean.user.InviteUserInfoBean;
import com.fennedex.android.common.api.bean.user.PointExchangeRecordBean;
import com.fennedex.android.common.api.bean.user.ProfileCardBean;
import com.fennedex.android.common.api.bean.user.RichCharmLevelBean;
import com.fennedex.android.common.api.bean.user.SignInBean;
import com.fennedex.android.common.api.bean.user.SignInConfigBean;
import com.fennedex.android.common.api.bean.user.SignInPopupBean;
import com.fennedex.android.common.api.bean.user.UserAlbumBean;
import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.api.bean.user.VisitorInfoBean;
import com.fennedex.android.common.api.bean.user.ad.AdLogBean;
import com.fennedex.android.common.api.bean.user.ad.AdRewardInfoBean;
import com.fennedex.android.common.api.bean.user.audio.AudioSignBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameAuthInitBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameAuthResultBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameInfoBean;
import com.fennedex.android.common.api.bean.user.auth.RealPersonAuthInfoBean;
import com.fennedex.android.common.api.bean.user.auth.UserAuthBean;
import com.fennedex.android.common.api.bean.user.cancel.CancelAssetBean;
import com.fennedex.android.common.api.bean.user.cancel.CancelRecordBean;
import com.fennedex.android.common.api.bean.user.config.AdministrativeCityBean;
import com.fennedex.android.common.api.bean.user.config.AppConfigBean;
import com.fennedex.android.common.api.bean.user.config.BasicConfigBean;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.api.bean.user.invite.InviteConfigInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteIncomeInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteStatInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteUserInfo;
import com.fennedex.android.common.api.bean.user.mine.MinePageBean;
import com.fennedex.android.common.api.bean.user.setting.AccountSettingsBean;
import com.fennedex.android.common.api.bean.user.setting.AppSettingsBean;
import com.fennedex.android.common.api.bean.user.setting.ChargeSettingsBean;
import com.fennedex.android.common.api.bean.user.setting.PrivacySettingBean;
import com.fennedex.android.common.api.bean.user.setting.ReqPrivacySetting;
import com.fennedex.android.common.api.bean.user.userpage.UserPageBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.android.common.api.enums.ERichCharmLevel;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.request.GetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method either returns a request wrapper or a PageModel, and none of them inspects the
 * response itself. Parsing depends on each method's declared generic type, or on the TypeToken
 * given to a PageModel.
 */
public class UserServiceImpl extends AppClientImpl.BaseService implements UserService {

    @Override
    public LazyRequest<UpdateBean> updateRegInfo(CompleteRegInfoParams params) {
        // The five registration fields go out together in one request body built from a string
        // map. Most single-field updates below send form params instead, so this endpoint expects
        // a body rather than params.
        Map<String, String> maps = new HashMap<>();
        maps.put("nickname", params.getNickname());
        maps.put("gender", params.getGender());
        maps.put("birthday", params.getBirthday());
        maps.put("avatar", params.getAvatar());
        maps.put("inviteCode", params.getInviteCode());
        return createLazyRequest(EasyHttp.post("/user/user/updateRegInfo").cacheMode(CacheMode.NO_CACHE).requestBody(createRequestBody(maps)));
    }

    @Override
    public LazyRequest<UserInfo> getUserInfo(String uid) {
        // With CACHE_AND_REMOTE_DISTINCT, EasyHttp may deliver the stored copy first and then the
        // remote result, skipping the second delivery when it matches the cache. The viewed uid is
        // part of the key, so each profile keeps its own entry.
        return createLazyRequest(EasyHttp.get("/user/user/info")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V2:USER:INFO:" + uid)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<AppConfigBean<List<AdministrativeCityBean>>> getGeoConfig(String version) {
        // FIRST_REMOTE asks the network first and falls back to the stored copy only when the
        // request fails. A null version is sent as an empty string, so a first launch sends
        // "version=" rather than leaving the param out.
        return createLazyRequest(EasyHttp.get("/user/user/config/app/geo")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:APP:CONFIG:GEO")
                .params("version", version == null ? "" : version));
    }

    @Override
    public LazyRequest<AppConfigBean<BasicConfigBean>> getBasicConfig(String version) {
        // Uses the same null-to-empty version rule and remote-first caching as the geo config,
        // with its own fixed key so the two configs never overwrite each other.
        return createLazyRequest(EasyHttp.get("/user/user/config/app/basic")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:APP:CONFIG:BASIC")
                .params("version", version == null ? "" : version));
    }

    @Override
    public LazyRequest<AppConfigBean<ExperimentConfigBean>> getExpConfig(String version) {
        // Uses the same shape as the basic config, stored under a separate experiment key.
        return createLazyRequest(EasyHttp.get("/user/user/config/app/e")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:APP:CONFIG:EXP")
                .params("version", version == null ? "" : version));
    }

    @Override
    public PageModel<UserItemBean> getRecomPageModel(String gender, Integer minAge, Integer maxAge) {
        // The empty anonymous TypeToken subclass records the full generic type
        // SimplePageInfo<UserItemBean> at runtime, which erasure would otherwise drop. gender,
        // minAge and maxAge are captured once, so changing a filter needs a new PageModel.
        return new PageModel<UserItemBean>(new TypeToken<SimplePageInfo<UserItemBean>>() {
        }) {
            @Override
            protected void loadPage(int pageIndex, CallBack<SimplePageInfo<UserItemBean>> callBack) {
                // Each page is fetched fresh with the page number in "p", and null filters become
                // empty strings. For example, page 2 with minAge 18 and maxAge null sends p=2,
                // minAge=18, maxAge=. The raw CallBack cast turns off generic checking, so the
                // callback's type has to match what the request delivers.
                createLazyRequest(EasyHttp.get("/user/user/recom/v2")
                        .cacheMode(CacheMode.NO_CACHE)
                        .params("p", String.valueOf(pageIndex))
                        .params("gender", gender == null ? "" : gender)
                        .params("minAge", minAge != null ? String.valueOf(minAge) : "")
                        .params("maxAge", maxAge != null ? String.valueOf(maxAge) : ""))
                        .execute((CallBack) callBack);
            }
        };
    }

    @Override
    public PageModel<UserItemBean> listLocal(String gender, Integer minAge, Integer maxAge) {
        return new PageModel<UserItemBean>(new TypeToken<SimplePageInfo<UserItemBean>>() {
        }) {
            @Override
            protected void loadPage(int pageIndex, CallBack<SimplePageInfo<UserItemBean>> callBack) {
                // Mirrors the recommendation model exactly except for the path, including the "p"
                // page param and the empty-string handling of null filters.
                createLazyRequest(EasyHttp.get("/user/user/local/v2")
                        .cacheMode(CacheMode.NO_CACHE)
                        .params("p", String.valueOf(pageIndex))
                        .params("gender", gender == null ? "" : gender)
                        .params("minAge", minAge != null ? String.valueOf(minAge) : "")
                        .params("maxAge", maxAge != null ? String.valueOf(maxAge) : ""))
                        .execute((CallBack) callBack);
            }
        };
    }

    @Override
    public LazyRequest<PageInfo<ContactBean>> listFans(int pageIndex) {
        // Returns a single page per call, so the caller tracks the index itself. This relation
        // endpoint names the param "pageIndex", unlike the "p" used by the PageModel endpoints.
        return createLazyRequest(EasyHttp.get("/user/relation/listFans")
                .cacheMode(CacheMode.NO_CACHE)
                .params("pageIndex", Integer.toString(pageIndex)));
    }

    @Override
    public LazyRequest<PageInfo<ContactBean>> listFollows(int pageIndex) {
        // Uses the same single-page, uncached shape as listFans, for the follows relation.
        return createLazyRequest(EasyHttp.get("/user/relation/listFollows")
                .cacheMode(CacheMode.NO_CACHE)
                .params("pageIndex", Integer.toString(pageIndex)));
    }

    @Override
    public LazyRequest<PageInfo<ContactBean>> listFriends(int pageIndex) {
        // Uses the same single-page, uncached shape, for mutual friends.
        return createLazyRequest(EasyHttp.get("/user/relation/listFriends")
                .cacheMode(CacheMode.NO_CACHE)
                .params("pageIndex", Integer.toString(pageIndex)));
    }

    @Override
    public LazyRequest<PageInfo<ContactBean>> listIntimacy(int pageIndex) {
        // Uses the same single-page, uncached shape, for the intimacy list.
        return createLazyRequest(EasyHttp.get("/user/relation/listIntimacy")
                .cacheMode(CacheMode.NO_CACHE)
                .params("pageIndex", Integer.toString(pageIndex)));
    }

    @Override
    public LazyRequest<UpdateBean> follow(String uid) {
        // Follow and unfollow are plain POSTs keyed by the target uid, and NO_CACHE keeps these
        // writes out of the response cache.
        return createLazyRequest(EasyHttp.post("/user/relation/follow")
                .cacheMode(CacheMode.NO_CACHE)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<UpdateBean> unfollow(String uid) {
        // This is the counterpart to follow and has the same single uid param.
        return createLazyRequest(EasyHttp.post("/user/relation/unfollow")
                .cacheMode(CacheMode.NO_CACHE)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<Object> uploadAdLog(AdLogBean adLog) {
        // The whole AdLogBean becomes the request body. The result type is Object, so callers get
        // no typed response to check.
        return createLazyRequest(EasyHttp.post("/user/ad/log")
                .requestBody(createRequestBody(adLog))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<AdRewardInfoBean> getAdRewardInfo() {
        // Reward info is never cached, so each call reflects the server's current state.
        return createLazyRequest(EasyHttp.get("/user/ad/reward/info").cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<ChargeSettingsBean> getChargeConfig() {
        // The charge settings page is stored per account and refreshed with the distinct-delivery
        // rule described at getUserInfo.
        return createLazyRequest(EasyHttp.get("/user/app/page/settings/charge")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:CHARGE:SETTINGS:CONFIG"));
    }

    @Override
    public LazyRequest<UpdateBean> updateTextCharge(int textCharge) {
        // The price is sent as its decimal string, so 30 becomes textCharge=30. The voice and
        // video variants below follow the same pattern with their own param names.
        return createLazyRequest(EasyHttp.post("/user/user/updateTextCharge")
                .params("textCharge", String.valueOf(textCharge))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<UpdateBean> updateVoiceCharge(int voiceCharge) {
        // Uses the same pattern as updateTextCharge, under the voiceCharge param.
        return createLazyRequest(EasyHttp.post("/user/user/updateVoiceCharge")
                .params("voiceCharge", String.valueOf(voiceCharge))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<UpdateBean> updateVideoCharge(int videoCharge) {
        // Uses the same pattern as updateTextCharge, under the videoCharge param.
        return createLazyRequest(EasyHttp.post("/user/user/updateVideoCharge")
                .params("videoCharge", String.valueOf(videoCharge))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Deprecated
    @Override
    public LazyRequest<SignInPopupBean> dailySignIn() {
        // This older sign-in posts to the unversioned path and returns the popup shape that
        // getDailySignInInfo also uses. signIn posts to the v2 path and returns SignInBean.
        return createLazyRequest(EasyHttp.post("/user/user/op/signIn").cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<SignInBean> signIn() {
        // Sign-in is a write with nothing to cache, so the response always comes from the server.
        return createLazyRequest(EasyHttp.post("/user/user/op/signIn/v2").cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<SignInConfigBean> getSignInConfig() {
        // The config is kept per account, so a cached copy can show before the server's version
        // arrives.
        return createLazyRequest(EasyHttp.get("/user/user/op/signIn/config")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:SIGN_IN_CONFIG"));
    }

    @Override
    public LazyRequest<SignInPopupBean> getDailySignInInfo() {
        // The sign-in day count is kept under its own key, separate from the config above, so
        // refreshing one leaves the other untouched.
        return createLazyRequest(EasyHttp.get("/user/user/op/getSignInDays")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:SIGN_IN_INFO"));
    }

    @Override
    public LazyRequest<UpdateBean> updateHeight(String height) {
        // Profile field updates each send one form param named after the field, passed through as
        // the caller's string.
        return createLazyRequest(EasyHttp.post("/user/user/updateHeight")
                .cacheMode(CacheMode.NO_CACHE)
                .params("height", height));
    }

    @Override
    public LazyRequest<UpdateBean> updateHometown(String province, String city) {
        // Province and city travel in one request, so the hometown is always updated as a pair.
        return createLazyRequest(EasyHttp.post("/user/user/updateHometown")
                .cacheMode(CacheMode.NO_CACHE)
                .params("province", province)
                .params("city", city));
    }

    @Override
    public LazyRequest<UpdateBean> updateOccupation(String occupation) {
        // Occupation goes as a single form param, with no caching.
        return createLazyRequest(EasyHttp.post("/user/user/updateOccupation")
                .cacheMode(CacheMode.NO_CACHE)
                .params("occupation", occupation));
    }

    @Override
    public LazyRequest<UpdateBean> updateIncome(String income) {
        // Income goes as a single form param, with no caching.
        return createLazyRequest(EasyHttp.post("/user/user/updateIncome")
                .cacheMode(CacheMode.NO_CACHE)
                .params("income", income));
    }

    @Override
    public LazyRequest<UpdateBean> updateSignature(String signature) {
        // The signature text goes as a single form param, with no caching.
        return createLazyRequest(EasyHttp.post("/user/user/updateSignature")
                .cacheMode(CacheMode.NO_CACHE)
                .params("signature", signature));
    }

    @Override
    public LazyRequest<UpdateBean> updateAvatar(String avatar) {
        // The avatar value goes as a single form param, with no caching.
        return createLazyRequest(EasyHttp.post("/user/user/updateAvatar")
                .cacheMode(CacheMode.NO_CACHE)
                .params("avatar", avatar));
    }

    @Override
    public LazyRequest<UpdateBean> updateAudioSign(String audioUrl, long duration) {
        // The audio URL and its duration are sent together, with the long duration turned into its
        // decimal string.
        return createLazyRequest(EasyHttp.post("/user/user/updateAudio")
                .cacheMode(CacheMode.NO_CACHE)
                .params("audioUrl", audioUrl)
                .params("duration", String.valueOf(duration)));
    }

    @Override
    public LazyRequest<List<DailyQuestResultBean>> listDailyQuest() {
        // This version reads remote-first under a V1 key. getDailyQuest further down uses the v2
        // path with a V2 key and a different element type, so the two never read each other's
        // cache entries.
        return createLazyRequest(EasyHttp.get("/user/user/op/dailyQuest")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:USER:DAILY_QUEST"));
    }

    @Deprecated
    @Override
    public LazyRequest<SimplePageInfo<UserCurrencyStatementBean>> listBills(int page, ECurrencyType currencyType) {
        // The page number appears both in the cache key and in the "page" param, and the currency
        // type is sent as its code.
        return createLazyRequest(EasyHttp.get("/user/user/listBills")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:USER:BILLS:" + page)
                .params("page", Integer.toString(page))
                .params("type", currencyType.getCode())
        );
    }

    @Override
    public PageModel<UserCurrencyStatementBean> getCurrencyStatement(ECurrencyType currencyType) {
        // Each page is cached remote-first under a key holding both the currency code and the
        // page. Page 3, for example, ends in ":" + code + ":3", so currencies and pages keep
        // separate entries and an offline page falls back to its own last copy.
        return new PageModel<UserCurrencyStatementBean>(new TypeToken<SimplePageInfo<UserCurrencyStatementBean>>() {
        }) {
            @Override
            protected void loadPage(int pageIndex, CallBack<SimplePageInfo<UserCurrencyStatementBean>> callBack) {
                createLazyRequest(EasyHttp.get("/user/user/listBills")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey(AppKit.getUid(), "V1:USER:CURRENCY:STATEMENT:" + currencyType.getCode() + ":" + pageIndex)
                        .params("page", String.valueOf(pageIndex))
                        .params("type", currencyType.getCode())
                )
                        .execute((CallBack) callBack);
            }
        };
    }

    @Override
    public PageModel<PointExchangeRecordBean> getExchangeRecords() {
        // Exchange records come from the finance path rather than the user path, but follow the
        // same per-page, remote-first caching as the other PageModels.
        return new PageModel<PointExchangeRecordBean>(new TypeToken<SimplePageInfo<PointExchangeRecordBean>>() {
        }) {
            @Override
            protected void loadPage(int pageIndex, CallBack<SimplePageInfo<PointExchangeRecordBean>> callBack) {
                createLazyRequest(EasyHttp.get("/finance/finance/withdraw/getExchangeRecords")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey(AppKit.getUid(), "V1:USER:POINT:EXCHANGE:RECORD:" + pageIndex)
                        .params("p", String.valueOf(pageIndex))
                ).execute((CallBack) callBack);
            }
        };
    }

    @Override
    public LazyRequest<InsertBean> addAlbum(String img) {
        // Adding an album image returns an InsertBean, and deleting one later takes an id string.
        return createLazyRequest(EasyHttp.post("/user/user/album/add").cacheMode(CacheMode.NO_CACHE)
                .params("img", img));
    }

    @Override
    public LazyRequest<DeleteBean> deleteAlbum(String id) {
        // Deletion sends only the album entry id, with no caching.
        return createLazyRequest(EasyHttp.post("/user/user/album/delete").cacheMode(CacheMode.NO_CACHE)
                .params("id", id));
    }

    @Override
    public LazyRequest<SimplePageInfo<UserAlbumBean>> listAlbum(String uid, int page) {
        // Only the first page is cached, remote-first; later pages use NO_CACHE. That is why the
        // key holds the uid but no page number: page 2 never reads or writes the entry that page 1
        // uses.
        return createLazyRequest(EasyHttp.get("/user/user/album/list")
                .cacheMode(page == 1 ? CacheMode.FIRST_REMOTE : CacheMode.NO_CACHE)
                .cacheKey(AppKit.getUid(), "V1:USER:ALBUM_LIST:" + uid)
                .params("uid", uid)
                .params("page", Integer.toString(page)));
    }

    @Override
    public LazyRequest<List<String>> listRotation(String uid) {
        // The rotation image list is cached per viewed uid and read remote-first.
        return createLazyRequest(EasyHttp.get("/user/user/album/listRotation").cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:USER:ALBUM:LIST_ROTATION:" + uid)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<InviteUserInfoBean> getInviteUserInfo(String code) {
        // An invite code lookup is always sent to the server and never stored.
        return createLazyRequest(EasyHttp.get("/user/invite/getByCode").cacheMode(CacheMode.NO_CACHE)
                .params("code", code));
    }

    @Override
    public LazyRequest<Object> bindInviteCode(String code) {
        // Binding posts only the code, and the response is untyped.
        return createLazyRequest(EasyHttp.post("/user/invite/bind").cacheMode(CacheMode.NO_CACHE)
                .params("code", code));
    }

    @Override
    public LazyRequest<AccountSettingsBean> getAccountSettings() {
        // Account settings are cached per account under a V2 key and delivered with the distinct
        // cache-then-remote rule.
        return createLazyRequest(EasyHttp.get("/user/app/page/settings/account")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V2:USER:SETTINGS:ACCOUNT"));
    }

    @Override
    public LazyRequest<Object> updateAppSettings(AppSettingsBean params) {
        // The whole settings bean becomes the request body.
        return createLazyRequest(EasyHttp.post("/user/setting/app/update")
                .requestBody(createRequestBody(params))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<UpdateBean> authRealPerson(String resourceId) {
        // Only the resourceId is posted to start the real-person check.
        return createLazyRequest(EasyHttp.post("/user/user/auth/realPerson")
                .cacheMode(CacheMode.NO_CACHE)
                .params("resourceId", resourceId));
    }

    @Override
    public LazyRequest<RealPersonAuthInfoBean> getRealPersonAuthResult() {
        // The check result is cached per account, so a stored result may arrive before the fresh
        // one from the server.
        return createLazyRequest(EasyHttp.get("/user/user/auth/realPerson/getResult")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:AUTH:RP:INFO"));
    }

    @Override
    public LazyRequest<RealNameAuthInitBean> realNameInit(String name, String idCardNumber, String metaInfo) {
        // The name and ID number are passed through AppBizUtils.appEncrypt before entering the
        // body. metaInfo arrives as a JSON string and is parsed with fastjson into a map, so it
        // nests in the body as an object rather than as escaped text. Malformed metaInfo makes
        // that parse throw here, before any request is built.
        Map<String, Object> params = new HashMap<>();
        params.put("name", AppBizUtils.appEncrypt(name));
        params.put("idCardNumber", AppBizUtils.appEncrypt(idCardNumber));
        params.put("metaInfo", JSON.parseObject(metaInfo, HashMap.class));
        return createLazyRequest(EasyHttp.post("/user/user/auth/realname/init/v2")
                .requestBody(createRequestBody(params))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<RealNameAuthResultBean> realNameResult(String requestId, String certifyId) {
        // requestId stays plain while certifyId is encrypted, matching the encrypted fields sent
        // at init.
        HashMap<String, Object> params = new HashMap<>();
        params.put("requestId", requestId);
        params.put("certifyId", AppBizUtils.appEncrypt(certifyId));
        return createLazyRequest(EasyHttp.post("/user/user/auth/realname/result/v2")
                .requestBody(createRequestBody(params))
                .cacheMode(CacheMode.NO_CACHE));
    }

    /**
     * Reports a verification log entry: the status code and the response message of a failed
     * verification.
     */
    @Override
    public LazyRequest<Boolean> uploadRealNameLog(String requestId, String status, String msg) {
        // All three values go into a string map for the request body, with no encryption, unlike
        // init and result.
        Map<String, String> params = new HashMap<>();
        params.put("requestId", requestId);
        params.put("status", status);
        params.put("msg", msg);
        return createLazyRequest(EasyHttp.post("/user/user/auth/realname/log")
                .requestBody(createRequestBody(params))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<RealNameInfoBean> getRealNameInfo() {
        // This is the only method using FIRST_CACHE. When a stored copy exists, EasyHttp returns
        // it without contacting the server, and it asks the network only when the cache is empty.
        return createLazyRequest(EasyHttp.get("/user/user/auth/realname/info")
                .cacheMode(CacheMode.FIRST_CACHE)
                .cacheKey(AppKit.getUid(), "V1:REAL:NAME:INFO"));
    }

    @Override
    public LazyRequest<List<DailyQuestBean>> getDailyQuest() {
        // This newer quest list is cached per account with cache-then-remote delivery.
        return createLazyRequest(EasyHttp.get("/user/user/op/dailyQuest/v2")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V2:USER:DAILY:QUEST"));
    }

    @Override
    public LazyRequest<InviteConfigInfo> getInviteConfig() {
        // Invite config is cached per account under a V2 key.
        return createLazyRequest(EasyHttp.get("/user/invite/app/config")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V2:USER:INVITE:CONFIG"));
    }

    @Override
    public LazyRequest<InviteStatInfo> getInviteStat() {
        // Invite statistics are cached per account and refreshed with the distinct-delivery rule.
        return createLazyRequest(EasyHttp.get("/user/invite/stat")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:INVITE:STAT"));
    }

    @Override
    public PageModel<InviteIncomeInfo> getInviteIncome() {
        // Each income page is cached remote-first under a key ending in its page number.
        return new PageModel<InviteIncomeInfo>(new TypeToken<SimplePageInfo<InviteIncomeInfo>>(){}) {
            @Override
            protected void loadPage(int pageIndex, CallBack<SimplePageInfo<InviteIncomeInfo>> callBack) {
                createLazyRequest(EasyHttp.get("/user/invite/income/list")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey(AppKit.getUid(), "V1:USER:INVITE:INCOME:" + pageIndex)
                        .params("p", String.valueOf(pageIndex))
                ).execute((CallBack) callBack);
            }
        };
    }

    @Override
    public PageModel<InviteUserInfo> getInviteUsers() {
        // Invited users follow the same per-page, remote-first pattern as income, under their own
        // key prefix.
        return new PageModel<InviteUserInfo>(new TypeToken<SimplePageInfo<InviteUserInfo>>(){}) {
            @Override
            protected void loadPage(int pageIndex, CallBack<SimplePageInfo<InviteUserInfo>> callBack) {
                createLazyRequest(EasyHttp.get("/user/invite/user/list")
                        .cacheMode(CacheMode.FIRST_REMOTE)
                        .cacheKey(AppKit.getUid(), "V1:USER:INVITE:USER:LIST:" + pageIndex)
                        .params("p", String.valueOf(pageIndex))
                ).execute((CallBack) callBack);
            }
        };
    }

    @Override
    public PageModel<VisitorInfoBean> getVisitorPageModel(boolean isWhoViewedMe) {
        // isWhoViewedMe is fixed for the model's lifetime: true sends type=0 and false sends
        // type=1. Pages are never cached and use the "pageIndex" param name.
        return new PageModel<VisitorInfoBean>(new TypeToken<SimplePageInfo<VisitorInfoBean>>(){}) {

            @Override
            protected void loadPage(int pageIndex, CallBack<SimplePageInfo<VisitorInfoBean>> callBack) {
                //type 传0:谁看过我 其他:我看过所有人
                //pageIndex 页数 1,2,3...
                createLazyRequest(EasyHttp.get("/user/user/visit/list")
                        .cacheMode(CacheMode.NO_CACHE)
                        .params("type", isWhoViewedMe ? "0" : "1")
                        .params("pageIndex", String.valueOf(pageIndex))
                ).execute((CallBack) callBack);
            }
        };
    }

    @Override
    public LazyRequest<MinePageBean> getMinePageConfig() {
        // Page-config endpoints like this one are cached per account with cache-then-remote
        // delivery, so the screen can render from the stored copy first.
        return createLazyRequest(EasyHttp.get("/user/app/page/mine")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:MINE:PAGE:CONFIG"));
    }

    @Override
    public LazyRequest<UserAuthBean> getUserAuthConfig() {
        // Authentication page config is stored under its own per-account key.
        return createLazyRequest(EasyHttp.get("/user/app/page/auth")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:AUTH:CONFIG"));
    }

    @Override
    public LazyRequest<ProfileCardBean> getProfileCard(String uid) {
        // The card's key holds the viewed uid, so each user's card is stored separately.
        return createLazyRequest(EasyHttp.get("/user/app/profile/card")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:PROFILE:CARD:" + uid)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<AudioSignBean> getAudioSignConfig() {
        // The audio signature config is stored under its own per-account key.
        return createLazyRequest(EasyHttp.get("/user/app/page/audio")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:AUDIO:SIGNATURE:CONFIG"));
    }

    @Override
    public LazyRequest<RichCharmLevelBean> getRichCharmConfig(ERichCharmLevel level) {
        // The level's code is used both as the "type" param and in the key, so each level's config
        // is cached separately.
        return createLazyRequest(EasyHttp.get("/user/app/page/richCharm/config")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:RICH:CHARM:CONFIG:" + level.getCode())
                .params("type", level.getCode()));
    }

    @Override
    public LazyRequest<UserPageBean> getUserPageConfig(String uid) {
        // This is the only call that passes cacheKey a single string without AppKit.getUid(), so
        // its entry depends only on the viewed uid and not on the signed-in account.
        return createLazyRequest(EasyHttp.get("/user/app/page/user/config")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey("V1:USER:PAGE:CONFIG:" + uid)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<CancelRecordBean> getCancelRecordConfig() {
        // The cancellation record config is stored under its own per-account key.
        return createLazyRequest(EasyHttp.get("/user/app/page/cancel/record")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:PAGE:CANCEL:RECORD:CONFIG"));
    }

    @Override
    public LazyRequest<CancelAssetBean> getCancelAssetConfig() {
        // The cancellation asset config is stored under its own per-account key, separate from the
        // record config.
        return createLazyRequest(EasyHttp.get("/user/app/page/cancel/asset")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:PAGE:CANCEL:ASSET:CONFIG"));
    }

    @Override
    public LazyRequest<Boolean> updatePrivacy(ReqPrivacySetting bean) {
        // The whole privacy bean is sent as the body, and the server's reply is parsed as a
        // Boolean.
        return createLazyRequest(EasyHttp.post("/user/setting/user/privacy/update")
                .requestBody(createRequestBody(bean))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<PrivacySettingBean> getPrivacyConfig() {
        // Privacy settings are read back from a cached page config rather than from the update
        // call above.
        return createLazyRequest(EasyHttp.get("/user/app/page/user/settings/privacy")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), "V1:USER:PRIVACY:CONFIG"));
    }

}
