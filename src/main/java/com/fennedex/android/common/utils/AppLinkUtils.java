package com.fennedex.android.common.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务端下发链接的跳转
 * <p>
 * http(s) 链接在内置网页中打开；其它链接按应用内路由处理，例如 "/user/page/vip?source=1"
 * 或 "app://user/page/vip?source=1" 都打开路由 /user/page/vip 并带上参数 source=1。
 */
public class AppLinkUtils {

    /**
     * A null context or an empty link does nothing. http(s) links open in the web view with an
     * empty title.
     */
    public static void route(Context context, String link) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        if (ResourceUtils.isHttpUrl(link)) {
            RouterUtils.startPageWebView(context, "", link);
            return;
        }
        Uri uri = Uri.parse(link);
        String path = uri.getPath();
        // An app scheme link such as "app://user/page/vip" carries the first path segment as host.
        if (uri.getScheme() != null && !TextUtils.isEmpty(uri.getHost())) {
            path = "/" + uri.getHost() + (path == null ? "" : path);
        }
        // Opaque links such as "tel:123" have no path and no host, so they are dropped here.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // For a repeated name only the first value is kept, e.g. "?a=1&a=2" gives a=1.
                params.put(name, uri.getQueryParameter(name));
            }
        }
        RouterUtils.startActivity(context, path, params);
    }
}
