/*
 * Provides the app's HTTP service layer: a static registry maps each service interface to an
 * implementation class and creates one cached instance per interface on first lookup. BaseService
 * gives subclasses helpers that wrap library requests in LazyRequest objects and build JSON
 * bodies. A LazyRequest either runs its request directly and hands the returned Disposable to
 * DisposableManager, which disposes it after about a minute, or, in singleton mode, merges calls
 * sharing a request key into one BatchCallBack held by SingletonRequestManager. That BatchCallBack
 * fans each event out to every joined callback, replays past events to late joiners, and
 * unregisters its key on a terminal event.
 */
package com.fennedex.android.common.api.impl;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.audit.AuditService;
import com.fennedex.android.common.api.data.DataService;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.api.gift.GiftService;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.api.impl.audit.AuditServiceImpl;
import com.fennedex.android.common.api.impl.data.DataServiceImpl;
import com.fennedex.android.common.api.impl.finance.FinanceServiceImpl;
import com.fennedex.android.common.api.impl.gift.GiftServiceImpl;
import com.fennedex.android.common.api.impl.im.ImServiceImpl;
import com.fennedex.android.common.api.impl.media.MediaServiceImpl;
import com.fennedex.android.common.api.impl.post.PostServiceImpl;
import com.fennedex.android.common.api.impl.ucenter.UserCenterServiceImpl;
import com.fennedex.android.common.api.impl.user.UserServiceImpl;
import com.fennedex.android.common.api.media.MediaService;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.base.utils.GsonUtils;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.BaseRequest;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Function;

import lombok.Data;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppClientImpl {
    /**
     * Filled once in the static block and only read afterwards; an interface missing here makes
     * getService return null.
     */
    private static final Map<Class<?>, Class<?>> implementationClasses = new HashMap<>();

    /**
     * Cache of created service instances keyed by interface, so every later lookup of an interface
     * gets the same instance.
     */
    private static final Map<Class<?>, Object> serviceInstMap;

    static {
        implementationClasses.put(AuditService.class, AuditServiceImpl.class);
        implementationClasses.put(UserService.class, UserServiceImpl.class);
        implementationClasses.put(ImService.class, ImServiceImpl.class);
        implementationClasses.put(GiftService.class, GiftServiceImpl.class);
        implementationClasses.put(MediaService.class, MediaServiceImpl.class);
        implementationClasses.put(FinanceService.class, FinanceServiceImpl.class);
        implementationClasses.put(PostService.class, PostServiceImpl.class);
        implementationClasses.put(UserCenterService.class, UserCenterServiceImpl.class);
        implementationClasses.put(DataService.class, DataServiceImpl.class);

        serviceInstMap = new ConcurrentHashMap<>();
    }

    /**
     * Looks up the implementation class, creates it through its no-argument constructor on first
     * use and returns the cached instance. If construction throws, the trace is printed, nothing
     * is cached and the call returns null; the next call tries again.
     */
    public static <T> T getService(Class<T> clazz) {
        Class<?> implementationClass = implementationClasses.get(clazz);
        if (implementationClass == null) {
            return null;
        }
        if (!serviceInstMap.containsKey(clazz)) {
            try {
                serviceInstMap.put(clazz, implementationClass.newInstance());
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        // The cast is unchecked; it relies on the static block pairing each key with a class of
        // that type.
        return (T) serviceInstMap.get(clazz);
    }

    public static class BaseService {

        /**
         * Wraps an already configured library request without sending it; nothing goes out until
         * execute is called on the returned LazyRequest.
         */
        protected <R extends BaseRequest<R>, T> LazyRequest<T> createLazyRequest(R request) {
            return new LazyRequestImpl<>(request);
        }

        /**
         * Serializes the argument to JSON with GsonUtils and labels the body as application/json
         * in UTF-8.
         */
        protected <T> RequestBody createRequestBody(T t) {
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            return RequestBody.create(type, GsonUtils.toJson(t));
        }
    }

    /**
     * LazyRequest backed by a RequestExecutor; settings such as observeOnMain are applied to the
     * wrapped request before it is executed.
     */
    private static class LazyRequestImpl<R extends BaseRequest<R>, T> implements LazyRequest<T> {

        private final RequestExecutor<R, T> mExecutor;

        public LazyRequestImpl(R mRequest) {
            this.mExecutor = new RequestExecutor<>(mRequest);
        }


        @Override
        public LazyRequest<T> observeOnMain(boolean observeOnMain) {
            mExecutor.observeOnMain(observeOnMain);
            return this;
        }

        @Override
        public void execute(CallBack<T> back) {
            // The Disposable is tracked so the request is disposed once it has lived past
            // DisposableManager's timeout.
            DisposableManager.add(mExecutor.execute(back));
        }

        @Override
        public void execute(CallBack<T> back, boolean singleton) {
            // In singleton mode, calls with the same request key share one network call: the first
            // caller starts it and later callers only join the existing BatchCallBack. Only
            // GetRequest supplies a key, so other request kinds throw RuntimeException here.
            if (!singleton) {
                DisposableManager.add(mExecutor.execute(back));
            } else {
                // Locking on SingletonRequestManager.class, the same lock freeze takes, makes the
                // exists check and the join one step, so the key cannot be removed between them.
                synchronized (SingletonRequestManager.class) {
                    if (SingletonRequestManager.getInstance().exists(mExecutor.getRequestKey())) {
                        SingletonRequestManager.getInstance().batch(mExecutor.getRequestKey(), back);
                    } else {
                        // First caller: batch creates the BatchCallBack and adds this callback,
                        // and the batch itself is then passed to the request as its only callback.
                        BatchCallBack<T> batchCallBack = SingletonRequestManager.getInstance().batch(mExecutor.getRequestKey(), back);
                        mExecutor.execute(batchCallBack);
                    }
                }
            }
        }
    }

    /**
     * 有关请求的处理
     */
    private static class RequestExecutor<R extends BaseRequest<R>, T> {
        private final R mRequest;

        public RequestExecutor(R mRequest) {
            this.mRequest = mRequest;
        }

        /**
         * Applies the flag directly to the wrapped library request and returns this for chaining.
         */
        public RequestExecutor<R, T> observeOnMain(boolean observeOnMain) {
            mRequest.observeOnMain(observeOnMain);
            return this;
        }

        /**
         * Dispatches on the concrete request type to call its execute; any other BaseRequest
         * subclass throws RuntimeException.
         */
        public Disposable execute(CallBack<T> back) {
            if (mRequest instanceof GetRequest) {
                return ((GetRequest) mRequest).execute(back);
            } else if (mRequest instanceof PostRequest) {
                return ((PostRequest) mRequest).execute(back);
            } else if (mRequest instanceof DownloadRequest) {
                return ((DownloadRequest) mRequest).execute(back);
            } else {
                throw new RuntimeException("Unsupported request: " + mRequest);
            }
        }

        /**
         * Key that identifies identical requests for singleton batching; only GetRequest can
         * provide one.
         */
        public String getRequestKey() {
            if (mRequest instanceof GetRequest) {
                return ((GetRequest) mRequest).getRequestKey();
            }
            throw new RuntimeException("Unsupported request: " + mRequest);
        }

    }

    /**
     * 请求创建超过TIMEOUT后，自动释放
     */
    private static class DisposableManager {

        /**
         * Timeout in milliseconds (60 s), used both as the age limit for a request and as the
         * sweep period.
         */
        private static final long TIMEOUT = 60000;
        private static final List<DisposableItem> mDisposables = new ArrayList<>();
        private static final Timer mTimer = new Timer();

        /**
         * Guards one-time scheduling of the sweep task; checked and set under the class lock.
         */
        private static boolean isInit = false;

        public static void init() {
            synchronized (DisposableManager.class) {
                if (isInit) {
                    return;
                }
                isInit = true;
            }
            // Sweeps every TIMEOUT ms, starting TIMEOUT ms after the first add, disposing and
            // dropping items at least TIMEOUT old. Example: an item added 10 s after scheduling is
            // 50 s old at the 60 s sweep and 110 s old at the 120 s sweep, so it is disposed then;
            // a request therefore lives between 60 and 120 s.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (mDisposables) {
                        long nowTime = new Date().getTime();
                        // Items are collected first and removed after the loop, so the list is not
                        // changed while it is being indexed.
                        List<DisposableItem> removeItems = new ArrayList<>();
                        for (int i = 0; i < mDisposables.size(); i++) {
                            DisposableItem item = mDisposables.get(i);
                            if (nowTime - item.getCreateTime() >= TIMEOUT) {
                                // Items already disposed are not disposed again but are still
                                // removed from the list.
                                if (!item.getDisposable().isDisposed()) {
                                    item.getDisposable().dispose();
                                }
                                removeItems.add(item);
                            }
                        }
                        if (removeItems.size() > 0) {
                            mDisposables.removeAll(removeItems);
                        }
                    }
                }
            }, TIMEOUT, TIMEOUT);
        }

        /**
         * Every add first makes sure the sweep timer is running, then stamps the item with the
         * current time in milliseconds.
         */
        public static void add(Disposable disposable) {
            init();
            synchronized (mDisposables) {
                mDisposables.add(new DisposableItem(disposable, new Date().getTime()));
            }
        }

        @Data
        static class DisposableItem {
            private Disposable disposable;
            private long createTime;

            public DisposableItem(Disposable disposable, long createTime) {
                this.disposable = disposable;
                this.createTime = createTime;
            }
        }
    }

    /**
     * Process-wide registry of in-flight singleton batches keyed by request key; a key stays
     * registered until its BatchCallBack sees a terminal event.
     */
    public static class SingletonRequestManager {

        /**
         * Although the map is concurrent, every access also synchronizes on it so the
         * check-then-put in batch stays atomic.
         */
        private final ConcurrentHashMap<String, BatchCallBack<?>> batchCallBackMap;

        private SingletonRequestManager() {
            batchCallBackMap = new ConcurrentHashMap<>();
        }

        public static SingletonRequestManager getInstance() {
            return InstanceHolder.instance;
        }

        public boolean exists(String requestKey) {
            synchronized (batchCallBackMap) {
                return batchCallBackMap.containsKey(requestKey);
            }
        }

        /**
         * Returns the BatchCallBack for the key, creating it on first use; the class of the first
         * callback fixes the response type for the whole batch, and the given callback is then
         * added and receives any recorded events.
         */
        public <T> BatchCallBack<T> batch(String requestKey, CallBack<T> back) {
            synchronized (batchCallBackMap) {
                if (!batchCallBackMap.containsKey(requestKey)) {
                    batchCallBackMap.put(requestKey, new BatchCallBack<>(requestKey, (Class<CallBack<T>>) back.getClass()));
                }
                return ((BatchCallBack<T>) batchCallBackMap.get(requestKey))
                        .add(back);
            }
        }

        public void remove(String requestKey) {
            synchronized (batchCallBackMap) {
                batchCallBackMap.remove(requestKey);
            }
        }

        /**
         * Holder class: the instance is created when getInstance first loads this class, and JVM
         * class initialization makes that thread-safe.
         */
        private static class InstanceHolder {
            private static final SingletonRequestManager instance = new SingletonRequestManager();
        }
    }

    /**
     * Fans out one shared request: every event is delivered to each joined callback and also
     * recorded as a replay function, so a callback joining later receives the same events in the
     * same order.
     */
    private static class BatchCallBack<T> extends CallBack<T> {

        private final ConcurrentLinkedQueue<CallBack<T>> callbacks;
        /**
         * Recorded events in arrival order; each function re-issues one event on the callback it
         * is given.
         */
        private final ConcurrentLinkedQueue<Function<CallBack<T>, Void>> replayFunctions;
        private final String requestKey;
        /**
         * Class of the first joined callback, used only to resolve the response type.
         */
        private final Class<CallBack<T>> callBackClazz;

        public BatchCallBack(String requestKey, Class<CallBack<T>> clazz) {
            this.callbacks = new ConcurrentLinkedQueue<>();
            this.replayFunctions = new ConcurrentLinkedQueue<>();
            this.requestKey = requestKey;
            this.callBackClazz = clazz;
        }

        /**
         * Under the object's lock, replays recorded events to the new callback before queueing it,
         * so it neither misses an event nor receives one twice while events are being delivered.
         */
        public BatchCallBack<T> add(CallBack<T> back) {
            synchronized (this) {
                replayFunctions.forEach(r -> r.apply(back));
                callbacks.add(back);

                return this;
            }

        }

        @Override
        public void onStart() {
            synchronized (this) {
                callbacks.forEach(c -> {
                    if (c != null) {
                        c.onStart();
                    }
                });
                replayFunctions.add(c -> {
                    c.onStart();
                    return null;
                });
            }
        }

        /**
         * Terminal event: freeze first unregisters the key so later singleton calls start a fresh
         * request, then the event is delivered and recorded.
         */
        @Override
        public void onCompleted() {
            freeze();
            synchronized (this) {
                callbacks.forEach(c -> {
                    if (c != null) {
                        c.onCompleted();
                    }
                });
                replayFunctions.add(c -> {
                    c.onCompleted();
                    return null;
                });
            }
        }

        @Override
        public void onError(ApiException e) {
            freeze();
            synchronized (this) {
                callbacks.forEach(c -> {
                    if (c != null) {
                        c.onError(e);
                    }
                });
                replayFunctions.add(c -> {
                    c.onError(e);
                    return null;
                });
            }
        }

        /**
         * Unlike the other events, success does not unregister the key; the batch stays joinable
         * until a terminal event follows, and joiners get the data through replay.
         */
        @Override
        public void onSuccess(T data) {
            synchronized (this) {
                callbacks.forEach(c -> {
                    if (c != null) {
                        c.onSuccess(data);
                    }
                });
                replayFunctions.add(c -> {
                    c.onSuccess(data);
                    return null;
                });
            }
        }

        @Override
        public void onUnauthorized() {
            freeze();
            synchronized (this) {
                callbacks.forEach(c -> {
                    if (c != null) {
                        c.onUnauthorized();
                    }
                });
                replayFunctions.add(c -> {
                    c.onUnauthorized();
                    return null;
                });
            }
        }

        @Override
        public void onForbidden() {
            freeze();
            synchronized (this) {
                callbacks.forEach(c -> {
                    if (c != null) {
                        c.onForbidden();
                    }
                });
                replayFunctions.add(c -> {
                    c.onForbidden();
                    return null;
                });
            }
        }

        /**
         * The response type is derived from the first callback's class through the library's
         * Utils, since T itself is erased in this class.
         */
        @Override
        public Type getType() {
            return Utils.findNeedClass(callBackClazz);
        }

        @Override
        public Type getRawType() {
            return Utils.findRawType(callBackClazz);
        }

        /**
         * Takes the SingletonRequestManager.class lock shared with LazyRequestImpl.execute before
         * removing the key, so removal never interleaves with an exists-then-batch step.
         */
        private void freeze() {
            synchronized (SingletonRequestManager.class) {
                SingletonRequestManager.getInstance().remove(requestKey);
            }
        }
    }
}
