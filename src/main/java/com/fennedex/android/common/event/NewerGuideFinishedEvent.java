/*
 * Event carrying one completion flag; Lombok's @Data generates its accessors, equality and
 * toString.
 */
package com.fennedex.android.common.event;

import com.fennedex.base.base.BaseEvent;

import lombok.Data;

@Data
public class NewerGuideFinishedEvent extends BaseEvent {
    private boolean isFinished;

    public NewerGuideFinishedEvent(boolean finished) {
        isFinished = finished;
    }
}
