// Local backend replacement: one incoming request, with its parameters read the way the app sends them.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters come from the query string, a form body or a JSON body (object members, with
 * non-string values kept as their JSON text); body values win over query values.
 */
final class Call {
    private final HttpExchange exchange;
    private final byte[] body;
    private final Map<String, String> params = new HashMap<>();
    private JsonElement json;
    String uid;

    Call(HttpExchange exchange, byte[] body) {
        this.exchange = exchange;
        this.body = body;
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type != null && type.toLowerCase().contains("multipart/")) {
            return;
        }
        if ((type != null && type.toLowerCase().contains("json")) || text.startsWith("{") || text.startsWith("[")) {
            if (!text.isEmpty()) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    json = null;
                }
            }
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v == null || v.isJsonNull()) {
                        params.remove(e.getKey());
                    } else if (v.isJsonPrimitive()) {
                        params.put(e.getKey(), v.getAsString());
                    } else {
                        params.put(e.getKey(), v.toString());
                    }
                }
            }
        } else if (type == null || type.toLowerCase().contains("x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    String method() {
        return exchange.getRequestMethod().toUpperCase();
    }

    /** The decoded request path, without query. */
    String path() {
        return exchange.getRequestURI().getPath();
    }

    String rawPath() {
        return exchange.getRequestURI().getRawPath();
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    Headers headers() {
        return exchange.getRequestHeaders();
    }

    /** host:port the client used to reach this server. */
    String host() {
        String h = header("Host");
        if (h == null || h.isEmpty()) {
            h = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return h;
    }

    byte[] body() {
        return body;
    }

    /** The JSON body, or null when the body is not JSON. */
    JsonElement json() {
        return json;
    }

    JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** Value or null; an empty value counts as absent. */
    String param(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    String required(String name) throws ApiError {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.param("缺少参数：" + name);
        }
        return v.trim();
    }

    /** The signed-in user; only set on paths registered as needing one. */
    String uid() throws ApiError {
        if (uid == null) {
            throw ApiError.unauthorized();
        }
        return uid;
    }
}
