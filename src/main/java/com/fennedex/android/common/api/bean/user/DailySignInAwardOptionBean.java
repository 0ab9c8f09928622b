/*
 * Serializable data holder for one sign-in award option: a day count, display text and icon, a
 * type, and an integer reward.
 */
package com.fennedex.android.common.api.bean.user;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

@Data
@ToString
public class DailySignInAwardOptionBean implements Serializable {
    @Getter
    private int days;
    @Getter
    private String title;
    @Getter
    private String icon;
    @Getter
    private String desc;
    @Getter
    private String type;
    @Getter
    private int reward;
}
