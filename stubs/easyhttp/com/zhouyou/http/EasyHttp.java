// Stands in for the app's EasyHttp fork: configuration, request factory and response cache.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Sends the app's requests with OkHttp. Set up once at start:
 * {@code EasyHttp.init(app); EasyHttp.getInstance().setBaseUrl(url).addInterceptor(headers);}.
 * Relative paths such as "/ucenter/app/install" are appended to the base URL.
 *
 * <p>Cached answers are kept in memory and, after init or setCacheDirectory, in files.
 */
public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();

    private final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);
    private OkHttpClient client;
    private String baseUrl = "";
    private File cacheDirectory;
    private final Map<String, String> memoryCache = new ConcurrentHashMap<>();

    private EasyHttp() {
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the file cache in the application's cache directory.
     */
    public static void init(Application application) {
        INSTANCE.setCacheDirectory(new File(application.getCacheDir(), "easyhttp"));
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Runs on every request, for example to add the common headers.
     */
    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
        client = null;
        return this;
    }

    public synchronized EasyHttp setCacheDirectory(File directory) {
        this.cacheDirectory = directory;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = clientBuilder.build();
        }
        return client;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * Stops a running request; its callback hears nothing more.
     */
    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void removeCache(String key) {
        INSTANCE.memoryCache.remove(key);
        File file = INSTANCE.cacheFile(key);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * The cached answer text for a key, or null.
     */
    public String readCache(String key) {
        String body = memoryCache.get(key);
        if (body != null) {
            return body;
        }
        File file = cacheFile(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        memoryCache.put(key, body);
        return body;
    }

    public void writeCache(String key, String body) {
        memoryCache.put(key, body);
        File file = cacheFile(key);
        if (file == null) {
            return;
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }

    private synchronized File cacheFile(String key) {
        if (cacheDirectory == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDirectory, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
