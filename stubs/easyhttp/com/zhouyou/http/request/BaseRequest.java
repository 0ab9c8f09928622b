// Stands in for the app's EasyHttp fork: the request builder and its execution.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.func.ApiAdapterFunc;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Built fluently, then sent by execute on an IO thread. The answer is the envelope
 * {@code {code, msg, data}}: code "0000" is success and {@code data} goes to onSuccess, any other
 * code goes to onError as an ApiException with that code and msg. Callbacks run on the main
 * thread unless observeOnMain(false) is set.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final String SUCCESS_CODE = "0000";
    private static final Gson GSON = new Gson();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private boolean observeOnMain = true;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /**
     * A null value is left out.
     */
    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return self();
    }

    public R params(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    /**
     * A key kept apart per user: uid + "_" + key.
     */
    public R cacheKey(String uid, String key) {
        return cacheKey(uid + "_" + key);
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R observeOnMain(boolean observeOnMain) {
        this.observeOnMain = observeOnMain;
        return self();
    }

    public void removeCache(String key) {
        EasyHttp.removeCache(key);
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(callBack, null);
    }

    /**
     * With an ApiAdapterFunc the whole answer text goes through it to onSuccess, whatever its code.
     */
    public <T> Disposable execute(CallBack<T> callBack, ApiAdapterFunc<T> adapterFunc) {
        Type type = callBack.getType();
        Observable<Result<T>> observable = Observable.<Result<T>>create(emitter -> {
            try {
                load(emitter, type, adapterFunc);
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
        if (observeOnMain) {
            observable = observable.observeOn(AndroidSchedulers.mainThread());
        }
        callBack.onStart();
        return observable.subscribeWith(new DisposableObserver<Result<T>>() {
            @Override
            public void onNext(Result<T> result) {
                callBack.onSuccess(result.value);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpStatusException && ((HttpStatusException) e).code == 401) {
                    callBack.onUnauthorized();
                } else if (e instanceof HttpStatusException && ((HttpStatusException) e).code == 403) {
                    callBack.onForbidden();
                } else {
                    callBack.onError(toApiException(e));
                }
            }

            @Override
            public void onComplete() {
                callBack.onCompleted();
            }
        });
    }

    protected abstract Request.Builder createRequest(HttpUrl url);

    protected HttpUrl resolveUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return HttpUrl.get(url);
        }
        String base = EasyHttp.getInstance().getBaseUrl();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return HttpUrl.get(base + (url.startsWith("/") ? url : "/" + url));
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    private <T> void load(ObservableEmitter<Result<T>> emitter, Type type, ApiAdapterFunc<T> adapterFunc) throws Exception {
        String key = cacheMode == CacheMode.NO_CACHE ? null : cacheKey;
        String cached = key != null ? EasyHttp.getInstance().readCache(key) : null;
        if (cached != null && (cacheMode == CacheMode.FIRST_CACHE || cacheMode == CacheMode.CACHE_AND_REMOTE_DISTINCT)) {
            emitter.onNext(convert(cached, type, adapterFunc));
            if (cacheMode == CacheMode.FIRST_CACHE) {
                emitter.onComplete();
                return;
            }
        }
        String body;
        try {
            body = fetch(emitter);
        } catch (IOException e) {
            boolean refused = e instanceof HttpStatusException && ((HttpStatusException) e).code < 500;
            if (cacheMode == CacheMode.FIRST_REMOTE && cached != null && !refused) {
                emitter.onNext(convert(cached, type, adapterFunc));
                emitter.onComplete();
                return;
            }
            throw e;
        }
        Result<T> result = convert(body, type, adapterFunc);
        if (key != null && isSuccess(body)) {
            EasyHttp.getInstance().writeCache(key, body);
        }
        if (cacheMode != CacheMode.CACHE_AND_REMOTE_DISTINCT || !body.equals(cached)) {
            emitter.onNext(result);
        }
        emitter.onComplete();
    }

    private String fetch(ObservableEmitter<?> emitter) throws IOException {
        Call call = EasyHttp.getInstance().getOkHttpClient().newCall(createRequest(resolveUrl()).build());
        emitter.setCancellable(call::cancel);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code(), response.message());
            }
            ResponseBody responseBody = response.body();
            return responseBody != null ? responseBody.string() : "";
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Result<T> convert(String body, Type type, ApiAdapterFunc<T> adapterFunc) throws ApiException {
        if (adapterFunc != null) {
            return new Result<>(adapterFunc.apply(body));
        }
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        String code = text(envelope.get("code"));
        if (!SUCCESS_CODE.equals(code)) {
            throw new ApiException(toInt(code), text(envelope.get("msg")));
        }
        if (type == String.class) {
            return new Result<>((T) body);
        }
        JsonElement data = envelope.get("data");
        if (data == null || data.isJsonNull() || type == Void.class) {
            return new Result<>(null);
        }
        return new Result<>(GSON.fromJson(data, type));
    }

    private static boolean isSuccess(String body) {
        try {
            return SUCCESS_CODE.equals(text(JsonParser.parseString(body).getAsJsonObject().get("code")));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static int toInt(String code) {
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return ApiException.UNKNOWN;
        }
    }

    private static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpStatusException) {
            return new ApiException(((HttpStatusException) e).code, "网络错误", e);
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(ApiException.TIMEOUT_ERROR, "网络连接超时", e);
        }
        if (e instanceof IOException) {
            return new ApiException(ApiException.NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new ApiException(ApiException.PARSE_ERROR, "解析错误", e);
        }
        return new ApiException(ApiException.UNKNOWN, "未知错误", e);
    }

    /**
     * One delivered value, which may be null.
     */
    private static class Result<T> {
        final T value;

        Result(T value) {
            this.value = value;
        }
    }

    /**
     * An answer with an HTTP status other than 2xx.
     */
    private static class HttpStatusException extends IOException {
        final int code;

        HttpStatusException(int code, String message) {
            super("HTTP " + code + " " + message);
            this.code = code;
        }
    }
}
