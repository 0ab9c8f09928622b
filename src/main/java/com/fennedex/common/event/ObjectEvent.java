/*
 * StringEvent subclass that adds an arbitrary Object payload. The int-code constructor passes null
 * content, and the two-argument constructor leaves obj null.
 */
package com.fennedex.common.event;

public class ObjectEvent extends StringEvent {
    private Object obj;

    public ObjectEvent(int subCode, String content) {
        super(subCode, content);
    }

    public ObjectEvent(int subCode, String content, Object obj) {
        super(subCode, content);
        this.obj = obj;
    }

    public ObjectEvent(int subCode, int code, Object obj) {
        super(subCode, code, null);
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

}
