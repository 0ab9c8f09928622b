// Stands in for the app's EasyHttp fork: a GET request, its params sent in the query.
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    /**
     * The path and params, the same for two requests that ask for the same thing.
     */
    public String getRequestKey() {
        StringBuilder key = new StringBuilder(url);
        char separator = '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            key.append(separator).append(param.getKey()).append('=').append(param.getValue());
            separator = '&';
        }
        return key.toString();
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
