/*
 * Uploads a batch of page visit logs through the shared base service helpers, which wrap the
 * request and build its body.
 */
package com.fennedex.android.common.api.impl.data;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.data.PageVisitLogBean;
import com.fennedex.android.common.api.data.DataService;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.List;

public class DataServiceImpl extends AppClientImpl.BaseService implements DataService {

    /**
     * The logs go as a JSON array in the body.
     */
    @Override
    public LazyRequest<Object> uploadVisitLogs(List<PageVisitLogBean> visitLogs) {
        // NO_CACHE keeps the upload away from the response cache, so every call goes to the
        // network.
        return createLazyRequest(EasyHttp.post("/data/log/app/visit")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(createRequestBody(visitLogs)));
    }
}
