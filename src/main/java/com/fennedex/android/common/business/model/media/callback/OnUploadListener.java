/*
 * Receives upload callbacks; only onStart has a default no-op, and onSuccess hands back the
 * resulting UploadFileBean.
 */
package com.fennedex.android.common.business.model.media.callback;

import com.fennedex.android.common.api.bean.media.UploadFileBean;

public abstract class OnUploadListener {

    public void onStart() {
    }

    public abstract void onProgress(long progress, long total);

    public abstract void onError(String msg);

    public abstract void onSuccess(UploadFileBean uploadFileBean);
}
