// Stands in for the app's EasyHttp fork: a POST request with a form or a given body.
package com.zhouyou.http.request;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Without requestBody the params are sent as a form. With it the params go to the query.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    /**
     * An okhttp3 RequestBody is sent as is; any other object as its Gson JSON.
     */
    public PostRequest requestBody(Object body) {
        this.requestBody = body instanceof RequestBody ? (RequestBody) body : RequestBody.create(new Gson().toJson(body), JSON);
        return this;
    }

    @Override
    protected Request.Builder createRequest(HttpUrl url) {
        if (requestBody != null) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
            return new Request.Builder().url(builder.build()).post(requestBody);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(url).post(form.build());
    }
}
