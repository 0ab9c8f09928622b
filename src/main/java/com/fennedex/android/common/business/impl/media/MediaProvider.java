/*
 * Uploads local files to an OSS bucket and turns stored keys into displayable URLs. Each upload
 * first checks that the file exists. It then builds a fresh object key from the prefix, the
 * current hour and a random name, guesses the content type from the file name, and hands the work
 * to the bucket's OssClient. That handoff either reports through a listener or returns an
 * UploadFileBean directly. URL lookup routes each key by its form: resource link, plain http URL
 * or OSS key. The OssClient is picked once per bucket in the constructor, and every call shares
 * it.
 */
package com.fennedex.android.common.business.impl.media;

import android.content.Context;
import android.util.Log;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.business.model.media.callback.OnDownloadListener;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.business.model.media.provider.IMediaProvider;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.android.common.enums.EOssBucket;
import com.fennedex.android.common.thirdparty.oss.OssClient;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.ResourceUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 文件存储服务
 */
public class MediaProvider implements IMediaProvider {
    private static final String TAG = MediaProvider.class.getSimpleName();
    private OssClient mOssClient;
    private Context mContext;

    public MediaProvider(EOssBucket bucket, Context context) {
        mOssClient = OssClient.getInstance(bucket);
        mContext = context;
    }

    @Override
    public void upload(LocalMedia localMedia, EOSSPrefix ossPrefix, OnUploadListener listener) {
        // The picker's available path is resolved through AppUtils.getRealPath before delegating,
        // so the existence check and extension parsing in the string overload run on the resolved
        // path.
        String realFilePath = AppUtils.getRealPath(mContext, localMedia.getAvailablePath());
        upload(realFilePath, ossPrefix, listener);
    }

    @Override
    public void upload(String filePath, EOSSPrefix ossPrefix, OnUploadListener listener) {
        // A null or missing path fails fast through listener.onError without touching OSS, and no
        // further listener callback follows from this method.
        if (filePath == null || !new File(filePath).exists()) {
            listener.onError("文件不存在！");
            return;
        }
        String objectKey = buildObjectKey(ossPrefix, filePath);
        // The content type is derived from the file-name extension alone via the JDK FileNameMap;
        // an unknown extension yields null, which is passed on as is.
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(filePath);
        Log.d(TAG, String.format("contentType is %s, mediaType is %s, objectKey %s", contentType, filePath, objectKey));
        mOssClient.ossUpload(filePath, contentType, objectKey, listener);
    }

    @Override
    public UploadFileBean upload(String filePath, EOSSPrefix ossPrefix) {
        if (filePath == null || !new File(filePath).exists()) {
            // The synchronous variant reports a missing file by returning an empty UploadFileBean
            // rather than null, so callers must inspect its fields to tell failure from success.
            return new UploadFileBean();
        }
        String objectKey = buildObjectKey(ossPrefix, filePath);
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(filePath);
        Log.d(TAG, String.format("contentType is %s, mediaType is %s, objectKey %s", contentType, filePath, objectKey));
        return mOssClient.ossUpload(filePath, contentType, objectKey);
    }

    @Override
    public void download(String objectKey, String destinationFile, OnDownloadListener listener) {
        mOssClient.ossDownload(objectKey, destinationFile, listener);
    }

    @Override
    public String getResourceURL(String objectKey) {
        // A null key yields null. Otherwise the one-element list in, one-element list out contract
        // of listResourceUrl means get(0) is always in range.
        if (objectKey == null) return null;
        List<String> imgList = listResourceUrl(Arrays.asList(objectKey));
        return imgList.get(0);
    }

    @Override
    public List<String> listResourceUrl(List<String> objectKeyList) {
        List<String> urlList = new ArrayList<>();
        // The output keeps input order and size, with one URL per key. The resource-link test runs
        // before the http test, so a value matching both goes through AppBizUtils.formatImgURL.
        for (String objectKey : objectKeyList) {
            if (ResourceUtils.isResourceLink(objectKey)) {
                urlList.add(AppBizUtils.formatImgURL(objectKey));
            } else if (ResourceUtils.isHttpUrl(objectKey)) {
                urlList.add(objectKey);
            } else {
                urlList.add(mOssClient.getResourceUrl(objectKey));
            }
        }
        return urlList;
    }

    /**
     * The key layout is <prefix>/<year>/<month>/<day>/<hour>/<name><suffix>. The name is the first
     * 15 hex characters of a dash-free random UUID. For example, "/x/a.jpg" becomes
     * "<prefix>/…/<hour>/<15 hex>.jpg".
     */
    private String buildObjectKey(EOSSPrefix prefix, String mediaPath) {
        String suffix = "";
        String fileName = UUID.randomUUID().toString().replace("-", "").substring(0, 15);
        // The suffix keeps its dot, for example ".jpg". A path with no dot, or with its only dot
        // at index 0, gets an extensionless key.
        if (mediaPath.lastIndexOf(".") > 0) {
            suffix = mediaPath.substring(mediaPath.lastIndexOf("."));
        }
        return String.format("%s/%s/%s", prefix.getPrefix(), DateUtils.toString(new Date(), "yyyy/MM/dd/HH"), fileName + suffix);
    }
}
