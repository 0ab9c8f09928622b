/*
 * Lombok @Data holder of display strings plus int pos and highlight, which default to zero.
 */
package com.fennedex.android.common.api.bean.user.auth;

import lombok.Data;

@Data
public class RealPersonAuthInfoBean {
    private String avatar;
    private String image;
    private String status;
    private String seal;
    private int pos;
    private String note;
    private int highlight;
}
