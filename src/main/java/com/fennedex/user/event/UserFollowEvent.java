/*
 * Event tagged with the user-follow constant that carries one boolean flag as passed in; Lombok
 * supplies accessors and an equality check that includes base-event fields.
 */
package com.fennedex.user.event;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserFollowEvent extends BaseEvent {

    private boolean follow;

    public UserFollowEvent(boolean follow) {
        super(EventConstants.USER_FOLLOW);
        this.follow = follow;
    }
}
