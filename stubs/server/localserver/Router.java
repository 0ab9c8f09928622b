// Local backend replacement: the path table every area registers into.
package localserver;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** Exact paths per HTTP method, then the longest registered prefix, then one fallback. */
final class Router {

    interface Handler {
        Object handle(Call call) throws ApiError;
    }

    static final class Route {
        final String method;
        final boolean auth;
        final Handler handler;

        Route(String method, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final Map<String, Map<String, Route>> exact = new HashMap<>();
    private final TreeMap<String, Route> prefixes = new TreeMap<>();
    private Route fallback;

    /** GET that needs a signed-in user (X-TOKEN). */
    void get(String path, Handler h) {
        add("GET", path, true, h);
    }

    /** POST that needs a signed-in user (X-TOKEN). */
    void post(String path, Handler h) {
        add("POST", path, true, h);
    }

    /** GET open to anyone. */
    void publicGet(String path, Handler h) {
        add("GET", path, false, h);
    }

    /** POST open to anyone. */
    void publicPost(String path, Handler h) {
        add("POST", path, false, h);
    }

    void add(String method, String path, boolean auth, Handler h) {
        Route old = exact.computeIfAbsent(path, k -> new HashMap<>()).put(method, new Route(method, auth, h));
        if (old != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + path);
        }
    }

    /** Any method on every path under the prefix; the handler checks the method itself. */
    void prefix(String prefix, boolean auth, Handler h) {
        prefixes.put(prefix, new Route("*", auth, h));
    }

    /** Any path that no area claims. */
    void fallback(Handler h) {
        fallback = new Route("*", false, h);
    }

    boolean knowsPath(String path) {
        return exact.containsKey(path);
    }

    /** Null when nothing matches; a path known under another method gives a route of method "405". */
    Route find(String method, String path) {
        Map<String, Route> byMethod = exact.get(path);
        if (byMethod != null) {
            Route r = byMethod.get(method);
            if (r == null && "HEAD".equals(method)) {
                r = byMethod.get("GET");
            }
            return r != null ? r : new Route("405", false, null);
        }
        for (Map.Entry<String, Route> e : prefixes.descendingMap().entrySet()) {
            if (path.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return fallback;
    }
}
