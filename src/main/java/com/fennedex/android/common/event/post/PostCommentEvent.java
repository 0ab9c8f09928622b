/*
 * Mutable event pairing a post id with a new comment bean, passing the post-comment constant to
 * BaseEvent; Lombok generates accessors, toString and equality including BaseEvent state.
 */
package com.fennedex.android.common.event.post;

import com.fennedex.android.common.api.bean.post.PostCommentBean;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PostCommentEvent extends BaseEvent {
    private String postId;
    /**
     * Only the reference is stored; no copy is made.
     */
    private PostCommentBean comment;

    public PostCommentEvent(String postId, PostCommentBean comment) {
        super(EventConstants.POST_COMMENT);
        this.comment = comment;
        this.postId = postId;
    }
}
