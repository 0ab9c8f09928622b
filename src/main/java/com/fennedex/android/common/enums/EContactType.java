/*
 * Contact list types, each with a string code from "0" to "3" in declaration order and the tab
 * title shown for it.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * 联系人列表类型，title 即列表页的 tab 标题
 **/
public enum EContactType {

    INTIMACY("0", "亲密"),
    FRIENDS("1", "好友"),
    FOLLOWS("2", "关注"),
    FANS("3", "粉丝"),
    ;

    @Getter
    private final String code;
    @Getter
    private final String title;

    EContactType(String code, String title) {
        this.code = code;
        this.title = title;
    }
}
