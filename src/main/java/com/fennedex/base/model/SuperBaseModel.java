package com.fennedex.base.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fennedex.base.utils.GsonUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Root of the data models. Listeners are held weakly, so a view model that is gone is simply
 * skipped; results are delivered on the main thread through mUiHandler.
 *
 * @param <T> 模型数据类型
 */
public abstract class SuperBaseModel<T> {

    /**
     * Results go to the main thread whatever thread load() ran on.
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Weakly consistent on iteration, so a listener may unregister while results are delivered.
     */
    protected ConcurrentLinkedQueue<WeakReference<IBaseModelListener>> weakReferenceDeque = new ConcurrentLinkedQueue<>();

    private CompositeDisposable mCompositeDisposable;

    /**
     * 注册监听，同一个监听只注册一次
     */
    public void register(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                IBaseModelListener item = weakReference.get();
                if (item == null) {
                    // Drops listeners that were collected.
                    weakReferenceDeque.remove(weakReference);
                } else if (item == listener) {
                    // Compared by identity: a listener registered twice is kept once.
                    return;
                }
            }
            // Added at the tail, so listeners are called in the order they registered.
            weakReferenceDeque.add(new WeakReference<>(listener));
        }
    }

    /**
     * 取消监听
     */
    public void unRegister(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            for (WeakReference<IBaseModelListener> weakReference : weakReferenceDeque) {
                IBaseModelListener item = weakReference.get();
                // Also removes entries whose listener was collected.
                if (item == null || item == listener) {
                    weakReferenceDeque.remove(weakReference);
                }
            }
        }
    }

    /**
     * 加载网络数据
     */
    protected abstract void load();

    /**
     * 通知缓存数据
     */
    protected abstract void notifyCacheData(T data);

    /**
     * Type of the cached data, read from the subclass's type argument when it gives one.
     */
    protected Type getTclass() {
        // Only the direct superclass is read: a model extending a concrete model gets null, and
        // one extending a still-generic class gets a type variable.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > 0) {
                return args[0];
            }
        }
        return null;
    }

    /**
     * 有缓存时是否仍然请求网络数据
     */
    protected boolean isNeedToUpData() {
        return true;
    }

    /**
     * Data shipped with the app (JSON) that is shown before the first network answer; none by
     * default.
     */
    protected String getApkCache() {
        return null;
    }

    /**
     * Shows the cached data first, then loads from the network unless the cache is enough.
     */
    public void getCacheDataAndLoad() {
        String cache = getApkCache();
        Type type = getTclass();
        T data = null;
        // An empty cache or a missing type skips parsing and goes straight to load().
        if (!TextUtils.isEmpty(cache) && type != null) {
            data = GsonUtils.fromLocalJson(cache, type);
        }
        // A null parse result counts as no cache and only loads.
        if (data != null) {
            notifyCacheData(data);
            if (isNeedToUpData()) {
                // The cache is reported first; with BasePagingModelDeprecated it arrives as a
                // posted refresh before the network answer.
                load();
            }
        } else {
            load();
        }
    }

    /**
     * 记录请求，cancel 时取消
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        synchronized (this) {
            // RxJava disposes anything added to a disposed composite at once, so a new one is made
            // after cancel().
            if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * 取消所有请求
     */
    public void cancel() {
        synchronized (this) {
            if (mCompositeDisposable != null) {
                mCompositeDisposable.dispose();
                // Cleared so later requests start a new composite; cancel() does not block future
                // requests.
                mCompositeDisposable = null;
            }
        }
    }
}
