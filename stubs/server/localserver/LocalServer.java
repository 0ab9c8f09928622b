// Local backend replacement: stands in for the app's remote backend (the AppConfig.API_ENDPOINT host) on 127.0.0.1.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small in-memory HTTP backend: one class per area registers its paths in a shared
 * {@link Router}; JSON answers use the envelope {"code":"0000","msg":"ok","data":...}.
 * Start it with {@link #start(int)} (0 = any free port) or from the command line.
 */
public final class LocalServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String OK = "0000";

    private final Store store = new Store();
    private final Router router = new Router();
    private final List<Area> areas = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    private LocalServer() {
        areas.add(new UcenterArea(this));
        areas.add(new UserArea(this));
        areas.add(new PostArea(this));
        areas.add(new MediaArea(this));
        areas.add(new FinanceArea(this));
        areas.add(new GiftArea(this));
        areas.add(new ImArea(this));
        areas.add(new AuditArea(this));
        areas.add(new DataArea(this));
        areas.add(new AppRelease(this));
        for (Area a : areas) {
            a.register(router);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LocalServer server = start(port);
        System.out.println("Local server listening at " + server.getBaseUrl());
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static LocalServer start(int port) throws IOException {
        LocalServer server = new LocalServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::dispatch);
        server.http.start();
        return server;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code sent to this mobile (used or not), or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.lastCodes.get(mobile);
        }
    }

    /** Ties a one-tap sign-in token (as the one-tap stand-in hands it out) to a mobile. */
    public void bindOneLoginToken(String token, String mobile) {
        synchronized (store) {
            store.oneLoginMobiles.put(token, mobile);
        }
    }

    /** Test hook: mutes posting for the user until the given time (epoch ms; 0 lifts it). */
    public void mutePosting(String uid, long untilMillis) {
        synchronized (store) {
            store.accounts.get(uid).postMuteUntil = untilMillis;
        }
    }

    /** Test hook: mutes messaging for the user until the given time (epoch ms; 0 lifts it). */
    public void muteMessages(String uid, long untilMillis) {
        synchronized (store) {
            store.accounts.get(uid).msgMuteUntil = untilMillis;
        }
    }

    /** Test hook: copies of the reports received, oldest first. */
    public List<Map<String, String>> reports() {
        synchronized (store) {
            List<Map<String, String>> copy = new ArrayList<>();
            for (Map<String, String> r : store.reports) {
                copy.add(new java.util.LinkedHashMap<>(r));
            }
            return copy;
        }
    }

    /**
     * Publishes a new app version as an operator would: the APK is served for download and every
     * account gets the upgrade notice over IM. Returns the download URL.
     */
    public String publishUpgrade(int vcode, String title, String msg, boolean required, byte[] apk) {
        synchronized (store) {
            for (Area a : areas) {
                if (a instanceof AppRelease) {
                    return ((AppRelease) a).publish(vcode, title, msg, required, apk);
                }
            }
            throw new IllegalStateException("no release area");
        }
    }

    /**
     * What an operator sees of one user's submissions, oldest first: "feedback" and "marketRating"
     * (one map per submission), "appSettings" (the last settings synced, one map).
     */
    public List<Map<String, String>> records(String kind, String uid) {
        synchronized (store) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Area a : areas) {
                if (a instanceof AuditArea && ("feedback".equals(kind) || "marketRating".equals(kind))) {
                    for (Map<String, String> m : "feedback".equals(kind) ? ((AuditArea) a).feedbacks : ((AuditArea) a).marketRatings) {
                        if (uid.equals(m.get("uid"))) {
                            out.add(new java.util.LinkedHashMap<>(m));
                        }
                    }
                } else if (a instanceof UserArea && "appSettings".equals(kind)) {
                    Map<String, String> m = ((UserArea) a).settings.appSettingsOf(uid);
                    if (m != null) {
                        out.add(m);
                    }
                }
            }
            return out;
        }
    }

    /** Test hook: the page names of the visit logs uploaded for this user (/data/log/app/visit), oldest first. */
    public List<String> pageVisits(String uid) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Map<String, Object> log : store.pageVisitLogs) {
                if (uid.equals(log.get("uid"))) {
                    out.add((String) log.get("viewName"));
                }
            }
            return out;
        }
    }

    /**
     * Test-only (no path calls it): the payment of this user's newest order went through, as the
     * payment platform would report it. Returns the order number, or null when there is no order.
     */
    public String payLastOrder(String uid) {
        synchronized (store) {
            return store.wallet.payLastOrder(store, uid);
        }
    }

    /** Test-only (no path calls it): the number of this user's newest order, paid or not, or null. */
    public String lastOrder(String uid) {
        synchronized (store) {
            String last = null;
            for (Wallet.Order o : store.wallet.orders.values()) {
                if (o.uid.equals(uid)) {
                    last = o.orderNo;
                }
            }
            return last;
        }
    }

    Store store() {
        return store;
    }

    /** The "SMS gateway": the code is printed and kept for {@link #lastCode(String)}. */
    void sendSms(String mobile, String code) {
        store.lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Call call = new Call(ex, body);
            Router.Route route = router.find(call.method(), call.path());
            Object result;
            try {
                if (route == null) {
                    throw new ApiError(404, "404", "接口不存在：" + call.path());
                }
                if ("405".equals(route.method)) {
                    throw new ApiError(405, "405", "不支持的请求方法：" + call.method());
                }
                synchronized (store) {
                    String token = call.header("X-TOKEN");
                    call.uid = token == null ? null : store.uidByToken.get(token);
                    if (route.auth && call.uid == null) {
                        throw ApiError.unauthorized();
                    }
                    result = route.handler.handle(call);
                }
            } catch (ApiError e) {
                writeJson(ex, e.httpStatus, envelope(e.code, e.getMessage(), null));
                return;
            }
            if (result instanceof Raw) {
                writeRaw(ex, (Raw) result);
            } else {
                writeJson(ex, 200, envelope(OK, "ok", result));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            writeJson(ex, 500, envelope("500", "服务器内部错误", null));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static void writeJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void writeRaw(HttpExchange ex, Raw raw) throws IOException {
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        if (head || raw.body.length == 0) {
            ex.sendResponseHeaders(raw.status, -1);
            return;
        }
        ex.sendResponseHeaders(raw.status, raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
