package com.fennedex.android.common.event;

import com.fennedex.base.base.BaseEvent;

public class OpenNativePageEvent extends BaseEvent {
    public OpenNativePageEvent() {
        // Event code 16000 identifies this event to BaseEvent subscribers.
        super(16000);
    }
}
