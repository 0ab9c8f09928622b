/*
 * Event tagged with USER_RELATION_UPDATED that carries a uid and a follow flag; Lombok equality
 * also takes in the base event's fields.
 */
package com.fennedex.android.common.event.user;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserRelationUpdatedEvent extends BaseEvent {
    private String uid;
    private boolean follow;

    public UserRelationUpdatedEvent(String uid, boolean follow) {
        super(EventConstants.USER_RELATION_UPDATED);
        this.uid = uid;
        this.follow = follow;
    }
}
