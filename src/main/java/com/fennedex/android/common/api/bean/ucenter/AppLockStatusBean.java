/*
 * Serializable Lombok data holder for two mute times, kept as strings: one for posts, one for
 * messages.
 */
package com.fennedex.android.common.api.bean.ucenter;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppLockStatusBean implements Serializable {
    private String postMuteTime;

    private String msgMuteTime;
}
