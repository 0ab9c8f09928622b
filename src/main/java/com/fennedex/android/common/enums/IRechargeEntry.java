/*
 * Groups two enums describing a recharge entry: the screen or dialog it was opened from, and which
 * guide prompt led there. The interface declares no methods, so it only gives both enums a shared
 * type. Their int codes are stable values and must not be renumbered.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * 标识充值入口渠道来源接口
 **/
public interface IRechargeEntry {

    /**
     * 枚举：充值入口来源
     *
     * <b>请勿随意调整本类内定义枚举常量的code值</b>
     */
    enum SOURCE implements IRechargeEntry {

        /**
         * UNKNOWN sits at 99, apart from the 0 to 13 range the named sources use.
         */
        UNKNOWN(99, "未知来源"),
        MIME_PAGE(0, "我的页面"),
        P2P_CHAT_DIALOG_HINT(1, "点对点对话框提示"),
        GIFT_DIALOG(2, "礼物对话框"),
        DESTINY_DIALOG(3, "今日缘分弹窗"),
        VOICE_CHAT_DIALOG_HINT(4, "语音通话"),
        VIDEO_CHAT_DIALOG_HINT(5, "视频通话"),
        /**
         * Codes 6 to 13 each name a separate page where a user starts a conversation, keeping
         * every break-the-ice entry distinct.
         */
        BREAK_THE_ICE_USER_HOME_PAGE(6, "用户信息页面搭讪"),
        BREAK_THE_ICE_RECOM_USER_PAGE(7, "推荐用户页面搭讪"),
        BREAK_THE_ICE_LOCAL_USER_PAGE(8, "同城用户页面搭讪"),
        BREAK_THE_ICE_LOCAL_POST_PAGE(9, "同城动态页面搭讪"),
        BREAK_THE_ICE_FOLLOW_POST_PAGE(10, "关注动态页面搭讪"),
        BREAK_THE_ICE_FOLLOW_POST_DETAIL_PAGE(11, "动态详情页面搭讪"),
        BREAK_THE_ICE_POST_PREVIEW_IMAGE_PAGE(12, "动态预览图片页面搭讪"),
        BREAK_THE_ICE_POST_PREVIEW_VIDEO_PAGE(13, "动态预览视频页面搭讪");

        @Getter
        private final int code;
        @Getter
        private final String remark;

        SOURCE(int code, String remark) {
            this.code = code;
            this.remark = remark;
        }

    }

    /**
     * 枚举：充值引导位置
     *
     * <b>请勿随意调整本类内定义枚举常量的code值</b>
     */
    enum GUIDE_POSITION implements IRechargeEntry {

        /**
         * NONE is 0, so a zero code means no guide was shown; 1 and 2 mark the first and second
         * prompts.
         */
        NONE(0, "无引导"),
        FIRST_GUIDE(1, "首次引导"),
        SECONDARY_GUIDE(2, "二次引导");

        @Getter
        private final int code;
        @Getter
        private final String remark;

        GUIDE_POSITION(int code, String remark) {
            this.code = code;
            this.remark = remark;
        }

    }

}
