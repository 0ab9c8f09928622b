/*
 * Mutable event reporting a like or unlike on a post with its resulting count, passing the
 * post-like constant to BaseEvent.
 */
package com.fennedex.android.common.event.post;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PostLikeEvent extends BaseEvent {
    private String postId;
    /**
     * Lombok keeps the is prefix, so accessors are isLike() and setLike(boolean).
     */
    private boolean isLike;
    private int likes;

    public PostLikeEvent(String postId, boolean isLike, int likes) {
        super(EventConstants.POST_LIKE);
        this.postId = postId;
        this.isLike = isLike;
        this.likes = likes;
    }
}
