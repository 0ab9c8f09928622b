package com.fennedex.android.common.event;

import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;

/**
 * description： 发送破冰
 */
@Data
public class SendBreakIceEvent extends BaseEvent {
    private String uid;
    private EBreakTheIceSource source;

    public SendBreakIceEvent(EBreakTheIceSource source, String uid) {
        // Event code 14001 identifies this event; source records where the ice-breaker was sent
        // from.
        super(14001);
        this.source = source;
        this.uid = uid;
    }
}
