/*
 * Lombok @Data holder for one item's display strings and a finished flag, default false.
 */
package com.fennedex.android.common.api.bean.user.auth;

import lombok.Data;

@Data
public class AuthItemOption {
    private String ic;
    private String title;
    private String desc;
    private String btn;
    private String link;
    private boolean finished;
}
