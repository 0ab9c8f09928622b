/*
 * Serializable holder of account ids and tokens; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.fennedex.android.common.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserAccount implements Serializable{
    private String uid;
    private String token;
    private String accid;
    private String accidToken;
    private String cancelDurationEndTime;//注销截止时间
}
