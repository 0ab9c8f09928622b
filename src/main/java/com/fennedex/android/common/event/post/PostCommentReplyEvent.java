/*
 * Mutable event carrying a reply comment bean and an int position, passing the comment-reply
 * constant to BaseEvent, with Lombok accessors and equality.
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
public class PostCommentReplyEvent extends BaseEvent {
    private PostCommentBean comment;
    /**
     * Any int is accepted; the constructor does no range check.
     */
    private int position;

    public PostCommentReplyEvent(PostCommentBean comment, int position) {
        super(EventConstants.POST_COMMENT_REPLY);
        this.comment = comment;
        this.position = position;
    }
}
