/*
 * Carries the cancellation notice texts; relation and level each get a title, description, icon
 * and link, and Lombok @Data generates every accessor.
 */
package com.fennedex.android.common.api.bean.user.cancel;

import lombok.Data;

/**
 * 注销账号须知页配置：将失去的关系与等级，各带图标和跳转链接
 */
@Data
public class CancelRecordBean {

    private String content;

    private String warning;

    private String relationTitle;

    private String relationDesc;

    private String relationIcon;

    private String relationLink;

    private String levelTitle;

    private String levelDesc;

    private String levelIcon;

    private String levelLink;

    /**
     * 按钮文字
     */
    private String btn;
}
