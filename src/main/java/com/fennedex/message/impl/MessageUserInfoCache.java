/*
 * Keeps two in-memory user caches for messaging: IM profiles keyed by account, and display data
 * parsed from recent-contact JSON keyed by contact id. The profile map is filled from the users
 * the IM SDK holds locally, from its update observer and from a batch HTTP lookup, and each of
 * these goes through addOrUpdateUsers. getUserInfoLocal returns what is already cached and asks
 * the server for the rest, posting event 14001 when that reply arrives. addOrUpdateUsers also
 * tells UI-kit observers which accounts changed, unless it is called with notify false, as
 * buildCache does.
 */
package com.fennedex.message.impl;

import android.text.TextUtils;
import android.util.Log;

import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.GsonUtils;
import com.fennedex.message.bean.RecentContactModel;
import com.fennedex.message.bean.UserInfoListResponse;
import com.netease.nim.uikit.common.NimUserModel;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户信息缓存处理方法
 */
public class MessageUserInfoCache {

    /**
     * Profiles by account; as a ConcurrentHashMap it rejects null keys and values, so every put
     * needs a non-null account and model.
     */
    private Map<String, NimUserModel> account2UserMap = new ConcurrentHashMap<>();//云信用户信息缓存
    /**
     * Filled only by setLocalUserInfo and kept apart from account2UserMap, so clear() leaves it
     * untouched.
     */
    private Map<String, UserInfo> localUserInfo = new ConcurrentHashMap<>();//本地用户信息

    public static MessageUserInfoCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: class initialization creates the single instance once, on the first
     * getInstance call.
     */
    static class InstanceHolder {
        final static MessageUserInfoCache instance = new MessageUserInfoCache();
    }

    /**
     * 构建用户信息缓存
     */
    public void buildCache() {
        // Passing a null model map makes addOrUpdateUsers convert each SDK user through
        // getInfoFromNim, and notify false keeps observers quiet during the initial build.
        addOrUpdateUsers(NIMClient.getService(UserService.class).getAllUserInfo(), null, false);
        com.netease.nim.uikit.common.util.log.LogUtil.i("USER_CACHE", "build NimUserInfoCache completed, users count = " + account2UserMap.size());
    }

    public void clear() {
        clearUserCache();
    }

    /**
     * ****************************** 用户信息查询 ****************************
     */

    // 从本地查询用户资料，本地没有则异步请求服务器
    public List<NimUserModel> getUserInfoLocal(List<String> accounts) {
        List<NimUserModel> users = new ArrayList<>();

        // Stays null until the first miss, so no list is allocated when every account is already
        // cached.
        List<String> unknown = null;
        for (String account : accounts) {
            // Empty ids are dropped entirely: they are neither returned nor fetched.
            if (TextUtils.isEmpty(account)) {
                continue;
            }

            NimUserModel user = getUserInfo(account);
            if (user != null) {
                users.add(user);
            } else {
                if (unknown == null) {
                    unknown = new ArrayList<>();
                }
                unknown.add(account);
            }
        }

        if (unknown != null && !unknown.isEmpty()) {
            // Fetched users are stored by the HTTP path itself; this callback ignores code and
            // payload and only posts event 14001 so listeners can read again. Example: for
            // ["a","b"] with only "a" cached, the method returns [a] and requests "b".
            getUserListFromHttp(unknown, new RequestCallbackWrapper<Map<String, NimUserModel>>() {
                @Override
                public void onResult(int code, Map<String, NimUserModel> result, Throwable exception) {
                    new BaseEvent(14001).post();
                }
            });
        }
        return users;
    }

    /**
     * 批量获取用户信息
     */
    public void getUserListFromHttp(String accounts, RequestCallbackWrapper<Map<String, NimUserModel>> callback) {//账号以;分隔
        // accounts is a ';'-joined string such as "a;b", sent as the accids parameter; every
        // request uses the same cache key, the class's simple name.
        EasyHttp.get("/im/account/getBatchUserInfo")
                .cacheKey(this.getClass().getSimpleName())
                .params("accids", accounts)
                .execute(new SimpleCallBack<UserInfoListResponse>() {

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onException(e);
                        }
                    }

                    @Override
                    public void onSuccess(UserInfoListResponse response) {
                        // A missing or empty valid map ends here without calling the callback, so
                        // the caller gets no reply in that case.
                        if (response != null && response.getValid() != null && !response.getValid().isEmpty()) {
                            List<NimUserInfo> users = new ArrayList<>();
                            for (String account : response.getValid().keySet()) {
                                if (TextUtils.isEmpty(account)) {
                                    continue;
                                }
                                users.add(response.getValid().get(account));
                            }
                            if (!users.isEmpty()) {
                                // Handing over the response map makes addOrUpdateUsers store its
                                // models as they are instead of converting the list; notify true
                                // tells UI observers.
                                addOrUpdateUsers(users, response.getValid(), true);
                            }
                            Log.i("USER_CACHE", "fetch userInfo completed, add users size =" + users.size());
                            if (callback != null) {
                                callback.onSuccess(response.getValid());
                            }
                        }
                    }
                });
    }

    public void getUserListFromHttp(List<String> accountList, RequestCallbackWrapper<Map<String, NimUserModel>> callback) {
        StringBuilder builder = new StringBuilder();
        for (String item : accountList) {
            if (!TextUtils.isEmpty(item)) {
                builder.append(item);
                builder.append(";");
            }
        }
        // Trailing separator removed: ["a", "", "b"] builds "a;b;" and becomes "a;b". If no id is
        // non-empty, no request is made and the callback never runs.
        if (builder.length() > 0 && builder.toString().endsWith(";")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        if (builder.length() > 0) {
            getUserListFromHttp(builder.toString(), callback);
        }
    }

    /**
     * 查询本地已经缓存的用户资料
     * 当结果为null时可以从服务器获取该用户资料
     */
    public NimUserModel getUserInfo(String account) {
        // An empty account is logged and reported as null, the same as a cache miss.
        if (!TextUtils.isEmpty(account) && account2UserMap != null) {
            return account2UserMap.get(account);
        } else {
            LogUtil.e("USER_CACHE", "getUserInfo null, account=" + account + ", account2UserMap=" + account2UserMap);
            return null;
        }
    }

    public void putUserInfo(String account, NimUserModel userInfo) {
        // Writes straight to the map, without the observer notification that addOrUpdateUsers
        // sends.
        if (account2UserMap != null) {
            account2UserMap.put(account, userInfo);
        }
    }

    /**
     * 判断缓存中是否有该名片的用户信息
     */
    private boolean hasUser(String account) {
        if (!TextUtils.isEmpty(account) && account2UserMap != null) {
            return account2UserMap.containsKey(account);
        } else {
            LogUtil.e("USER_CACHE", "hasUser null, account=" + account + ", account2UserMap=" + account2UserMap);
            return false;
        }
    }

    /**
     * 清除缓存
     */
    private void clearUserCache() {
        account2UserMap.clear();
    }


    /**
     * *********************************** 本地用户信息 *******************************************
     */
    // 从会话recentContacts中找出本地用户信息内容
    public void setLocalUserInfo(List<RecentContactModel> recentContacts) {
        // A null or empty list keeps the previous contents; otherwise the map is cleared and
        // rebuilt, so contacts missing from the new list drop out.
        if (recentContacts != null && recentContacts.size() > 0) {
            if (localUserInfo == null) {
                localUserInfo = new ConcurrentHashMap<>();
            } else {
                localUserInfo.clear();
            }
            for (RecentContactModel contact : recentContacts) {
                if (contact != null && !TextUtils.isEmpty(contact.getUserInfoJson())) {
                    UserInfo info = GsonUtils.fromLocalJson(contact.getUserInfoJson(), UserInfo.class);
                    localUserInfo.put(contact.getContactId(), info);
                }
            }
        }
    }

    // 从会话列表缓存中查找本地单个用户信息内容
    public UserInfo getUserFromLocal(String account) {
        return localUserInfo != null ? localUserInfo.get(account) : null;
    }

    /**
     * 注册用户信息变化监听
     */
    public void registerObservers(boolean userInfoObserve) {
        // Follows the SDK pattern where true registers the observer and false unregisters it.
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, userInfoObserve);
    }

    /**
     * Set by a field initializer, so it exists before registerObservers can run; empty or null
     * batches are ignored.
     */
    private Observer<List<NimUserInfo>> userInfoUpdateObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> members) {
            if (members == null || members.isEmpty()) {
                return;
            }
            addOrUpdateUsers(members, null, true);
        }
    };

    private void addOrUpdateUsers(List<NimUserInfo> users, Map<String, NimUserModel> modelMap, boolean notify) {
        if (users != null && !users.isEmpty()) {
            // With a model map, its entries are stored and users serves only to build the
            // changed-account list; without one, each SDK user is converted.
            if (modelMap != null && !modelMap.isEmpty()) {
                for (String account : modelMap.keySet()) {
                    account2UserMap.put(account, modelMap.get(account));
                }
            } else {
                for (NimUserInfo user : users) {
                    account2UserMap.put(user.getAccount(), getInfoFromNim(user));
                }
            }
            List<String> accounts = getAccounts(users);
            DataCacheManager.Log(accounts, "on userInfo changed", "USER_CACHE");
            // notify observer
            if (notify && accounts != null && !accounts.isEmpty()) {
                NimUIKitImpl.getUserInfoObservable().notifyUserInfoChanged(accounts);
            }
        }
    }

    /**
     * Returns null for null or empty input; addOrUpdateUsers only calls it with a non-empty list.
     */
    private List<String> getAccounts(List<NimUserInfo> users) {
        List<String> accounts = null;

        if (users == null || users.isEmpty()) {
            return accounts;
        }
        accounts = new ArrayList<>(users.size());
        for (NimUserInfo user : users) {
            accounts.add(user.getAccount());
        }
        return accounts;
    }

    private NimUserModel getFromNimUser(NimUserInfo user) {

        if (user == null || TextUtils.isEmpty(user.getExtension())) {
            return getInfoFromNim(user);
        }
        try {
            return GsonUtils.fromLocalJson(user.getExtension(), NimUserModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return getInfoFromNim(user);
        }
    }

    /**
     * Copies only avatar, gender and signature; the gender enum's numeric value becomes a string,
     * e.g. 1 becomes "1", and stays unset when the enum or its value is null.
     */
    private NimUserModel getInfoFromNim(NimUserInfo user) {
        NimUserModel model = new NimUserModel();
        model.setAvatar(user.getAvatar());
        if (user.getGenderEnum() != null && user.getGenderEnum().getValue() != null) {
            model.setGender(Integer.toString(user.getGenderEnum().getValue()));
        }
        model.setSignature(user.getSignature());
        return model;
    }




    public void getUserInfoFromRemote(String account, RequestCallbackWrapper<NimUserModel> callback) {}

}
