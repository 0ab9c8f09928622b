// Stands in for the app's EasyHttp fork: reads an answer as is, without the {code, msg, data} check.
package com.zhouyou.http.func;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import io.reactivex.functions.Function;

/**
 * Turns the whole answer text into the given type: String keeps the text, any other type is read
 * from it with Gson. The server's code is not checked, so the caller reads code and msg itself.
 */
public class ApiAdapterFunc<T> implements Function<String, T> {
    private final Type type;

    public ApiAdapterFunc(Type type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T apply(String body) {
        if (type == String.class) {
            return (T) body;
        }
        return new Gson().fromJson(body, type);
    }
}
