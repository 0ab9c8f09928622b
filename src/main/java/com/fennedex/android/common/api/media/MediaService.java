/*
 * Declares how callers get an OssConfigBean for an EOssBucket and EOssAccessType pair.
 */
package com.fennedex.android.common.api.media;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.media.OssConfigBean;
import com.fennedex.android.common.enums.EOssAccessType;
import com.fennedex.android.common.enums.EOssBucket;

public interface MediaService {

    LazyRequest<OssConfigBean> getOssConfig(EOssBucket bucket, EOssAccessType accessType);

    /**
     * Takes the same lookup arguments as getOssConfig, but hands back the bean itself instead of a
     * LazyRequest.
     */
    OssConfigBean getOssConfigSync(EOssBucket bucket, EOssAccessType accessType);
}
