package com.fennedex.android.common.event.post;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Result of publishing a post; msg is the server or error message shown to the user. Not a
 * BaseEvent, so it carries no type code and reaches only its own subscribers.
 */
@Data
@AllArgsConstructor
public class PostPublishEvent {
    /**
     * The all-args constructor takes success first, then msg, in field order.
     */
    private boolean success;
    private String msg;
}
