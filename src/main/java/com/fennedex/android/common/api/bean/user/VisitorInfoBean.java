/*
 * Holds one visitor record with last visit time, visit count and profile details; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Data;

@Data
public class VisitorInfoBean {
    private String uid;
    // 最近访问时间
    private String visitTime;
    // 访问次数
    private int visitTimes;

    private String nickname;
    private String avatar;

    private String gender;
    private Integer age;
    private boolean rp;
    private String vip;
    private String vipName;
    private String profile;

    private boolean newUser;
    private String active;
}
