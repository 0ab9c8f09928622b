/*
 * Tells the wealth level ("1") apart from the charm level ("2") by string code and label, with a
 * lookup from the code.
 */
package com.fennedex.android.common.api.enums;

import androidx.annotation.Nullable;

import lombok.NonNull;

/**
 * 富豪等级&魅力等级类型
 */
public enum ERichCharmLevel {

    RICH_LEVEL("1", "土豪等级"),
    CHARM_LEVEL("2", "魅力等级");


    private final String code;
    private final String remark;

    ERichCharmLevel(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Scans both constants, comparing each code with equals, so an unmatched code such as "3"
     * returns null.
     */
    @Nullable
    public static ERichCharmLevel fromCode(@NonNull String type) {
        for (ERichCharmLevel t : ERichCharmLevel.values()) {
            if (t.getCode().equals(type)) {
                return t;
            }
        }
        return null;
    }
}
