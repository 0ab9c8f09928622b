/*
 * Immutable event carrying an incoming chat message's sender account, name, avatar and text, and
 * passing the IM incoming-new-message constant to BaseEvent; Lombok adds getters and equality that
 * includes superclass state.
 */
package com.fennedex.android.common.event.im;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class IncomingNewMessageEvent extends BaseEvent {
    private final String account;
    private final String name;
    private final String avatar;
    private final String content;

    public IncomingNewMessageEvent(String account, String name, String avatar, String content) {
        // The superclass call must come first, before the final fields are assigned.
        super(EventConstants.IM_INCOMING_NEW_MESSAGE);
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.content = content;
    }
}
