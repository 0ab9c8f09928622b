package com.fennedex.base.activity;

/**
 * Page view of the older paged lists fed by BasePagingModelDeprecated, which only report the end
 * of the data and the failure of a load-more.
 */
public interface IBasePagingViewDeprecated extends IBaseView {

    /**
     * 没有更多数据
     */
    void onLoadMoreEmpty();

    /**
     * 加载更多失败
     */
    void onLoadMoreFailure(String message);
}
