/*
 * Sign-in event sent with base code 10004, carrying keepDays as a string.
 */
package com.fennedex.common.event;

import com.fennedex.base.base.BaseEvent;

/**
 * Description:
 * 签到事件
 */
public class NotificationSignInEvent extends BaseEvent {
    private String keepDays;

    public NotificationSignInEvent(String keepDays) {
        super(10004);
        this.keepDays = keepDays;
    }

    public String getKeepDays() {
        return keepDays;
    }

    public void setKeepDays(String keepDays) {
        this.keepDays = keepDays;
    }
}
