package com.fennedex.user.enums;

/**
 * 访客列表类型：MINE 谁看过我，OTHER 我看过谁
 */
public enum EVisitType {
    /**
     * Declaration order fixes ordinal values, so reordering changes any compared ordinal.
     */
    MINE,
    OTHER
}
