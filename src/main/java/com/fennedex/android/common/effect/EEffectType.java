/*
 * Lists the kinds of effect player as string codes with readable remarks. parseCode maps a code
 * back to its constant.
 */
package com.fennedex.android.common.effect;

import android.text.TextUtils;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum EEffectType {

    /**
     * 默认
     */
    DEFAULT("-1", "默认动效"),

    /**
     * LOTTIE动画
     */
    LOTTIE("0", "LOTTIE动画效果：.json"),

    /**
     * SVGA动画
     */
    SVGA("1", "SVGA动画效果：.svga");

    /**
     * 编码
     */
    private final String code;

    /**
     * 备注
     */
    private final String remark;

    /**
     * 根据编码获取类型
     *
     * @param code code
     * @return EEffectType
     */
    public static EEffectType parseCode(String code) {
        // Null or empty codes return null without running the scan.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        // Scans the constants in declaration order and returns the first whose code matches
        // exactly. For example, "1" gives SVGA, while "2" or " 1" gives null.
        for (EEffectType type : values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
}
