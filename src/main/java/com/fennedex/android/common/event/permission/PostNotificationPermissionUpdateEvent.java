/*
 * Defines a field-free event whose type is the notification permission constant. With callSuper =
 * false and no fields, Lombok's equals treats any two instances as equal.
 */
package com.fennedex.android.common.event.permission;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class PostNotificationPermissionUpdateEvent extends BaseEvent {

    /**
     * Posted when the notification permission changes, code 15002.
     */
    public PostNotificationPermissionUpdateEvent() {
        super(EventConstants.POST_NOTIFICATION_PERMISSION_UPDATED);
    }
}
