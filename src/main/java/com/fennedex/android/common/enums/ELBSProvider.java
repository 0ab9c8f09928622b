/*
 * Names the two location-service providers, each keyed by a lowercase string code.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * LBS服务提供商
 **/
public enum ELBSProvider {

    BAIDU("baidu", "百度LBS"),
    GAODE("gaode", "高德LBS"),
    ;

    @Getter
    private final String code;

    @Getter
    private final String remark;

    ELBSProvider(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public static ELBSProvider fromCode(String code) {
        // A null code returns null before the loop runs.
        if (code == null) return null;

        for (ELBSProvider p : ELBSProvider.values()) {
            // Matching ignores case, so "Gaode" or "BAIDU" still resolve; any other string returns
            // null.
            if (p.code.equalsIgnoreCase(code)) {
                return p;
            }
        }

        return null;
    }
}
