package com.fennedex.discover.trends.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 添加评论的请求体
 */
@Data
@AllArgsConstructor
public class CommentBodyRequest implements Serializable {

    /**
     * 所回复的评论ID，顶级评论为空
     */
    private String commentId;

    /**
     * 动态ID
     */
    private String postId;

    /**
     * 评论内容
     */
    private String text;
}
