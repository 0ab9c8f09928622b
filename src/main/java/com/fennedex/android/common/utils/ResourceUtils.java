/*
 * Classifies URL strings: whether one sits under the HTTP client's configured base address, and
 * whether it uses an http or https scheme.
 */
package com.fennedex.android.common.utils;

import android.text.TextUtils;

import com.zhouyou.http.EasyHttp;

/**
 * 资源地址工具类
 */
public class ResourceUtils {

    /**
     * 是否为平台接口下的资源地址，这类地址需要带上登录 token 才能访问
     */
    public static boolean isResourceLink(String url) {
        String baseUrl = EasyHttp.getInstance().getBaseUrl();
        // Returns false when either string is empty, so an unset base address matches no URL.
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(baseUrl) && url.startsWith(baseUrl);
    }

    public static boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
