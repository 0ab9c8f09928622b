/*
 * Mutable event identifying a deleted post by id.
 */
package com.fennedex.android.common.event.post;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
public class PostDeletedEvent extends BaseEvent {
    private String postId;

    /**
     * Only this constructor passes the post-deleted constant; the Lombok no-argument one leaves
     * postId null.
     */
    public PostDeletedEvent(String postId) {
        super(EventConstants.POST_DELETED);
        this.postId = postId;
    }
}
