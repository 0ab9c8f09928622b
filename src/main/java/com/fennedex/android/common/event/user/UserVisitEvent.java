/*
 * Event tagged with USER_VISIT that carries a uid, a visitor count and a list of avatar strings.
 * The list reference is stored as passed, so later changes by the caller show through the event.
 */
package com.fennedex.android.common.event.user;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserVisitEvent extends BaseEvent {
    private String uid;
    private int visitors;
    private List<String> avatars;

    public UserVisitEvent(String uid, int visitors, List<String> avatars) {
        super(EventConstants.USER_VISIT);
        this.uid = uid;
        this.visitors = visitors;
        this.avatars = avatars;
    }
}
