package com.fennedex.android.common.api;

import com.zhouyou.http.callback.CallBack;

/**
 * A request is built first and sent only when execute is called.
 */
public interface LazyRequest<T> {

    LazyRequest<T> observeOnMain(boolean observeOnMain);

    void execute(CallBack<T> callBack);

    /**
     * This overload takes the thread choice directly instead of going through observeOnMain.
     */
    void execute(CallBack<T> callBack, boolean observeOnMain);

}
