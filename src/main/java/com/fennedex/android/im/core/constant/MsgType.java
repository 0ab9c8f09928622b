package com.fennedex.android.im.core.constant;

/**
 * These codes mirror the TYPE constants in the attachment classes. Change both together, or a type
 * code no longer matches its attachment.
 */
public class MsgType {

    // region 系统事件
    public static final int COMMON_RISK_MESSAGE_TYPE   = 1006; // 公共风险
    public static final int PRIVACY_RISK_MESSAGE_TYPE  = 1005; // 隐私风险

    public static final int ACCOST_MESSAGE_TYPE        = 1001; //搭讪事件
    // endregion

    //region 聊天消息
    public static final int GENERAL_HINT               = 16;   // 提示信息（双向）
    public static final int GIFT                      = 17;   // 礼物（付费）
    public static final int TEXT_WITH_POINTS           = 18;   // 文本消息（付费）
    public static final int TEXT_WITH_RED_PACKET       = 19;   // 文本消息（付费）
    public static final int NEW_POST_HINT              = 20;   // 新帖子
    public static final int BREAK_THE_ICE              = 21;   // 开场（付费）
    public static final int TEXT_AUTO_MATCH            = 22;   // 通话-文本消息
    public static final int RTC_RECORD                = 23;   // 通话-记录
    //endregion


    //region AI

    public static final int ASSISTANT_MESSAGE          = 2001; // AI 聊天
    public static final int TRY_AUDIO_CALL_TIPS        = 2002; // AI 语音（悬浮）
    public static final int TRY_VIDEO_CALL_TIPS        = 2003; // AI 视频（悬浮）

    //endregion

    //region 公有
    public static final int SUPER_LIKE                 = 2004; // 超级喜欢
    public static final int PROFILE_CARD              = 2005; // 心动名片
    //endregion

}
