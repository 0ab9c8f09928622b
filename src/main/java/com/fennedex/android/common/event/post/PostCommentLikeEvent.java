/*
 * Mutable event recording that the comment with this id was liked or unliked, passing the
 * comment-like constant to BaseEvent.
 */
package com.fennedex.android.common.event.post;

import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PostCommentLikeEvent extends BaseEvent {
    private String id;
    private boolean like;

    public PostCommentLikeEvent(@NonNull String id, boolean like) {
        super(EventConstants.POST_COMMENT_LIKE);
        this.id = id;
        this.like = like;
    }
}
