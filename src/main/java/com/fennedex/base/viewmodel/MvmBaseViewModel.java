package com.fennedex.base.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.fennedex.base.model.SuperBaseModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Base view model of the MVVM pages: holds the page view weakly, so a page that is gone reads as
 * null from getPageView(), and owns the model that subclasses create in initModel().
 *
 * @param <V> 页面接口
 * @param <M> 数据模型
 */
public abstract class MvmBaseViewModel<V, M extends SuperBaseModel> extends ViewModel implements IMvvmBaseViewModel<V> {

    /**
     * The reference is weak so the view model, which outlives configuration changes, does not keep
     * a finished page in memory.
     */
    private Reference<V> mUiRef;

    protected M model;

    @Override
    public void attachUi(V view) {
        // A new page replaces the previous reference.
        mUiRef = new WeakReference<>(view);
    }

    /**
     * Null once the page is detached or collected; callbacks must check before use.
     */
    @Override
    @Nullable
    public V getPageView() {
        if (null == mUiRef) {
            return null;
        }
        return mUiRef.get();
    }

    @Override
    public boolean isUiAttach() {
        // The page can be collected right after this returns true. Keep the result of
        // getPageView() and null-check that instead.
        return null != mUiRef && null != mUiRef.get();
    }

    @Override
    public void detachUi() {
        if (null != mUiRef) {
            mUiRef.clear();
            mUiRef = null;
        }
    }

    /**
     * 初始化数据模型
     */
    protected abstract void initModel();

    /**
     * 加载数据
     */
    protected void loadData() {
    }

    /**
     * The page is gone for good: running requests of the model are cancelled and the model is
     * dropped, so a later call must build it again.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        detachUi();
        // The model is null if initModel never ran.
        if (null != model) {
            model.cancel();
            model = null;
        }
    }
}
