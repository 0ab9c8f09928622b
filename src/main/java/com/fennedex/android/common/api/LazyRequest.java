package com.fennedex.android.common.api;

import com.zhouyou.http.callback.CallBack;

/**
 * A request is built first and sent only when execute is called.
 */
public interface LazyRequest<T> {

    LazyRequest<T> observeOnMain(boolean observeOnMain);

    void execute(CallBack<T> callBack);

    /**
     * With singleton set, calls that share a request key share one network call.
     */
    void execute(CallBack<T> callBack, boolean singleton);

}
