/*
 * Data holder for one contact's profile and their relationship to the current user; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

@Data
@ToString
public class ContactBean {
    @Getter
    private String uid;
    @Getter
    private String nickname;
    @Getter
    private String avatar;
    @Getter
    private String gender;
    /**
     * Lombok names boolean getters with an is prefix, such as isRealPerson, isRealName, isFollow
     * and isFriend.
     */
    @Getter
    private boolean realPerson;
    @Getter
    private boolean realName;
    /**
     * Boxed, so age can be null when absent, while the primitive fields default to false or 0.
     */
    @Getter
    private Integer age;
    @Getter
    private String vipName;
    @Getter
    private String signature;
    @Getter
    private boolean follow;
    @Getter
    private boolean friend;
    @Getter
    private double intimacy;
}
