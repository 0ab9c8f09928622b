/*
 * Holds the storage bucket name for public images and other resources; exactly one bucket is
 * defined.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * OSS 存储 bucket 枚举
 **/
public enum EOssBucket {

    PUBLIC_IMG("YOUR_OSS_BUCKET", "公共图片及其它资源"),
    ;

    @Getter
    private final String bucket;

    @Getter
    private final String remark;

    EOssBucket(String bucket, String remark) {
        this.bucket = bucket;
        this.remark = remark;
    }
}
