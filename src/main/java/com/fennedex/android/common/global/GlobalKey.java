package com.fennedex.android.common.global;

/**
 * 全局key
 */
public class GlobalKey {
    /**
     * 登录的用户信息
     */
    public static final String USER_INFO = "user_info";
}
