/*
 * Holds the WeChat nickname and avatar that the WeChat login flow passes to the login callback,
 * built with the Lombok builder.
 */
package com.fennedex.android.login.api.bean;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class WxUserInfo {
    private String nick;
    private String avatar;
}
