package com.fennedex.base.base;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus event. Subscribers tell events of the same class apart by getType(); subclasses carry
 * their own data and a fixed type.
 */
public class BaseEvent {

    /**
     * 事件类型
     */
    private int type;

    /**
     * The type stays 0 with this constructor.
     */
    public BaseEvent() {
    }

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 发送事件
     */
    public void post() {
        EventBus.getDefault().post(this);
    }

    /**
     * 发送粘性事件，EventBus 保留每个类的最后一个
     */
    public void postSticky() {
        // Replaces any kept sticky of the same class whatever its type; a subscriber that
        // registers later gets it at once.
        EventBus.getDefault().postSticky(this);
    }

    /**
     * Removes the kept sticky event of this class when it has this event's type.
     */
    public void removeSticky() {
        Object sticky = EventBus.getDefault().getStickyEvent(getClass());
        // The kept instance is removed, which need not be this object, only one of equal type.
        if (sticky instanceof BaseEvent && ((BaseEvent) sticky).getType() == type) {
            EventBus.getDefault().removeStickyEvent(sticky);
        }
    }
}
