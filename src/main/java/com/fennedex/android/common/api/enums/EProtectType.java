/*
 * Pairs each login route (mobile number, one-tap, WeChat) with a business type code "101" to "103"
 * and the business id issued by the protection service; all three constants carry the same id
 * string.
 */
package com.fennedex.android.common.api.enums;

public enum EProtectType {

    LOGIN_MOBILE("101", "YIDUN_BUSINESS_ID_PLACEHOLDER"),    // 手机号登录
    LOGIN_ONE_LOGIN("102", "YIDUN_BUSINESS_ID_PLACEHOLDER"), // 一键登录
    LOGIN_WX("103", "YIDUN_BUSINESS_ID_PLACEHOLDER");        // 微信登录

    /**
     * 业务类型
     */
    private final String code;
    /**
     * 易盾提供的业务id
     */
    private final String businessId;

    EProtectType(String code, String businessId) {
        this.code = code;
        this.businessId = businessId;
    }

    public String getCode() {
        return code;
    }

    public String getBusinessId() {
        return businessId;
    }
}
