package com.fennedex.android.common.api.bean.user.config;

import lombok.Data;

/**
 * 应用基础配置
 */
@Data
public class BasicConfigBean {

    /**
     * 穿山甲应用id
     */
    private String csjAppId;

    /**
     * 穿山甲激励视频广告位id
     */
    private String csjUnitId;

    /**
     * 高德定位key
     */
    private String gaodeLBSApiKey;

    /**
     * 云信默认场景文件的过期天数，0 表示不过期
     */
    private int nosExpireTime;

    /**
     * 推荐列表中引导上传真实头像的横幅图片
     */
    private String realAvatarBannerImage;

    /**
     * 推荐列表中引导真人认证的横幅图片
     */
    private String realPersonBannerImage;
}
