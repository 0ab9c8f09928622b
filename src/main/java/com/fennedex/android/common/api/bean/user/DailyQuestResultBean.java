/*
 * Records whether an activity is finished; Lombok names that getter isFinished.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

@Data
@ToString
public class DailyQuestResultBean {
    @Getter
    private String activity;
    @Getter
    private boolean finished;
}
