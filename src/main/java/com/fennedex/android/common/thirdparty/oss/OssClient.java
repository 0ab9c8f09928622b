/*
 * Wraps the OSS SDK for a single bucket behind a lazily created singleton, offering blocking and
 * asynchronous uploads, an asynchronous download, an eTag lookup and public URL building. Each
 * operation starts from getOssConfig. It serves the upload config from memory, then from account
 * MMKV storage, and fetches a new one from MediaService when the config is missing or expires
 * within five minutes. createOSSClient builds the SDK client from that config and caches it in
 * mOss. mCredentialProvider reads the same config whenever the SDK asks for a token. clear empties
 * both caches and the stored copy, so the next call fetches and builds from scratch.
 */
package com.fennedex.android.common.thirdparty.oss;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.media.OssConfigBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.api.media.MediaService;
import com.fennedex.android.common.business.model.media.callback.OnDownloadListener;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.enums.EOssAccessType;
import com.fennedex.android.common.enums.EOssBucket;
import com.fennedex.android.common.utils.FileUtil;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.base.BaseApplication;

import java.io.File;

public class OssClient {
    private static final String TAG = "OssClient";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile OssClient mInstance;

    /**
     * Config cache shared by every method and by the credential provider; it is null until the
     * first getOssConfig call and again after clear.
     */
    private OssConfigBean mOssConfig;
    /**
     * Bucket fixed at construction and sent with every config fetch.
     */
    private EOssBucket mOssBucket;

    /**
     * SDK client shared by all requests; createOSSClient builds it lazily and clear drops it.
     */
    private OSS mOss;
    /**
     * getFederationToken goes through getOssConfig on each call, so a token request from the SDK
     * may itself trigger a storage read or a network fetch.
     */
    private final OSSCredentialProvider mCredentialProvider = new OSSFederationCredentialProvider() {
        @Override
        public OSSFederationToken getFederationToken() {
            OssConfigBean ossConfig = getOssConfig();
            if (ossConfig != null) {
                // The expiration string is parsed as epoch seconds, the same unit getOssConfig
                // compares it in.
                return new OSSFederationToken(ossConfig.getAccessKeyID(), ossConfig.getAccessKeySecret(), ossConfig.getSecurityToken(), Long.parseLong(ossConfig.getExpiration()));
            } else {
                // With no config available, the SDK receives empty keys that expire at 0.
                return new OSSFederationToken("", "", "", 0L);
            }
        }
    };

    /**
     * Only the first call's bucket is used; every later call returns that same instance, whatever
     * bucket it passes.
     */
    public static OssClient getInstance(EOssBucket ossBucket) {
        if (mInstance == null) {
            synchronized (OssClient.class) {
                if (mInstance == null) {
                    mInstance = new OssClient(ossBucket);
                }
            }
        }
        return mInstance;
    }

    private OssClient(EOssBucket ossBucket) {
        mOssBucket = ossBucket;
    }

    /**
     * oss 阻塞上传一个文件
     *
     * @param uploadFile  文件路径
     * @param contentType contentType
     * @param objectKey   object key
     * @return 上传结果，失败时为空对象
     */
    public UploadFileBean ossUpload(String uploadFile, String contentType, String objectKey) {
        // The config is read before the try. If it is null, getBucketName below throws inside the
        // try, and the catch turns that into an empty UploadFileBean.
        OssConfigBean ossConfig = getOssConfig();
        try {
            Log.d(TAG, String.format("ossUpload: uploadFile is %s, contentType is %s, objectKey is %s", uploadFile, contentType, objectKey));

            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType(contentType);
            // The length comes from the file on disk; for a missing file, File.length returns 0.
            metadata.setContentLength(new File(uploadFile).length());
            metadata.setCacheControl("no-cache");
            metadata.setContentDisposition("inline");
            //设置文件访问权限
            metadata.addUserMetadata("x-oss-object-acl", "public-read");
            PutObjectRequest putObjectRequest = new PutObjectRequest(ossConfig.getBucketName(), objectKey, uploadFile);
            putObjectRequest.setMetadata(metadata);
            OSS ossClient = createOSSClient();
            if (ossClient == null) {
                return new UploadFileBean();
            }
            // putObject blocks until the upload ends. Client or service failures throw, so the
            // caller gets an empty bean rather than an exception.
            ossClient.putObject(putObjectRequest);

            // On success, the resource id is the object key itself and the URL is derived from it.
            UploadFileBean uploadFileBean = new UploadFileBean();
            uploadFileBean.setResourceId(objectKey);
            uploadFileBean.setResourceUrl(getResourceUrl(objectKey));
            return uploadFileBean;
        } catch (Exception e) {
            Log.e(TAG, String.format("upload file %s got exception %s", uploadFile, e.getLocalizedMessage()));
        }
        // An empty UploadFileBean with unset id and URL is how this method reports failure.
        return new UploadFileBean();
    }


    /**
     * oss 异步上传一个文件
     *
     * @param uploadFile  文件路径
     * @param contentType contentType
     * @param objectKey   object key
     * @param listener    上传结果回调
     */
    public void ossUpload(String uploadFile, String contentType, String objectKey, OnUploadListener listener) {
        // Every failure path reports through listener.onError with the same message: a null
        // config, a null client, an exception while preparing, or an SDK failure. The listener may
        // be null and is checked each time.
        OssConfigBean ossConfig = getOssConfig();
        if (ossConfig == null) {
            if (listener != null) {
                listener.onError("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            }
            return;
        }
        try {
            Log.d(TAG, String.format("ossUpload: uploadFile is %s, contentType is %s, objectKey is %s", uploadFile, contentType, objectKey));

            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType(contentType);
            metadata.setContentLength(new File(uploadFile).length());
            metadata.setCacheControl("no-cache");
            metadata.setContentDisposition("inline");
            //设置文件访问权限
            metadata.addUserMetadata("x-oss-object-acl", "public-read");


            PutObjectRequest put = new PutObjectRequest(ossConfig.getBucketName(), objectKey, uploadFile);
            put.setMetadata(metadata);
            // Byte counts from the SDK are logged and passed to the listener unchanged.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d(TAG, String.format("onProgress %s/%s", currentSize, totalSize));
                    if (listener != null) {
                        listener.onProgress(currentSize, totalSize);
                    }
                }
            });

            OSS ossClient = createOSSClient();
            if (ossClient == null) {
                if (listener != null) {
                    listener.onError("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                }
                return;
            }
            // asyncPutObject returns at once; the outcome arrives only through this callback, so
            // code after this call cannot rely on the upload having finished.
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d(TAG, String.format("ossUpload onSuccess: %s", result.getETag()));
                    if (listener != null) {
                        UploadFileBean uploadFileBean = new UploadFileBean();
                        uploadFileBean.setResourceId(objectKey);
                        // getResourceUrl calls getOssConfig again, which can refresh the config
                        // from inside the callback.
                        uploadFileBean.setResourceUrl(getResourceUrl(objectKey));
                        listener.onSuccess(uploadFileBean);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Request exception
                    Log.e(TAG, String.format("I am in with onFailure client %s, service %s",clientException, serviceException));
                    // Client exceptions get a stack trace; service exceptions are only logged in
                    // the line above.
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    if (listener != null) {
                        listener.onError("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            }
        }
    }

    /**
     * Follows the async upload's error handling. On success it streams the response body into
     * dstFile through FileUtil.writeStream, using the response's content length as the expected
     * size.
     */
    public void ossDownload(String objectKey, String dstFile, OnDownloadListener listener) {
        OssConfigBean ossConfig = getOssConfig();
        if (ossConfig == null) {
            if (listener != null) {
                listener.onError("\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            }
            return;
        }
        try {
            Log.d(TAG, String.format("ossDownload: objectKey is %s, dstFile is %s", objectKey, dstFile));

            GetObjectRequest get = new GetObjectRequest(ossConfig.getBucketName(), objectKey);
            get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                @Override
                public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                    if (listener != null) {
                        listener.onProgress(currentSize, totalSize);
                    }
                }
            });

            OSS ossClient = createOSSClient();
            if (ossClient == null) {
                if (listener != null) {
                    listener.onError("\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                }
                return;
            }
            ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    long totalSize = result.getContentLength();
                    // The file is written only for a positive content length. A failed write
                    // reports its own message, distinct from the request-failure message.
                    if (totalSize > 0) {
                        boolean success = FileUtil.writeStream(result.getObjectContent(), totalSize, dstFile);
                        if (success) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else {
                            Log.e(TAG, "write download file failed!");
                            if (listener != null) {
                                listener.onError("\u5199\u6587\u4ef6\u5931\u8d25");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Request exception
                    Log.e(TAG, "ossDownload onFailure: ");
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    // Error code, request id, host id and raw message are logged separately, to
                    // help match the failure on the server side.
                    if (serviceException != null) {
                        Log.e(TAG, "ossDownload ErrorCode" + serviceException.getErrorCode());
                        Log.e(TAG, "ossDownload RequestId" + serviceException.getRequestId());
                        Log.e(TAG, "ossDownload HostId" + serviceException.getHostId());
                        Log.e(TAG, "ossDownload RawMessage" + serviceException.getRawMessage());
                    }
                    if (listener != null) {
                        listener.onError("\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError("\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            }
        }
    }

    /**
     * 获取 OssObject 的外网可访问 URL
     *
     * @param objectKey object key
     * @return url
     */
    public String getResourceUrl(String objectKey) {
        OssConfigBean ossConfig = getOssConfig();
        return "http://" + ossConfig.getCnameEndpoint() + "/" + objectKey;
    }

    /**
     * 获取 OssObject tag（eTag）
     *
     * @param objectKey object key
     * @return tag
     */
    public String getTag(String objectKey) {
        // The eTag comes from a HEAD request; null is returned when the config or client is
        // missing or the request fails.
        ObjectMetadata metadata = getOssMetadata(objectKey);
        if (metadata == null) {
            return null;
        }
        return metadata.getETag();
    }

    /**
     * 获取 OssObject metadata 对象
     *
     * @param objectKey object key
     * @return metadata
     */
    private ObjectMetadata getOssMetadata(String objectKey) {
        // Blocking HEAD request. Only ClientException and ServiceException are caught; both are
        // logged and map to null.
        OssConfigBean ossConfig = getOssConfig();
        OSS ossClient = createOSSClient();
        if (ossConfig == null || ossClient == null) {
            return null;
        }
        try {
            HeadObjectRequest headObjectRequest = new HeadObjectRequest(ossConfig.getBucketName(), objectKey);
            HeadObjectResult headObjectResult = ossClient.headObject(headObjectRequest);
            return headObjectResult.getMetadata();
        } catch (ClientException clientException) {
            clientException.printStackTrace();
            Log.e(TAG, "getMetadata client exception " + clientException.getLocalizedMessage());
        } catch (ServiceException serviceException) {
            serviceException.printStackTrace();
            Log.e(TAG, "getMetadata service exception " + serviceException.getLocalizedMessage());
        }
        return null;
    }

    /**
     * 建立缓存
     */
    public void buildCache() {
        // Loads the config from storage or the network ahead of time, so a later upload does not
        // pay for the fetch.
        getOssConfig();
    }

    /**
     * 清除缓存
     */
    public void clear() {
        // Dropping the client together with the config makes createOSSClient build a new client
        // from whatever config is fetched next.
        mOssConfig = null;
        mOss = null;

        // Same storage key that getOssConfig reads and writes; removing it keeps a restart from
        // reusing the old config.
        StorageUtils.accountMMKV().remove("V2:OSS:CONFIG");
    }

    private OssConfigBean getOssConfig() {
        // 内存缓存为空时从本地存储读取
        if (mOssConfig == null) {
            // Storage is read only while memory is empty. After that the in-memory copy is used
            // until it nears expiry or clear runs.
            mOssConfig = StorageUtils.accountMMKV().getObject("V2:OSS:CONFIG", OssConfigBean.class);
        }

        // 配置不存在或将在 5 分钟内过期时重新获取
        final long currentTime = System.currentTimeMillis() / 1000;
        // Refresh window of 300 seconds. Example: with now = 1000 and expiration = 1200, 1200 <
        // 1300, so a new config is fetched. With expiration = 1400 the cached one is kept.
        if (mOssConfig == null || Long.parseLong(mOssConfig.getExpiration()) < currentTime + 5 * 60) {
            // The fetched config is for the bucket passed to getInstance, with READWRITE access.
            mOssConfig = AppClient.getService(MediaService.class).getOssConfigSync(mOssBucket, EOssAccessType.READWRITE);
            if (mOssConfig != null) {
                StorageUtils.accountMMKV().putObject("V2:OSS:CONFIG", mOssConfig);
            }
        }

        return mOssConfig;
    }

    private OSS createOSSClient() {
        OssConfigBean ossConfig = getOssConfig();
        if (ossConfig == null) {
            return null;
        }
        // A new SDK client is built when none is cached, on first use or after clear; otherwise
        // the cached mOss is returned.
        if (mOss == null || !TextUtils.equals(ossConfig.getOssEndpoint(), mOssConfig.getOssEndpoint())) {
            ClientConfiguration configuration = new ClientConfiguration();
            // Connection and socket timeouts are 15 seconds each. At most 5 requests run at once,
            // and a failed request is retried up to 2 times.
            configuration.setConnectionTimeout(15 * 1000); // 连接超时 15 秒
            configuration.setSocketTimeout(15 * 1000); // socket 超时 15 秒
            configuration.setMaxConcurrentRequest(5); // 最大并发请求数
            configuration.setMaxErrorRetry(2); // 失败后最大重试次数
            // Uses the application context and the shared credential provider, so tokens always
            // reflect the current cached config.
            mOss = new OSSClient(BaseApplication.getInstance(), ossConfig.getOssEndpoint(), mCredentialProvider, configuration);
        }
        return mOss;
    }
}
