/*
 * Holds a uid and a channel token; Lombok's @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.fennedex.android.common.api.bean.im;

import lombok.Data;

@Data
public class AVToken {
    private String uid;
    private String channelToken;
}
