/*
 * Lists the tracked user actions, each as a numeric string code with a label; the codes run "1" to
 * "16", one per constant, and no lookup from code back to constant is provided.
 */
package com.fennedex.android.common.api.enums;

/**
 * 记录动作类型
 */
public enum EActivityType {

    FOLLOW_USER("1", "关注3个感兴趣的人"),
    LIKE_POST("2", "点赞3个喜欢的动态"),
    COMMENT_POST("3", "给3条动态评论"),
    /**
     * The deprecated constants stay declared, so their codes "4" and "6" remain taken and can
     * still be used.
     */
    @Deprecated
    COMPLETE_PROFILE("4", "完善个人资料"),
    REAL_PERSON_AUTH("5", "真人认证"),
    @Deprecated
    INIT_SIGNATURE("6", "完善自我介绍"),
    DAILY_SIGN_IN("7", "每日签到"),
    DAILY_POST("8", "每日发1条动态"),
    WATCH_REWARD_AD("9", "观看激励视频"),
    INVITE_FRIEND("10", "邀请好友"),
    BREAK_THE_ICE("11", "每日搭讪"),
    TEXT_MESSAGE("12", "私信聊天"),
    VOICE_MESSAGE("13", "语音通话"),
    VIDEO_MESSAGE("14", "视频通话"),
    REGISTRATION("15", "新注册账户"),
    COMPLETE_PROFILE_V2("16", "完善个人资料V2");


    private final String code;

    private final String remark;

    EActivityType(String code, String remark) {

        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return this.remark;
    }

}
