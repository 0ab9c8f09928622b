/*
 * Passes count to MainTabEvent, with the flag true only when count is positive.
 */
package com.fennedex.message.event;

import com.fennedex.common.event.MainTabEvent;

public class MessageTabEvent extends MainTabEvent {
    public MessageTabEvent(int count) {
        super(count > 0, 2, count);
    }
}
