/*
 * Holds the current user's uid, account id, nickname and avatar in static fields shared across the
 * process; setUid and setIMUserInfo store values as passed, and NavUtils reads them when it builds
 * a call.
 */
package com.fennedex.android.rtc.yunxincallkit.utils;

/**
 * 用户信息管理类
 */
public class UserInfoManager {

    /**
     * Each field starts as an empty string, which the getters return until a setter runs.
     */
    private static String selfUid = "";
    private static String selfAccid = "";
    private static String selfNick = "";
    private static String selfAvatar = "";


    public static String getSelfUid() {
        return selfUid;
    }

    public static String getSelfAccid() {
        return selfAccid;
    }

    public static String getSelfNick() {
        return selfNick;
    }

    public static String getSelfAvatar() {
        return selfAvatar;
    }

    public static void setUid(String uid) {
        selfUid = uid;
    }

    public static void setIMUserInfo(String accid, String nick, String avatar) {
        selfAccid = accid;
        selfNick = nick;
        selfAvatar = avatar;
    }

}
