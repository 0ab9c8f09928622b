/*
 * Event under the EVENT_SEND_BREAK_ICE code naming a uid and the EBreakTheIceSource it came from.
 * Lombok @Data adds accessors, equality and toString.
 */
package com.fennedex.android.common.event;

import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;

/**
 * description： 发送破冰
 */
@Data
public class SendBreakIceEvent extends BaseEvent {
    private String uid;
    private EBreakTheIceSource source;

    /**
     * Takes source before uid.
     */
    public SendBreakIceEvent(EBreakTheIceSource source, String uid) {
        super(EventConstants.EVENT_SEND_BREAK_ICE);
        this.source = source;
        this.uid = uid;
    }
}
