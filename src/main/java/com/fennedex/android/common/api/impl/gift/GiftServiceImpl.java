/*
 * Fetches the gift panel config through EasyHttp, wrapped by createLazyRequest from the shared
 * base service.
 */
package com.fennedex.android.common.api.impl.gift;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.gift.AppConfigBean;
import com.fennedex.android.common.api.gift.GiftService;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.business.AppKit;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

public class GiftServiceImpl extends AppClientImpl.BaseService implements GiftService {

    /**
     * Remote first; the cached panel is used when the request fails.
     */
    @Override
    public LazyRequest<AppConfigBean> getGiftConfig() {
        // The cache key combines the current uid, read each time the request is built, with a
        // versioned constant.
        return createLazyRequest(EasyHttp.get("/gift/app/gift/config")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:GIFT:CONFIG"));
    }
}
