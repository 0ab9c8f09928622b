/*
 * Defines a field-free event typed with the inviter constant. With callSuper = false and no
 * fields, Lombok's equals treats any two instances as equal.
 */
package com.fennedex.android.common.event.user;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class UserInviterUpdatedEvent extends BaseEvent {

    /**
     * Posted after an invite code is bound, code 12002.
     */
    public UserInviterUpdatedEvent() {
        super(EventConstants.USER_INVITER_UPDATED);
    }
}
