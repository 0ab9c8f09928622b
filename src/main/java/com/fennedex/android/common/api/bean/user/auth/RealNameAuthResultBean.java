/*
 * Lombok @Data holder for a pass flag, false by default, and a message.
 */
package com.fennedex.android.common.api.bean.user.auth;

import lombok.Data;

@Data
public class RealNameAuthResultBean {
    private boolean passed;
    private String msg;
}
