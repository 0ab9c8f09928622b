/*
 * Wraps one shared Gson instance for JSON conversion. The parsing path returns null instead of
 * throwing on absent or malformed input, so callers must null-check the result.
 */
package com.fennedex.android.kit.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fennedex.android.kit.common.clog.CLog;

import java.lang.reflect.Type;

/**
 * Json 工具类
 */
public class GsonUtils {
    private static final String TAG = "GsonUtils";

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 解析本地或消息中的 json，内容为空或格式不对时返回 null
     */
    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        return fromLocalJson(json, (Type) clazz);
    }

    /**
     * TextUtils.isEmpty catches both null and zero-length input before Gson runs; only
     * JsonParseException is turned into a logged null.
     */
    public static <T> T fromLocalJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            CLog.e(TAG, "fromLocalJson failed: " + e.getMessage());
            return null;
        }
    }
}
