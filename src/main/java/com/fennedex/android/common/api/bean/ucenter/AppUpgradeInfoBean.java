/*
 * Upgrade details built through Lombok's builder; with @Builder the class has no no-argument
 * constructor.
 */
package com.fennedex.android.common.api.bean.ucenter;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class AppUpgradeInfoBean {
    private int vcode;

    private String url;

    private boolean required;

    private String title;

    private String msg;

    private String wifiMsg;
}
