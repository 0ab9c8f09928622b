/*
 * Event with no parameters whose only content is the OPEN_NATIVE_PAGE_EVENT code passed to
 * BaseEvent.
 */
package com.fennedex.android.common.event;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

public class OpenNativePageEvent extends BaseEvent {
    public OpenNativePageEvent() {
        super(EventConstants.OPEN_NATIVE_PAGE_EVENT);
    }
}
