package com.fennedex.android.common.constants;

/**
 * 路由地址常量
 * <p>
 * 每个路由地址的组成：{URI Schema}://{URI Type}/{URI Path}
 * <p>
 * 1:Schema:
 * - lt 路由资源标示 lt-liaotian
 * 2:Type:
 * - page 打开APP内页面
 * - h5 打开h5页面
 * - ad 开屏广告
 * - dialog 弹窗
 * 3:Path:
 * 格式：{type1}/{type2}
 *
 */
public class AppLinkConstants {
    /**
     * 打开app内页面URI
     */
    public static final String PAGE_LINK_PREFIX = "lt://page/goto";

    /**
     * 打开浏览器页面URI
     */
    public static final String H5_LINK_PREFIX = "lt://h5/goto";

    /**
     * 开屏广告URI
     */
    public static final String AD_LINK_PREFIX = "lt://ad/goto";

    /**
     * 签到弹窗 第7天弹窗
     */
    public static final String DIALOG_SIGN_IN_7_PREFIX = "lt://dialog/goto/signIn7";

    /**
     * 签到弹窗 第30天弹窗
     */
    public static final String DIALOG_SIGN_IN_30_PREFIX = "lt://dialog/goto/signIn30";

    /**
     * 真人照片验证弹窗
     */
    public static final String DIALOG_REAL_PERSON_AUTH = "lt://dialog/goto/realPerson";

    /**
     * 真人照片验证引导弹窗
     */
    public static final String DIALOG_REAL_PERSON_GUIDE = "lt://dialog/goto/guide/realPerson";
}
