/*
 * Data holder for one daily quest card: its scene, text and icon, plus a button's label, style and
 * link, with Lombok-generated accessors.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

@Data
@ToString
public class DailyQuestBean {
    @Getter
    private String type;
    @Getter
    private String scene;
    @Getter
    private String title;
    @Getter
    private String content;
    @Getter
    private String rewardDesc;
    @Getter
    private String icon;
    @Getter
    private String btnText;
    @Getter
    private String btnStyle;
    @Getter
    private String btnLink;
}
