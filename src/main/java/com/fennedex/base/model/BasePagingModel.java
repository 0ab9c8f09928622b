/*
 * Paged model that tracks the next page to request and whether one exists, and reports page
 * results to the IPagingModelListener entries in the inherited weakReferenceDeque. load() and
 * reload() restart at page 1, and loadSuccess moves pageIndex past the page just received.
 * loadMore then either requests that page or reports a failure. getCacheDataAndLoad reads a
 * locally cached SimplePageInfo, typed through getTclass, and hands a non-empty cached list to
 * listeners. It calls load() only when no cache exists or isNeedToUpData allows it. Every
 * notification is posted to mUiHandler with zero delay.
 */
package com.fennedex.base.model;

import com.google.gson.reflect.TypeToken;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.utils.GsonUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BasePagingModel<T> extends SuperBaseModel<SimplePageInfo<T>> {

    /**
     * Next page to request, counted from 1 and reset to 1 by load().
     */
    protected int pageIndex = 1;
    private boolean hasNextPage = false;

    protected abstract void loadPage(int page);

    @Override
    protected void load() {
        // Both fields are reset before the request, so a loadMore arriving before the first
        // success sees hasNextPage false and fails instead of fetching.
        pageIndex = 1;
        hasNextPage = false;
        loadPage(pageIndex);
    }

    public void reload() {
        load();
    }

    public void loadMore() {
        // Example: after a success for page 3 with hasNextPage true, pageIndex is 4 and this
        // requests page 4. Once a page reports no next page, this reports the fixed "no more"
        // message through loadFail instead.
        if (hasNextPage) {
            loadPage(pageIndex);
        } else {
            loadFail("没有更多了");
        }
    }

    public void loadInitCache(SimplePageInfo<T> cache) {
        List<T> data = cache.getList();
        // cache itself must be non-null. A missing or empty list sends nothing to listeners.
        if (data == null || data.isEmpty()) {
            return;
        }
        synchronized (BasePagingModel.this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                    if (weakReference.get() instanceof IPagingModelListener) {
                        IPagingModelListener listener = (IPagingModelListener) weakReference.get();
                        if (listener != null) {
                            listener.onLoadInitCache(this, cache.getList());
                        }
                    }
                }
            }, 0);
        }
    }

    public void loadSuccess(SimplePageInfo<T> data) {
        // State is updated on the calling thread before the post, so a loadMore made right after
        // this call already targets the next page.
        pageIndex = data.getPageIndex() + 1;
        hasNextPage = data.isHasNextPage();
        synchronized (BasePagingModel.this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                    if (weakReference.get() instanceof IPagingModelListener) {
                        IPagingModelListener listener = (IPagingModelListener) weakReference.get();
                        if (listener != null) {
                            listener.onLoadFinish(this, data.getList(), data.getPageIndex(), data.isHasNextPage());
                        }
                    }
                }
            }, 0);
        }
    }

    public void loadFail(String errorMsg) {
        synchronized (BasePagingModel.this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                    if (weakReference.get() instanceof IPagingModelListener) {
                        IPagingModelListener listener = (IPagingModelListener) weakReference.get();
                        if (listener != null) {
                            // pageIndex is read when the runnable runs, so listeners get the value
                            // current at delivery. For a failed loadPage(pageIndex) request, that
                            // is the page that was asked for.
                            listener.onLoadFail(this, pageIndex, errorMsg);
                        }
                    }
                }
            }, 0);
        }
    }

    @Override
    protected void notifyCacheData(SimplePageInfo<T> data) {
        // The guard covers a null data object because loadInitCache dereferences its argument
        // without checking it.
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            return;
        }
        loadInitCache(data);
    }

    @Override
    protected Type getTclass() {
        // Example: for B extends A extends BasePagingModel<News>, the loop steps from B to A and
        // stops. A's generic superclass gives News, and the result is SimplePageInfo<News> for
        // Gson. Since this class is abstract, the walk always starts below it.
        Class<?> clazz = getClass();
        while (clazz.getSuperclass() != BasePagingModel.class) {
            clazz = clazz.getSuperclass();
        }
        Type superType = clazz.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type itemType = ((ParameterizedType) superType).getActualTypeArguments()[0];
            return TypeToken.getParameterized(SimplePageInfo.class, itemType).getType();
        }
        //noinspection UnstableApiUsage
        return new TypeToken<SimplePageInfo<T>>() {}.getType();
    }

    @Override
    public void getCacheDataAndLoad() {
        // The unchecked cast relies on getTclass describing SimplePageInfo of the subclass's item
        // type.
        SimplePageInfo<T> localData = (SimplePageInfo<T>) GsonUtils.fromLocalJson(getApkCache(), getTclass());
        if (localData != null) {
            notifyCacheData(localData);
            // Here isNeedToUpData returns false, so found cache suppresses load() unless a
            // subclass overrides it.
            if (isNeedToUpData()) {
                load();
            }
        } else {
            load();
        }
    }

    @Override
    protected boolean isNeedToUpData() {
        return false;
    }
}
