/*
 * Adds an arbitrary attached object to StringEvent; it stays null unless a constructor or setObj
 * sets it.
 */
package com.fennedex.android.common.event;

public class ObjectEvent extends StringEvent {
    private Object obj;

    public ObjectEvent(int eventCode, String message) {
        super(eventCode, message);
    }

    public ObjectEvent(int eventCode, String message, Object obj) {
        super(eventCode, message);
        this.obj = obj;
    }

    /**
     * Passes null as the message, so this form carries a numeric code and an object but no text.
     */
    public ObjectEvent(int eventCode, int code, Object obj) {
        super(eventCode, code, null);
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

}
