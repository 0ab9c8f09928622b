package com.fennedex.android.common.api.bean.media;

import lombok.Data;

/**
 * Oss 配置
 */
@Data
public class OssConfigBean {

    /**
     * 过期时间
     */
    private String expiration;

    /**
     * 临时 AccessKeyId
     */
    private String accessKeyID;

    /**
     * 临时 AccessKeySecret
     */
    private String accessKeySecret;

    /**
     * 临时 AccessToken
     */
    private String securityToken;

    /**
     * Bucket
     */
    private String bucketName;

    /**
     * Oss 域名
     */
    private String ossEndpoint;

    /**
     * CNAME 域名
     */
    private String cnameEndpoint;
}
