/*
 * Callbacks BasePagingModel invokes with the page number and next-page flag, plus one for a
 * non-empty cached list.
 */
package com.fennedex.base.model;

import java.util.List;

public interface IPagingModelListener<T> extends IBaseModelListener {

    void onLoadFail(BasePagingModel model, int pageIndex, String errorMsg);

    void onLoadFinish(BasePagingModel model, List<T> datas, int pageIndex, boolean hasNextPage);

    void onLoadInitCache(BasePagingModel model, List<T> datas);
}
