// Stands in for the app's EasyHttp fork: the callback a request reports to.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.Utils;

import java.lang.reflect.Type;

/**
 * Receives one request's outcome: onStart when it is sent, then either onSuccess (twice when a
 * cached and a different fresh answer are both delivered) followed by onCompleted, or one of
 * onError, onUnauthorized (HTTP 401) and onForbidden (HTTP 403), which end the request without
 * onCompleted.
 *
 * <p>The {@code data} of the answer is read into the type argument the subclass gives T; with
 * String the whole answer text is delivered.
 */
public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    public abstract void onUnauthorized();

    public abstract void onForbidden();

    /**
     * The type the answer is read into: T as bound by this callback's class.
     */
    public Type getType() {
        return Utils.findNeedClass(getClass());
    }

    /**
     * The class of {@link #getType()}, without its type arguments.
     */
    public Type getRawType() {
        return Utils.findRawType(getClass());
    }
}
