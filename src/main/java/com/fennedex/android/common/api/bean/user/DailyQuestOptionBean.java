/*
 * Pairs an activity with the description of its reward, as a Lombok-generated data class.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

@Data
@ToString
public class DailyQuestOptionBean {
    @Getter
    private String activity;
    @Getter
    private String rewardDesc;
}
