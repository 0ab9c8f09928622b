/*
 * Fetches user profiles from UserService and caches the current user's profile in the account MMKV
 * store under "V4:USER:INFO". A fetched profile whose uid matches AppKit.getUid() is saved, and a
 * sticky UserInfoUpdatedEvent is posted. Every non-null profile, including another user's, is
 * pushed to the user-info observable before the caller's onSuccess. Other callback events pass
 * through unchanged, and getUserInfo reads only the cache.
 */
package com.fennedex.android.common.business.impl.user;

import android.text.TextUtils;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.user.IUserInfoProvider;
import com.fennedex.android.common.event.user.UserInfoUpdatedEvent;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.EmptyCallBack;
import com.zhouyou.http.exception.ApiException;

public class UserInfoProvider implements IUserInfoProvider {
    public static UserInfoProvider getInstance() {
        return InstanceHolder.instance;
    }


    @Override
    public void fetchUserInfo(CallBack<UserInfo> back) {
        // The no-uid overload fetches the current user's own profile, which is the case that
        // refreshes the cache.
        fetchUserInfo(AppKit.getUid(), back);
    }

    @Override
    public void fetchUserInfo(String uid, CallBack<UserInfo> callback) {
        AppClient.getService(UserService.class).getUserInfo(uid).execute(new CallBack<UserInfo>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    // Only the current user's profile is cached. Fetching another uid never
                    // overwrites it but still notifies observers.
                    if (TextUtils.equals(userInfo.getUid(), AppKit.getUid())) {
                        StorageUtils.accountMMKV().putObject("V4:USER:INFO", userInfo);
                        // The event is posted after the write, so subscribers calling getUserInfo
                        // see the new profile.
                        new UserInfoUpdatedEvent().postSticky();
                    }
                    AppKit.getUserInfoObservable().notifyUserInfoChanged(userInfo);
                }
                // The caller's onSuccess runs even when the profile is null, after caching and
                // observer notification.
                callback.onSuccess(userInfo);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onUnauthorized() {
                callback.onUnauthorized();
            }

            @Override
            public void onForbidden() {
                callback.onForbidden();
            }
        }, true);
    }

    @Override
    public UserInfo getUserInfo() {
        return StorageUtils.accountMMKV().getObject("V4:USER:INFO", UserInfo.class);
    }

    @Override
    public UserInfo getUserInfoAndRefresh() {
        // The fetch is only started here and its result is discarded. getUserInfo is read
        // immediately, so unless the fetch has already finished, the return is the previously
        // cached profile, and the refreshed one shows up via UserInfoUpdatedEvent or a later call.
        fetchUserInfo(new EmptyCallBack<UserInfo>());
        return getUserInfo();
    }

    @Override
    public void clear() {
        // Clears only the cached profile; the account held by UserAccountProvider is untouched.
        StorageUtils.accountMMKV().remove("V4:USER:INFO");
    }

    static class InstanceHolder {
        final static UserInfoProvider instance = new UserInfoProvider();
    }
}
