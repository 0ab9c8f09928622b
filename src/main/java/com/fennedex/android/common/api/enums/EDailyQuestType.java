/*
 * Sorts quests into the newbie and daily sections by string code, and maps a code back to its
 * constant through a linear scan.
 */
package com.fennedex.android.common.api.enums;

import androidx.annotation.Nullable;

/**
 * 任务栏目类型，仅包含新手任务和每日任务
 */
public enum EDailyQuestType {

    /**
     * 新手任务
     */
    NEWBIE("0", "新手任务"),

    /**
     * 每日任务
     */
    DAILY("1", "每日任务");


    private final String code;

    private final String remark;

    EDailyQuestType(String code, String remark) {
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
     * Compares with type.code.equals(code), so a null or unknown code such as "2" matches nothing
     * and returns null.
     */
    @Nullable
    public static EDailyQuestType fromCode(String code) {
        for (EDailyQuestType type : EDailyQuestType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }


}
