/*
 * Lists the two kinds of file a post can carry, image and video, each with a short string code and
 * a remark.
 */
package com.fennedex.android.moments.enums;

import lombok.Getter;

/**
 * 动态文件类型
 */
public enum EPostFileType {
    IMAGE("0", "图片"),
    VIDEO("1", "视频"),
    ;

    @Getter
    private final String code;
    @Getter
    private final String remark;

    EPostFileType(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }
}
