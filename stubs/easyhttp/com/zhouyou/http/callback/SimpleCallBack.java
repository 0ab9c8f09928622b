// Stands in for the app's EasyHttp fork: a callback that only needs onSuccess and onError.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * onStart and onCompleted do nothing; HTTP 401 and 403 arrive as onError with that code.
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onUnauthorized() {
        onError(new ApiException(401, "登录已失效，请重新登录"));
    }

    @Override
    public void onForbidden() {
        onError(new ApiException(403, "暂无权限"));
    }
}
