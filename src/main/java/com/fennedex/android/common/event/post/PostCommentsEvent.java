/*
 * Mutable event delivering one page of comments: its page index, whether another page follows, and
 * the comment beans, passing the post-comments constant to BaseEvent.
 */
package com.fennedex.android.common.event.post;

import com.fennedex.android.common.api.bean.post.PostCommentBean;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.base.base.BaseEvent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class PostCommentsEvent extends BaseEvent {
    private int pageIndex;
    private boolean hasNextPage;
    /**
     * The caller's list reference is stored as is, so later changes to it show through here, and
     * null is accepted.
     */
    private List<PostCommentBean> commentList;

    public PostCommentsEvent(int pageIndex, boolean hasNextPage, List<PostCommentBean> commentList) {
        super(EventConstants.POST_COMMENTS);
        this.pageIndex = pageIndex;
        this.hasNextPage = hasNextPage;
        this.commentList = commentList;
    }
}
