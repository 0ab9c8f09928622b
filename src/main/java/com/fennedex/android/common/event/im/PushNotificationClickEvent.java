/*
 * Event describing a tapped push notification: the session type and id plus post identifiers,
 * passing the IM push-click constant to BaseEvent. Lombok's @Data adds setters, so fields stay
 * mutable after construction.
 */
package com.fennedex.android.common.event.im;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PushNotificationClickEvent extends BaseEvent {
    private int sessionType;
    private String sessionId;
    private String postId;
    private String postReqId;

    public PushNotificationClickEvent(int sessionType, String sessionId, String postId, String postReqId) {
        // The event constant goes to BaseEvent; no argument here is checked for null.
        super(EventConstants.IM_PUSH_NOTIFICATION_CLICK);
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        this.postId = postId;
        this.postReqId = postReqId;
    }
}
