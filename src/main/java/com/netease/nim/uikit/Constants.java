/*
 * Extends the shared base constants with chat-specific values. These are signature flag strings,
 * the emoji delete key, the chat app key and preference key names. They also include the int event
 * IDs in the 14000s that the actions and view holders post through BaseEvent. Each event ID should
 * stay distinct, so that a posted event cannot be taken for a different one.
 */
package com.netease.nim.uikit;

public class Constants extends com.fennedex.base.Constants {

    /**
     * 私聊，加签名的提示
     */
    public static final String FLAG_MESSAGE_ACCOUNT_NO_SIGNATURE = "0";
    public static final String FLAG_MESSAGE_ACCOUNT_HAS_SIGNATURE = "1";
    /**
     * The emoji panel key string for its delete button.
     */
    public static final String KEY_EMOJI_BUTTON_DELETE = "/DEL";
    private static final String NIM_APP_KEY = "YOUR_NIM_APP_KEY";
    private static final String NIM_APP_SECRET = "YOUR_NIM_APP_SECRET";

    /**
     * 获取nimAppKey
     *
     * @return nimAppKey
     */
    public static String getNimAppKey() {
        // Returns the stored key value unchanged.
        return NIM_APP_KEY;
    }

    public static final int EVENT_MESSAGE_LIST_REFRESH = 14002;
    public static final int EVENT_MESSAGE_REFRESH_ITEM = 14003;
    public static final int EVENT_RECENT_LIST_ITEM_CLICK = 14004;
    public static final int EVENT_RECENT_LIST_ITEM_DELETE = 14005;
    public static final int EVENT_P2P_LOVE_NUMBER = 14006;
    public static final int EVENT_P2P_CHECK_COIN = 14007;
    /**
     * Posted both by the voice chat action and when a voice call record is tapped.
     */
    public static final int EVENT_ACTION_VOICE_CHAT_CLICK = 14008;
    /**
     * Posted both by the video chat action and when a video call record is tapped.
     */
    public static final int EVENT_ACTION_VIDEO_CHAT_CLICK = 14009;

    // 需要注册用户信息 事件 id
    public static final int EVENT_MESSAGE_REGISTER_USER_INFO = 14011;
    // 用户信息缓存列表 事件 id
    public static final int EVENT_MESSAGE_CACHE_USER_INFO = 14012;

    public static final String KEY_MESSAGE_LOGIN_INFO = "message_login_info";
    public static final String KEY_MESSAGE_LOGIN_STATUS = "message_login_status";

    // 加签名提示
    public static final int EVENT_P2P_ADD_SIGNATURE_MESSAGE = 14016;
    // 充值信息
    public static final int EVENT_P2P_ADD_PAYINFO_MESSAGE = 14017;

    public static final int EVENT_ACTION_IMAGE_GIFT_CLICK = 14021;

}
