/*
 * Serializable holder of five on/off app setting flags; Lombok @Data generates their accessors,
 * with is-prefixed boolean getters.
 */
package com.fennedex.android.common.api.bean.user.setting;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppSettingsBean implements Serializable {
    private boolean location;

    private boolean mobNotification;

    private boolean appNotification;

    private boolean detailNotification;

    private boolean personalization;
}
