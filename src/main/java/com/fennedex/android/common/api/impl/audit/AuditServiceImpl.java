/*
 * Builds the audit requests as lazy requests through the shared base service. Each method sets up
 * an EasyHttp get or post with its path, cache mode and parameters, then hands it to
 * createLazyRequest, so nothing is sent until the caller runs the returned request. Optional text
 * parameters that arrive as null are sent as empty strings, so the server always receives every
 * field.
 */
package com.fennedex.android.common.api.impl.audit;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.audit.AuditService;
import com.fennedex.android.common.api.bean.audit.MarketRatingConfigBean;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.thirdparty.yidun.RiskProtect;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

/**
 * Risk check, market rating, feedback and report endpoints; all writes are form posts without
 * cache.
 */
public class AuditServiceImpl extends AppClientImpl.BaseService implements AuditService {

    @Override
    public LazyRequest<Boolean> riskProtect(RiskProtect.ERiskProtectType type, String data) {
        // type must be non-null because its code is read without a check. A null data is sent as
        // an empty string, so the parameter is always present.
        return createLazyRequest(EasyHttp.post("/audit/risk/check")
                .cacheMode(CacheMode.NO_CACHE)
                .params("type", type.getCode())
                .params("data", data == null ? "" : data));
    }

    @Override
    public LazyRequest<MarketRatingConfigBean> getMarketRatingConfig() {
        // FIRST_REMOTE asks the server first and falls back to the cached response only when the
        // request fails. The cache key is given together with the current uid.
        return createLazyRequest(EasyHttp.get("/audit/market/rating/get")
                .cacheMode(CacheMode.FIRST_REMOTE)
                .cacheKey(AppKit.getUid(), "V1:AUDIT:MARKET_RATING:CONFIG"));
    }

    /**
     * The rating page passes the uploaded screenshot of its store rating as attachedUrl, sent
     * under the key "isRating", and the user's text as feedback.
     */
    @Override
    public LazyRequest<Boolean> marketRatingResult(String attachedUrl, String feedback) {
        return createLazyRequest(EasyHttp.post("/audit/market/rating/add")
                .cacheMode(CacheMode.NO_CACHE)
                .params("isRating", attachedUrl == null ? "" : attachedUrl)
                .params("feedback", feedback == null ? "" : feedback));
    }

    /**
     * images is the ";"-joined list of uploaded image urls, or empty.
     */
    @Override
    public LazyRequest<Boolean> feedback(String feedback, String contact, String images) {
        // All three fields are posted even when they are empty, so the server never has to tell a
        // missing field from a blank one.
        return createLazyRequest(EasyHttp.post("/audit/feedback/add")
                .cacheMode(CacheMode.NO_CACHE)
                .params("feedback", feedback == null ? "" : feedback)
                .params("contact", contact == null ? "" : contact)
                .params("images", images == null ? "" : images));
    }

    @Override
    public LazyRequest<Object> report(String targetId, EReportType type, EReportScene scene, String reason, String describe) {
        // Unlike reason and describe, targetId is passed without a null check, and type and scene
        // must be non-null. The type code goes through String.valueOf, while the scene code is
        // passed as it is.
        return createLazyRequest(EasyHttp.post("/audit/report/add/v3")
                .cacheMode(CacheMode.NO_CACHE)
                .params("targetId", targetId)
                .params("type", String.valueOf(type.getCode()))
                .params("scene", scene.getCode())
                .params("reason", reason == null ? "" : reason)
                .params("describe", describe == null ? "" : describe));
    }
}
