/*
 * Event tagged with USER_SIGN_IN that has no fields; equality skips the base class, so any two
 * instances compare equal.
 */
package com.fennedex.android.common.event.user;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class UserSignInEvent extends BaseEvent {

    public UserSignInEvent() {
        super(EventConstants.USER_SIGN_IN);
    }

}
