/*
 * Maps each kind of stored file (images, avatars, audio, post media, album, report and feedback
 * pictures) to its cloud-storage path prefix, with a Chinese label; only the prefix strings live
 * here.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * 云端存储前缀程序字典
 **/
public enum EOSSPrefix {

    /**
     * UNKNOWN still carries a non-empty prefix like every other constant.
     */
    UNKNOWN("unknown", "未知"),
    STATIC_IMG("s/img", "静态图片"),
    STATIC_APK("s/apk", "静态APK文件"),
    /**
     * Size variants of one asset share the first segment and differ in the last, e.g. avatar/b,
     * avatar/m, avatar/s.
     */
    AVATAR_B("avatar/b", "大头像"),
    AVATAR_M("avatar/m", "中头像"),
    AVATAR_S("avatar/s", "小头像"),
    AUDIO_SIGN("audio/sign", "语音签名"),
    POST_IMG_B("post/b", "动态大图片"),
    POST_IMG_S("post/s", "动态小图片"),
    /**
     * Video posts use separate prefixes for the video, cover, thumbnail and original cover.
     */
    POST_VIDEO("post/v", "动态视频"),
    POST_COVER("post/c", "动态视频封面图"),
    POST_THUMB("post/t", "动态视频缩略图"),
    POST_O_COVER("post/oc", "动态视频原始封面图"),
    ALBUM_IMG_S("album/s", "相册小图片"),
    ALBUM_IMG_B("album/b", "相册大图片"),
    REPORT_IMG_B("report/b", "举报大图片"),
    FEEDBACK_IMG_B("feedback/b", "反馈大图片"),
    MARKET_RATING_B("market/b", "应用市场评分大图"),
    REAL_PERSON_AUTH_IMG_B("rp/b", "真人认证照片"),
    ;

    @Getter
    private final String prefix;

    @Getter
    private final String remark;

    EOSSPrefix(String prefix, String remark) {
        this.prefix = prefix;
        this.remark = remark;
    }
}
