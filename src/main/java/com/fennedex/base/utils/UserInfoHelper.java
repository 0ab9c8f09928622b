/*
 * Holds one process-wide UserInfo and writes it to the default MMKV store under "UserInfo" on each
 * update. It reads the store lazily on first access. getUid and isMine are built on getUserInfo.
 */
package com.fennedex.base.utils;

import android.text.TextUtils;

import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.storage.MmkvHelper;

/**
 * Keeps the signed-in user's info in memory and in the default MMKV store.
 */
public class UserInfoHelper {

    private static final String KEY_USER_INFO = "UserInfo";

    private UserInfo mUserInfo;

    /**
     * The JVM creates the holder's instance only when getInstance first touches the class.
     */
    private static class UserInfoHelperHolder {
        private static final UserInfoHelper INSTANCE = new UserInfoHelper();
    }

    private UserInfoHelper() {}

    public static UserInfoHelper getInstance() {
        return UserInfoHelperHolder.INSTANCE;
    }

    /**
     * 更新并保存用户信息
     */
    public synchronized void updateUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        if (userInfo == null) {
            // Null also removes the stored entry instead of writing a null object.
            MmkvHelper.getDefaultInstance().remove(KEY_USER_INFO);
        } else {
            MmkvHelper.getDefaultInstance().putObject(KEY_USER_INFO, userInfo);
        }
    }

    /**
     * 用户信息，未登录时为 null
     */
    public synchronized UserInfo getUserInfo() {
        // While the field is null, each call reads the store again.
        if (mUserInfo == null) {
            mUserInfo = MmkvHelper.getDefaultInstance().getObject(KEY_USER_INFO, UserInfo.class);
        }
        return mUserInfo;
    }

    public String getUid() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? null : userInfo.getUid();
    }

    /**
     * 是否为当前用户
     */
    public boolean isMine(String uid) {
        // An empty or null uid is never treated as mine. With no user, getUid is null, so every
        // non-empty uid fails.
        return !TextUtils.isEmpty(uid) && TextUtils.equals(uid, getUid());
    }
}
