/*
 * Lombok @Data holder carrying two string identifiers, certifyId and requestId.
 */
package com.fennedex.android.common.api.bean.user.auth;

import lombok.Data;

@Data
public class RealNameAuthInitBean {
    private String certifyId;
    private String requestId;
}
