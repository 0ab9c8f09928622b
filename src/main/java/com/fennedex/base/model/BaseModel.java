/*
 * Single-result model that reports load start, success and failure to the listeners held in the
 * inherited weakReferenceDeque. Each notifier posts a runnable to mUiHandler with zero delay. That
 * runnable walks the deque and skips entries whose referent has been collected or is not an
 * IModelListener. Cached data from the superclass reaches listeners through the same success path.
 */
package com.fennedex.base.model;

import java.lang.ref.WeakReference;

public abstract class BaseModel<T> extends SuperBaseModel<T> {
    /**
     * 通知开始请求数据
     */
    public void loadStart() {
        // Listeners are called from the posted runnable, not inside this call, so delivery is
        // queued on the handler.
        synchronized (BaseModel.this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                    // A cleared reference fails the instanceof test. get() is read again and
                    // null-checked because the referent can be collected between the two reads.
                    if (weakReference.get() instanceof IModelListener) {
                        IModelListener listener = (IModelListener) weakReference.get();
                        if (listener != null) {
                            listener.onLoadStart(this);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * 加载成功，通知外界刷新数据
     */
    public void loadSuccess(T data) {
        synchronized (BaseModel.this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                    if (weakReference.get() instanceof IModelListener) {
                        IModelListener listener = (IModelListener) weakReference.get();
                        if (listener != null) {
                            //noinspection unchecked
                            listener.onLoadFinish(this, data);
                        }
                    }
                }
            }, 0);
        }
    }

    protected void loadFail(String errorMsg) {
        synchronized (BaseModel.this) {
            mUiHandler.postDelayed(() -> {
                for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                    if (weakReference.get() instanceof IModelListener) {
                        IModelListener listener = (IModelListener) weakReference.get();
                        if (listener != null) {
                            listener.onLoadFail(this, errorMsg);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * Cached data is delivered exactly like a fresh result, through onLoadFinish.
     */
    @Override
    protected void notifyCacheData(T data) {
        loadSuccess(data);
    }
}
