package com.fennedex.base.activity;

import java.util.List;

/**
 * Page view of a paged list fed by BasePagingModel: page indexes start at 1, so page 1 is a
 * refresh and any later page is appended.
 */
public interface IBasePagingView<T> extends IBaseView {

    /**
     * 缓存数据
     */
    void onLoadInitCache(List<T> data);

    /**
     * 加载完成
     *
     * @param data    本页数据
     * @param page    本页页码
     * @param hasMore 是否还有下一页
     */
    void onLoadFinished(List<T> data, int page, boolean hasMore);

    /**
     * 加载失败
     *
     * @param page    失败的页码
     * @param message 失败原因
     */
    void onLoadFail(int page, String message);
}
