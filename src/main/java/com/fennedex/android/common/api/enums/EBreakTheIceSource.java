/*
 * Names the screen an ice-breaking greeting starts from, each with a string code and a label;
 * UNKNOWN holds "0" for an unknown source, and the nine pages take "1" to "9" in declaration
 * order.
 */
package com.fennedex.android.common.api.enums;

public enum EBreakTheIceSource {

    UNKNOWN("0", "未知来源"),
    RECOM_USER_PAGE("1", "推荐用户列表页"),
    LOCAL_USER_PAGE("2", "同城用户列表页"),
    USER_HOME_PAGE("3", "用户信息主页"),
    DESTINY_POP_UP("4", "每日缘分弹窗"),
    LOCAL_POST_PAGE("5", "同城动态列表页"),
    FOLLOW_POST_PAGE("6", "关注动态列表页"),
    POST_DETAIL_PAGE("7", "动态详情页"),
    POST_PREVIEW_IMAGE_PAGE("8", "动态预览图片页"),
    POST_PREVIEW_VIDEO_PAGE("9", "动态预览视频页");

    private final String code;
    private final String remark;

    EBreakTheIceSource(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }


}
