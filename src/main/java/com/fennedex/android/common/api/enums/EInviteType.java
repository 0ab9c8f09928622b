/*
 * Lists the ways an invitation can be shared, each with a string code and a display label, and
 * resolves a constant from its name.
 */
package com.fennedex.android.common.api.enums;

import androidx.annotation.Nullable;

public enum EInviteType {

    WEIXIN("1", "微信"),
    WEIXIN_PYQ("2", "朋友圈"),
    COPY("3", "复制链接"),
    SAVE("4", "保存");

    private final String code;
    private final String label;

    EInviteType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Matches on the constant name, ignoring case, not on the code, so "weixin_pyq" gives
     * WEIXIN_PYQ while "2" or null gives null.
     */
    @Nullable
    public static final EInviteType fromName(String type) {
        for (EInviteType inviteType : EInviteType.values()) {
            if (inviteType.name().equalsIgnoreCase(type)) {
                return inviteType;
            }
        }
        return null;
    }

}
