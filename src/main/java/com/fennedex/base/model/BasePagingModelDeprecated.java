package com.fennedex.base.model;

import java.lang.ref.WeakReference;

/**
 * Older paging model: subclasses keep their own page counter and report each page with whether it
 * was empty and whether it came from a refresh; listeners implement IPagingModelListenerDeprecated.
 */
public abstract class BasePagingModelDeprecated<T> extends SuperBaseModel<T> {

    /**
     * 是否为刷新（第一页）
     */
    protected boolean isRefresh = true;

    /**
     * 页码，从 1 开始
     */
    protected int pageIndex = 1;

    /**
     * 刷新，从第一页重新加载
     */
    public void refresh() {
        isRefresh = true;
        // Refresh always restarts at page 1.
        pageIndex = 1;
        load();
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        isRefresh = false;
        // Raised before load() runs, so load() reads the page it has to fetch; a refresh sets it
        // back to 1.
        pageIndex++;
        load();
    }

    /**
     * 加载成功
     *
     * @param data      数据
     * @param isEmpty   本页是否为空
     * @param isRefresh 是否为刷新
     */
    protected void loadSuccess(T data, final boolean isEmpty, final boolean isRefresh) {
        // The lock covers only the posting; listeners run later on the main thread.
        synchronized (this) {
            // Posted even from the main thread, so listeners are never called from inside
            // loadSuccess itself.
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                    // Listeners of other types are skipped. get() is read again below and may by
                    // then be null, hence the check.
                    if (weakReference.get() instanceof IPagingModelListenerDeprecated) {
                        IPagingModelListenerDeprecated listener = (IPagingModelListenerDeprecated) weakReference.get();
                        if (listener != null) {
                            //noinspection unchecked
                            listener.onLoadFinish(BasePagingModelDeprecated.this, data, isEmpty, isRefresh);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * 加载失败
     */
    protected void loadFail(final String errorMsg, final boolean isRefresh) {
        synchronized (this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                    if (weakReference.get() instanceof IPagingModelListenerDeprecated) {
                        IPagingModelListenerDeprecated listener = (IPagingModelListenerDeprecated) weakReference.get();
                        if (listener != null) {
                            listener.onLoadFail(BasePagingModelDeprecated.this, errorMsg, isRefresh);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * Cached data is reported as a non-empty refresh.
     */
    @Override
    protected void notifyCacheData(T data) {
        loadSuccess(data, false, true);
    }
}
