/*
 * Wraps the HTTP CallBack so subclasses receive each success with a running count and, at
 * completion, the data from the last success. Unauthorized responses log the user out, and
 * forbidden ones show a permission toast.
 */
package com.fennedex.android.common.callback;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.base.BaseApplication;
import com.zhouyou.http.callback.CallBack;

public abstract class ApiCallBack<T> extends CallBack<T> {


    private int mCalled = 0;
    private T mData;



    @Override
    public void onStart() {
    }

    protected abstract void onSuccess(T t, int count);

    protected abstract void onCompleted(T t);


    @Override
    public final void onSuccess(T t) {
        mCalled++;
        mData = t;
        onSuccess(t, mCalled);
    }

    @Override
    public final void onCompleted() {
        // mData is still null when completion arrives without any success.
        onCompleted(mData);
    }

    @Override
    public void onUnauthorized() {
        AppBizUtils.logout();
    }

    @Override
    public void onForbidden() {
        AppUtils.showToast(BaseApplication.getInstance(), "暂无权限");
    }
}
