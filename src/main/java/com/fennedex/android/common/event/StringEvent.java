package com.fennedex.android.common.event;

import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Event with a type code and a text message; position is set only by the (type, position, msg)
 * form, for events about a list item.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StringEvent extends BaseEvent {
    /**
     * Equality and hashCode include the superclass fields as well as msg and position.
     */
    private String msg;
    /**
     * -1 means the event refers to no list item, so check it before indexing.
     */
    private int position = -1;

    public StringEvent(int type, String msg) {
        super(type);
        this.msg = msg;
    }

    public StringEvent(int type, int position, String msg) {
        super(type);
        this.position = position;
        this.msg = msg;
    }
}
