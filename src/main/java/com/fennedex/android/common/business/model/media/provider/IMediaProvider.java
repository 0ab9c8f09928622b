/*
 * Uploads and downloads media files. Each upload is tagged with an EOSSPrefix, and the source can
 * be a path or a picker LocalMedia. The two URL lookups are deprecated.
 */
package com.fennedex.android.common.business.model.media.provider;

import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.business.model.media.callback.OnDownloadListener;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface IMediaProvider {

    @Deprecated
    String getResourceURL(String path);

    @Deprecated
    List<String> listResourceUrl(List<String> path);

    /**
     * This overload returns its UploadFileBean instead of reporting through an OnUploadListener as
     * the other two uploads do.
     */
    UploadFileBean upload(String filePath, EOSSPrefix prefix);

    void upload(String filePath, EOSSPrefix prefix, OnUploadListener listener);

    void upload(LocalMedia file, EOSSPrefix prefix, OnUploadListener listener);

    void download(String objectKey, String destinationFile, OnDownloadListener listener);
}
