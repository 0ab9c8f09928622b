/*
 * Lombok @Data holder for three string fields: authTime, idcard and realname.
 */
package com.fennedex.android.common.api.bean.user.auth;

import lombok.Data;

@Data
public class RealNameInfoBean {
    private String authTime;
    private String idcard;
    private String realname;
}
