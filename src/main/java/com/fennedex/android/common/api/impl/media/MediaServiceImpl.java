/*
 * Fetches storage upload settings for a bucket and access type from the media token endpoint. It
 * offers them either as a lazy request that the caller runs itself or as a blocking call. The
 * blocking form builds the same lazy request, passes its callback results into a
 * CompletableFuture, and waits on that future with a time limit. The two-argument blocking form
 * uses a 2000 ms limit.
 */
package com.fennedex.android.common.api.impl.media;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.media.OssConfigBean;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.api.media.MediaService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOssAccessType;
import com.fennedex.android.common.enums.EOssBucket;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class MediaServiceImpl extends AppClientImpl.BaseService implements MediaService {


    @Override
    public OssConfigBean getOssConfigSync(EOssBucket bucket, EOssAccessType accessType) {
        // Uses a fixed 2000 ms wait. The three-argument overload below explains what a timeout
        // returns.
        return getOssConfigSync(bucket, accessType, 2000L);
    }

    @Override
    public LazyRequest<OssConfigBean> getOssConfig(EOssBucket bucket, EOssAccessType accessType) {

        // The bucket name and access code go out as query parameters, and a null enum throws right
        // here before any request exists. NO_CACHE means each call reaches the server and never
        // reuses a stored response.
        Map paramsMap = new HashMap<>();
        paramsMap.put("bucket",bucket.getBucket());
        paramsMap.put("accessType",accessType.getCode());

        return createLazyRequest(EasyHttp.get("/media/storage/getToken/v2")
                .params(paramsMap)
                .cacheMode(CacheMode.NO_CACHE));
    }

    /**
     * Blocks the calling thread for up to timeout milliseconds. It returns null in four cases: a
     * timeout, a server error (get throws ExecutionException from completeExceptionally), an
     * interruption, or a successful reply with no data. Callers cannot tell these cases apart from
     * the result. For example, with timeout 2000 and no callback within that time,
     * TimeoutException is caught and null is returned.
     */
    public OssConfigBean getOssConfigSync(EOssBucket bucket, EOssAccessType accessType, long timeout) {
        // 创建CompletableFuture来存储异步结果
        CompletableFuture<OssConfigBean> future = new CompletableFuture<>();
        // observeOnMain(false) is set so that delivering the callback does not wait on the main
        // thread, which may be the thread blocked in get below.
        this.getOssConfig(bucket,accessType)
                .observeOnMain(false)
                .execute(new ApiCallBack<OssConfigBean>() {
                    @Override
                    public void onError(ApiException e) {
                        future.completeExceptionally(e);
                    }

                    @Override
                    public void onSuccess(OssConfigBean data, int count) {
                        if (data != null) {
                            future.complete(data);
                        } else {
                            future.complete(null);
                        }
                    }

                    @Override
                    protected void onCompleted(OssConfigBean result) {

                    }
                });
        try {
            // Every checked exception from get, including timeout and interruption, ends in the
            // catch below, so this method never throws them to its caller.
            return future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
