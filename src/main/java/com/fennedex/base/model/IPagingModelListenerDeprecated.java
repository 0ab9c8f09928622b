/*
 * Results carry flags for whether they belong to a refresh and whether more data remains.
 */
package com.fennedex.base.model;

/**
 * 分页数据加载监听器
 */
public interface IPagingModelListenerDeprecated<T> extends IBaseModelListener {
    void onLoadFail(BasePagingModelDeprecated model, String errorMsg, boolean isRefresh);

    void onLoadFinish(BasePagingModelDeprecated model, T data, boolean isRefresh, boolean hasMoreData);
}
