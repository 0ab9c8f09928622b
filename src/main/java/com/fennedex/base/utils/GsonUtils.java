package com.fennedex.base.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson 工具类
 */
public class GsonUtils {
    private static final String TAG = "GsonUtils";

    /**
     * One Gson serves all calls, since Gson instances can be shared between threads.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {}

    /**
     * Parses JSON; empty text and text that does not parse give null instead of an exception.
     */
    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A JSON null literal also gives null. Syntax errors are JsonParseException
            // subclasses, so they are caught too.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.e(TAG, "fromLocalJson: " + e.getMessage());
            return null;
        }
    }

    /**
     * Same as the Class form, for generic types such as lists.
     */
    public static <T> T fromLocalJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Log.e(TAG, "fromLocalJson: " + e.getMessage());
            return null;
        }
    }

    public static String toJson(Object object) {
        // A null object gives the text "null", not null.
        return GSON.toJson(object);
    }
}
