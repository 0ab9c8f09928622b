// Stands in for the app's EasyHttp fork: a GET whose answer is taken as it comes, not as an envelope.
package com.zhouyou.http.request;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.func.ApiAdapterFunc;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    public DownloadRequest(String url) {
        super(url);
    }

    /**
     * The whole answer goes to onSuccess: as text for a String callback, else read with Gson.
     */
    @Override
    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(callBack, new ApiAdapterFunc<>(callBack.getType()));
    }

    @Override
    protected Request.Builder createRequest(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(builder.build()).get();
    }
}
