/*
 * Lists report reasons with Integer codes 0 to 4 and labels, and maps an int code back to its
 * reason.
 */
package com.fennedex.android.common.api.enums;

public enum EReportType {
    OTHER( 0, "其它"),
    AD(1, "广告、营销"),
    FRAUD(2, "诈骗、托儿"),
    PORNOGRAPHIC(3, "色情低俗"),
    IMPOLITE(4, "恶意骚扰、不文明语言"),
    ;


    private final Integer code;
    private final String remark;

    EReportType(Integer code, String remark) {
        this.code = code;
        this.remark = remark;
    }


    public Integer getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * getCode() is unboxed for the == comparison; any code outside 0 to 4, such as 7, falls back
     * to OTHER rather than null.
     */
    public static EReportType parseCode(int code) {
        for (EReportType type : EReportType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return OTHER;
    }
}
