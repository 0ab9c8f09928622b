package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * 用户性别
 **/
public enum EUserGender {

    /**
     * An empty or any other gender code means the account has not picked a gender yet.
     */
    FEMALE("1", "女"),
    /**
     * Codes start at "1", so ordinal() does not equal the code: FEMALE is ordinal 0 but code "1".
     */
    MALE("2", "男"),
    ;

    @Getter
    private final String code;
    @Getter
    private final String remark;

    EUserGender(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }
}
