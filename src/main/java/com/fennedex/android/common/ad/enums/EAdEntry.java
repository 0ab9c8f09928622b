/*
 * Lists the places an ad can be entered from, each with a numeric code and a Chinese remark;
 * fromCode turns a string code back into its constant and falls back to UNKNOWN.
 */
package com.fennedex.android.common.ad.enums;

/**
 * 广告入口位置枚举
 *
 */
public enum EAdEntry {

    UNKNOWN(0, "未知来源"),
    P2P_CHAT_DIALOG(1, "点对点对话"),
    PERSONAL_PAGE(2, "我的主页"),
    H5_ACTIVITY_PAGE(3, "H5每日任务页"),
    RECHARGE_GUIDE_DIALOG(4, "充值引导对话框");

    private final int code;
    private final String remark;

    EAdEntry(int code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public int getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * 根据code获取枚举
     *
     * @param code code
     * @return 枚举
     */
    public static EAdEntry fromCode(String code) {
        if (null == code) {
            return EAdEntry.UNKNOWN;
        }
        // Compares each code's decimal text, so "3" gives H5_ACTIVITY_PAGE, while "03", " 3" or
        // "9" fall through to UNKNOWN.
        for (EAdEntry type : values()) {
            if (String.valueOf(type.getCode()).equals(code)) {
                return type;
            }
        }
        return EAdEntry.UNKNOWN;
    }
}
