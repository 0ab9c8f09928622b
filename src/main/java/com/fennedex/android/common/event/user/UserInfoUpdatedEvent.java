/*
 * Defines a field-free event typed with the user-info constant. With callSuper = false and no
 * fields, Lombok's equals treats any two instances as equal.
 */
package com.fennedex.android.common.event.user;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class UserInfoUpdatedEvent extends BaseEvent {

    /**
     * Carries no fields; subscribers re-read the user info, code 12004.
     */
    public UserInfoUpdatedEvent() {
        super(EventConstants.USER_INFO_UPDATED);
    }
}
