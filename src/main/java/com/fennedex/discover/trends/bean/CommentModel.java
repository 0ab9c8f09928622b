/*
 * Serializable comment record with its replies nested in subComments; Lombok @Data generates the
 * accessors except the hand-written getLike.
 */
package com.fennedex.discover.trends.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 动态评论，顶级评论带有其下的回复（subComments）
 */
@Data
public class CommentModel implements Serializable {

    /**
     * 评论ID
     */
    private String id;

    /**
     * 所回复的评论ID，顶级评论为空
     */
    private String commentId;

    /**
     * 动态ID
     */
    private String postId;

    /**
     * 评论用户ID
     */
    private String uid;

    private String nickname;

    private String avatar;

    /**
     * 评论内容
     */
    private String text;

    private String createdTime;

    /**
     * 是否点赞
     */
    private Boolean like;

    /**
     * 回复列表
     */
    private List<CommentModel> subComments;

    /**
     * Treats a missing like flag as false, so this getter never returns null even though the field
     * is a nullable Boolean.
     */
    public Boolean getLike() {
        return like != null && like;
    }

    /**
     * 在回复列表末尾加上一条回复
     */
    public void addComment(CommentModel comment) {
        // The list is created lazily, so a comment that has no replies can keep subComments as
        // null.
        if (subComments == null) {
            subComments = new ArrayList<>();
        }
        subComments.add(comment);
    }
}
