// Stands in for the app's EasyHttp fork: a callback that ignores every outcome.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public class EmptyCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onUnauthorized() {
    }

    @Override
    public void onForbidden() {
    }
}
