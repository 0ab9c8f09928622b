package com.fennedex.android.common.api.bean.media;

import lombok.Data;

/**
 * 上传文件的返回
 */
@Data
public class UploadFileBean {

    /**
     * 资源 ID
     */
    @Deprecated
    private String resourceId;

    /**
     * 资源完整路径，通过此 URL 可访问到文件
     */
    private String resourceUrl;
}
