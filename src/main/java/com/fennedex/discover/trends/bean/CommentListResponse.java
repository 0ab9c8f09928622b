/*
 * One page of comments; getLastPage exposes PageInfo's isLastPage under a get-style name.
 */
package com.fennedex.discover.trends.bean;

import com.fennedex.android.common.api.bean.PageInfo;

/**
 * 动态评论的一页，通过 EventBus 发给详情页
 */
public class CommentListResponse extends PageInfo<CommentModel> {

    public boolean getLastPage() {
        return isLastPage();
    }
}
